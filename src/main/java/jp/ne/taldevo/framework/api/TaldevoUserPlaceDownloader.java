/*
 * Fetches the user's place list from the user-place endpoint and reports whether it came back
 * usable. start copies cmd, appl_code and the optional point_num and use_kbn into a
 * TaldevoUserPlaceDownloaderRequest and runs a TaldevoUserPlaceDownloaderTask, or fails with -3 if
 * setup fails. When the task code is 0, didReceiveResponse takes the list on a TSV parser success
 * and sets result to show an empty list or a failed parse. Read getCarnaviList and getResult after
 * the receive event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoUserPlace;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.sax.TsvParser;

public class TaldevoUserPlaceDownloader extends BaseApiManager implements
		ApiDelegateIF {

	/**
	 * Defaults to selectList; getStringValue turns it into the form value.
	 */
	private CmdType cmd = CmdType.CmdTypeSelectList;

	private String appl_code = Constants.APPL_CODE;

	private String point_num;

	private String use_kbn;

	private List<TaldevoUserPlace> carnaviList = null;

	public enum CmdType {
		CmdTypeSelect,

		CmdTypeSelectList;

		public final static String STR_CmdTypeSelect = "select";
		public final static String STR_CmdTypeSelectList = "selectList";

		/**
		 * Both constants have a case; the trailing return satisfies the compiler.
		 */
		public String getStringValue() {
			switch (this) {
			case CmdTypeSelect:
				return STR_CmdTypeSelect;
			case CmdTypeSelectList:
				return STR_CmdTypeSelectList;
			}

			return STR_CmdTypeSelect;
		}
	}

	public enum TaldevoUserPlaceStatus {
		TaldevoUserPlaceHistoryEmptyError,
		ApiStatusError;

		public final static int HISTORY_EMPTY = 1;

	}

	/**
	 * Null after a run that returned entries; it is set only on an empty list or a parser failure.
	 * start does not reset it, so a run whose task fails keeps the value from an earlier run.
	 */
	private TaldevoUserPlaceStatus result;

	public TaldevoUserPlaceDownloader(Context context) {
		super(context);
	}

	@Override
	public void start() {

		String uri = TaldevoApiURLManager.getUrlUserPlace();

		setAutoAuthenticate(true);

		TaldevoUserPlaceDownloaderRequest req = new TaldevoUserPlaceDownloaderRequest();
		req.setUriString(uri);
		req.setMethodType(CertificationHttpRequest.MethodType.POST);

		req.setCmd(cmd.getStringValue());
		req.setAppl_code(appl_code);
		// Null values are skipped here, and the request also drops empty ones, so point_num and
		// use_kbn are sent only when set and non-empty.
		if (point_num != null) {
			req.setPoint_num(point_num);
		}
		if (use_kbn != null) {
			req.setUse_kbn(use_kbn);
		}

		task = new TaldevoUserPlaceDownloaderTask();
		task.setDelegate(this);

		// If setup fails the task is never run; the code becomes -3 and listeners hear at once.
		if (this.setupManager(req) == true) {
			task.execute(req);
		} else {
			apiResultCode = -3;
			this.fireReceiveEvent();
		}
	}

	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {
		super.didReceiveResponse(apiTask);

		if (authenticateConnecting == true) {
			return;
		}

		// A failed task or a different task type leaves carnaviList and result untouched before
		// listeners are notified.
		if (apiTask instanceof TaldevoUserPlaceDownloaderTask
				&& apiTask.getApiResultCode() == 0) {
			TaldevoUserPlaceDownloaderResponse response = (TaldevoUserPlaceDownloaderResponse) ((TaldevoUserPlaceDownloaderTask) apiTask)
					.getResponse();

			// Success and SuccessUpdate are both accepted; any other status, null included, gives
			// ApiStatusError and keeps the earlier carnaviList.
			if (response.getParserStatus() == TsvParser.TaldevoTsvParserStatus.TaldevoTsvParserStatusSuccess
					|| response.getParserStatus() == TsvParser.TaldevoTsvParserStatus.TaldevoTsvParserStatusSuccessUpdate) {

				carnaviList = response.getCarnaviList();

				// A null or empty list still replaces carnaviList, and it is reported as
				// TaldevoUserPlaceHistoryEmptyError.
				if (carnaviList == null || carnaviList.size() == 0) {
					result = TaldevoUserPlaceStatus.TaldevoUserPlaceHistoryEmptyError;
				} else {
					result = null;
				}

			} else {
				result = TaldevoUserPlaceStatus.ApiStatusError;
			}
		}
		this.fireReceiveEvent();
	}

	public TaldevoUserPlaceStatus getResult() {
		return result;
	}

	/**
	 * Lets callers clear the status between runs.
	 */
	public void setResult(TaldevoUserPlaceStatus result) {
		this.result = result;
	}

	public CmdType getCmd() {
		return cmd;
	}

	public void setCmd(CmdType cmd) {
		this.cmd = cmd;
	}

	public String getAppl_code() {
		return appl_code;
	}

	public void setAppl_code(String appl_code) {
		this.appl_code = appl_code;
	}

	public String getPoint_num() {
		return point_num;
	}

	public void setPoint_num(String point_num) {
		this.point_num = point_num;
	}

	public String getUse_kbn() {
		return use_kbn;
	}

	public void setUse_kbn(String use_kbn) {
		this.use_kbn = use_kbn;
	}

	public List<TaldevoUserPlace> getCarnaviList() {
		return carnaviList;
	}
}
