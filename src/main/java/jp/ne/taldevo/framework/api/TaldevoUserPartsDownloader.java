/*
 * Asks the user-part endpoint for the user's parts and keeps the returned list. start supports
 * only CmdTypeSelect: it copies cmd, applCode, partId and userPartFlg into a
 * TaldevoUserPartsDownloaderRequest and runs a TaldevoUserPartsDownloaderTask. Any other command
 * fails at once with -7. didReceiveResponse stores the parsed parts when the result code is 0 and
 * notifies listeners for every response outside authentication.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoUserPart;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

public class TaldevoUserPartsDownloader extends BaseApiManager {

	public enum CmdType {
		CmdTypeInsert, CmdTypeSelect, CmdTypeUpdate, CmdTypeDelete;

		public final static String STR_CmdTypeInsert = "insert";
		public final static String STR_CmdTypeSelect = "select";
		public final static String STR_CmdTypeUpdate = "update";
		public final static String STR_CmdTypeDelete = "delete";

		/**
		 * The switch covers all four constants; the trailing return is there for the compiler and
		 * yields "insert".
		 */
		public String getStringValue() {
			switch (this) {

			case CmdTypeInsert:
				return STR_CmdTypeInsert;
			case CmdTypeSelect:
				return STR_CmdTypeSelect;
			case CmdTypeUpdate:
				return STR_CmdTypeUpdate;
			case CmdTypeDelete:
				return STR_CmdTypeDelete;

			}
			return STR_CmdTypeInsert;
		}
	}

	/**
	 * Select is the only value start sends; the other constants end in -7 without a request.
	 */
	private CmdType cmd = CmdType.CmdTypeSelect;
	private String applCode = Constants.APPL_CODE;
	/**
	 * When null, the request omits part_id and sends user_part_flg instead.
	 */
	private Number partId;
	private boolean userPartFlg = true;
	private List<TaldevoUserPart> userParts;

	public TaldevoUserPartsDownloader(Context context) {
		super(context);
	}

	@Override
	public void start() {
		String uri = TaldevoApiURLManager.getUrlUserpart();

		setAutoAuthenticate(true);

		switch (cmd) {
		case CmdTypeSelect: {
			TaldevoUserPartsDownloaderRequest req = new TaldevoUserPartsDownloaderRequest();
			req.setUriString(uri);
			req.setMethodType(CertificationHttpRequest.MethodType.POST);
			req.setCmd(cmd);
			req.setApplCode(applCode);

			// For example an Integer 42 becomes "42"; null stays null.
			String strPartId = partId == null ? null : partId.toString();
			req.setPartId(strPartId);

			req.setUserPartFlg(userPartFlg);

			task = new TaldevoUserPartsDownloaderTask();
			task.setDelegate(this);

			// If setup fails no task runs; the code becomes -3 and listeners are told straight
			// away.
			if (this.setupManager(req) == true) {
				task.execute(req);
			} else {
				apiResultCode = -3;
				this.fireReceiveEvent();
			}
		}
			break;
		default:
			apiResultCode = -7;
			this.fireReceiveEvent();
			break;
		}

	}

	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {
		super.didReceiveResponse(apiTask);

		if (authenticateConnecting == true) {
			return;
		}

		if (apiTask instanceof TaldevoUserPartsDownloaderTask) {
			// Checks the manager's own code as left by super.didReceiveResponse; on any other code
			// userParts keeps the list from an earlier run, or null.
			if (apiResultCode == 0) {
				TaldevoUserPartsDownloaderResponse response = (TaldevoUserPartsDownloaderResponse) ((TaldevoUserPartsDownloaderTask) apiTask)
						.getResponse();
				userParts = response.getUserParts();
			}
		}
		this.fireReceiveEvent();
	}

	public CmdType getCmd() {
		return cmd;
	}

	public void setCmd(CmdType cmd) {
		this.cmd = cmd;
	}

	public String getApplCode() {
		return applCode;
	}

	public void setApplCode(String applCode) {
		this.applCode = applCode;
	}

	public Number getPartId() {
		return partId;
	}

	public void setPartId(Number partId) {
		this.partId = partId;
	}

	public boolean isUserPartFlg() {
		return userPartFlg;
	}

	public void setUserPartFlg(boolean userPartFlg) {
		this.userPartFlg = userPartFlg;
	}

	public List<TaldevoUserPart> getUserParts() {
		return userParts;
	}
}
