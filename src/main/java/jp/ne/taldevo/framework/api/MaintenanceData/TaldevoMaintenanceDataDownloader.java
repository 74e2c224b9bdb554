/*
 * Requests a list of maintenance data records from the server and keeps the parsed list for
 * callers. start() copies the command, application code and maintenance division into a request
 * object, binds a new task whose delegate is this object, and runs it, or notifies listeners at
 * once if setupManager rejects the request. When the task finishes, didReceiveResponse takes the
 * list from the task's response only when apiResultCode is 0, then fires the receive event either
 * way. Callers set cmd, appl_code and maintKbn before start() and read getMaintenanceDataList()
 * after the event.
 */
package jp.ne.taldevo.framework.api.MaintenanceData;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

/**
 * メンテナンスデータ取得API
 */
public class TaldevoMaintenanceDataDownloader extends BaseApiManager implements ApiDelegateIF {
	/**
	 * 動作モード(CmdType:値リスト)
	 */
	private CmdType cmd;

	/**
	 * アプリケーションコード
	 */
	private String appl_code;

	/**
	 * メンテナンス区分
	 */
	private String maintKbn;

    /**
     * 結果ステータス
     */
    private TaldevoMaintenanceDataDownloaderStatus result;

    /**
     * 結果
     */
    private List<TaldevoMaintenanceData> maintenanceDataList;
    
    public enum TaldevoMaintenanceDataDownloaderStatus {
    	/**
    	 * ステータス：エラー
    	 */
    	ITaldevoMaintenanceDataDownloaderStatusError,
    	/**
    	 * ステータス：成功
    	 */
    	TaldevoMaintenanceDataDownloaderStatusSuccess,
    	; // ENUM LIST
    	public static final int ERROR = 0;
    	public static final int SUCCESS = 1;
    }

    public enum CmdType {
    	CmdTypeSelect,
    	CmdTypeSelectList,
    	;
    	public static final String STR_CmdTypeSelect = "select";
    	public static final String STR_CmdTypeSelectList = "selectList";
    	;
    	/**
    	 * Maps each command to the string sent as the cmd form field; any value other than
    	 * CmdTypeSelectList gives "select".
    	 */
    	public String getStringValue() {
    		switch (this) {
    		case CmdTypeSelectList:
    			return STR_CmdTypeSelectList;
    		case CmdTypeSelect:
    		default:
    			return STR_CmdTypeSelect;
    		}
    	}
    }


	/**
	 * コンストラクタ
	 * @param context アプリケーションコンテキスト
	 */
	public TaldevoMaintenanceDataDownloader(Context context) {
		super(context);
		// default set
		this.cmd = CmdType.CmdTypeSelectList;
		this.appl_code = Constants.APPL_CODE;
		this.maintKbn = null;
		this.maintenanceDataList = null;
	}

	@Override
	public void start() {
		// 1． パラメータ設定
		String url = TaldevoApiURLManager.getMaintenanceData();
		setAutoAuthenticate(true);
		TaldevoMaintenanceDataDownloaderRequest request =
				        new TaldevoMaintenanceDataDownloaderRequest();
		request.setUriString(url);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);

		request.setCmd(this.cmd.getStringValue());

		request.setAppl_code(this.appl_code);
		request.setMaintKbn(this.maintKbn);

		// API execute
		this.task = new TaldevoMaintenanceDataDownloaderTask();
		this.task.setDelegate(this);

		// If setupManager fails, the task is never executed; apiResultCode is set to -3 and
		// listeners are notified from inside start().
		if (!setupManager(request)) {
	        apiResultCode = -3;
	        fireReceiveEvent();
	        return;
		}
		this.task.execute(request);
	}

	/* 
	 * 通信終了後読み出し
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
	    // While authenticateConnecting is true, return without firing the receive event, so
	    // listeners are not notified for this response.
	    if (authenticateConnecting) {
	    	return;
	    }
	 
	    // 結果受信
		if (task instanceof TaldevoMaintenanceDataDownloaderTask
				&& this.apiResultCode == 0) {
			TaldevoMaintenanceDataDownloaderResponse response = 
					(TaldevoMaintenanceDataDownloaderResponse) ((TaldevoMaintenanceDataDownloaderTask)task).getResponse();
			this.maintenanceDataList = response.getMaintenanceDataList();
		}
		// 受信完了
		fireReceiveEvent();
	}

	// 動作モード(CmdType:値リスト)
	public CmdType getCmd() { return this.cmd; }
	public void setCmd(CmdType cmd) { this.cmd = cmd; } 
	// アプリケーションコード
	public String getAppl_code() { return this.appl_code; }
	public void setAppl_code(String appl_code) { this.appl_code = appl_code; } 
	// メンテナンス区分
	public String getMaintKbn() { 
		return this.maintKbn;
	}
	public void setMaintKbn(String maintKbn) {
		this.maintKbn = maintKbn;
	}
    // 結果ステータス
	public TaldevoMaintenanceDataDownloaderStatus getResult() { return this.result; }
    public void setResult(TaldevoMaintenanceDataDownloaderStatus result) { this.result = result; }

	// 結果リスト
    public List<TaldevoMaintenanceData> getMaintenanceDataList() {
		return this.maintenanceDataList;
	}

}
