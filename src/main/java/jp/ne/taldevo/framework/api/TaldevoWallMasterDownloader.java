/*
 * Runs one master-data fetch. The caller picks a MasterCmdType with setCmd before start, because
 * the request reads cmd when it builds its body. start builds a POST request carrying that command
 * and runs a TaldevoWallMasterDownloaderTask whose delegate is this object. didReceiveResponse
 * keeps the category table when the response result is "0" and then calls fireReceiveEvent, except
 * when the task's response carries a status line. If the manager cannot be set up, start ends
 * early with apiResultCode -3 and calls fireReceiveEvent at once.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.TreeMap;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

public class TaldevoWallMasterDownloader extends BaseApiManager implements ApiDelegateIF{

	private TaldevoWallInfomationDataStatus result;
	private MasterCmdType cmd;
	/**
	 * Filled only by a response whose result is "0". It stays null until then, and any other
	 * result leaves the previous table in place.
	 */
	private TreeMap<String, String> categoryTable;

	public enum MasterCmdType {
		CmdTypeWallCategory,	//カテゴリ一覧取得
		CmdTypeWallService,		//サービス一覧取得
		CmdTypeWallOccurrence,	//表示順一覧取得
		CmdTypeWallSns;			//snsマスタ一覧取得
		
		public static final String STR_CmdTypeWallCategory = "category";
		public static final String STR_CmdTypeWallService = "service";
		public static final String STR_CmdTypeWallOccurrence = "occurrence";
		public static final String STR_CmdTypeWallSns = "sns";


		/**
		 * CmdTypeWallCategory has an empty case that falls through to default, so it maps to
		 * "category" the same way any unlisted value would.
		 */
		public String getStringValue() {
			switch (this) {
				case CmdTypeWallService: {
					return STR_CmdTypeWallService;
				}
				case CmdTypeWallOccurrence: {
					return STR_CmdTypeWallOccurrence;
				}
				case CmdTypeWallSns: {
					return STR_CmdTypeWallSns;
				}
				case CmdTypeWallCategory: {
				}
				default: {
					return STR_CmdTypeWallCategory;
				}
			}
		}
	}

	public TaldevoWallMasterDownloader(Context context) {
	    super(context);
	}

	@Override
	public void start() {
		
		String urlString = TaldevoApiURLManager.getUrlWallMaster();
		
		setAutoAuthenticate(true);
		
		TaldevoWallMasterDownloaderRequest request = new TaldevoWallMasterDownloaderRequest();
		
		// On setup failure the task is never created, and the event fires at once with -3.
		if( setupManager(request) == false ) {
			
			apiResultCode = -3;			
			fireReceiveEvent();
			return;
		}
		
		request.setCmd(cmd);
		request.setUriString(urlString);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		
		// setDelegate routes the task's completion back to this object's didReceiveResponse.
		task = new TaldevoWallMasterDownloaderTask();
		task.setDelegate(this);

		setupManager(request);
		task.execute(request);
	}


	public TaldevoWallInfomationDataStatus getResult() {
		return result;
	}
	public void setResult(TaldevoWallInfomationDataStatus result) {
		this.result = result;
	}
	public MasterCmdType getCmd() {
		return cmd;
	}

	public void setCmd(MasterCmdType cmd) {
		this.cmd = cmd;
	}
	public void didFailWithError(StatusLine statusLine, ApiResponseIF response) {

	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);

		// A non-null status line makes this return before fireReceiveEvent, so no receive event is
		// raised here in that case.
		if (task.getResponse().getStatusLine() != null) {			
			return;
		}

		// A non-zero apiResultCode skips reading the response but still reaches fireReceiveEvent
		// below.
		if (apiResultCode != 0) {		
		}else if (task instanceof TaldevoWallMasterDownloaderTask) {
			TaldevoWallMasterDownloaderTask dlTask = (TaldevoWallMasterDownloaderTask) task;
			TaldevoWallMasterDownloaderResponse res = (TaldevoWallMasterDownloaderResponse) dlTask.getResponse();
			String status = res.getResult();
			if( "0".equals(status)){
				categoryTable = res.getCategoryTable();
			} 
		} 
		
		fireReceiveEvent();

	}

	/**
	 * The int constants run from DONE 0 to FATAL_ERROR 3, the same order in which the four values
	 * are declared.
	 */
	public enum TaldevoWallInfomationDataStatus {
		TaldevoWallInformationDone,
		TaldevoWallInformationParameterError,
		TaldevoWallInfomationDataBaseError,
		TaldevoWallInfomationFatalError;

		public final static int DONE = 0;
		public final static int PARAMETER_ERROR = 1;
		public final static int DB_ERROR = 2;
		public final static int FATAL_ERROR = 3;			

	}

	public TreeMap<String, String> getCategoryTable() {
		return categoryTable;
	}

	public void setCategoryTable(TreeMap<String, String> categoryTable) {
		this.categoryTable = categoryTable;
	}

}
