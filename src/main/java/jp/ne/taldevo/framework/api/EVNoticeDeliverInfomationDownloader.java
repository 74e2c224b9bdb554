/*
 * Reads or writes the EV notification delivery configuration through one API, chosen by cmd:
 * config_info fetches the settings into notice_data, and set_config sends notice_data to the
 * server. The constructor defaults to config_info in Japanese, so callers that want to write must
 * call setCmd and setNotice_data before start. start passes cmd, lang and, for set_config only,
 * notice_data to an EVNoticeDeliverInfomationDownloaderRequest. That request is run by an
 * EVNoticeDeliverInfomationDownloaderTask, and didReceiveResponse checks the reply and fires the
 * receive event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.EVNoticeDeliverData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * EV通知配信情報のコンフィグ取得・設定を行うApiManagerクラス
 *
 * @extends BaseApiManager
 *
 */
public class EVNoticeDeliverInfomationDownloader extends BaseApiManager implements ApiDelegateIF {

	/**
	 * コマンドの文字列を格納
	 */
	public enum CmdType {
		/** コンフィグ情報	*/
		CmdConfigInfo,
		/** コンフィグ設定	*/
		CmdSetConfig;
		/*コマンド文字列の定数*/
		public static final String STR_CmdConfigInfo = "config_info";
		/**
		 * These are the server strings sent for each command.
		 */
		public static final String STR_CmdSetConfig = "set_config";
	    /**
	     * enum名称をサーバの処理文字列へ変換
	     *
	     */
	    public String getStringValue() {
	        // Yields "config_info" or "set_config"; the starting value makes config_info the
	        // result if no case matches.
	        String resultText = STR_CmdConfigInfo;
	        switch (this) {
	        case CmdConfigInfo:
	            resultText = STR_CmdConfigInfo;
	            break;

	        case CmdSetConfig:
	        	resultText = STR_CmdSetConfig;
	            break;
	        default:

	        }
	        return resultText;
	    }
	}

	/**
	 * 言語の定数
	 */
	public enum LangType {
		/** 日本	*/
		LangTypeJap;
		/*言語文字列の定数*/
		public static final String STR_LangTypeJap = "ja";
	    /**
	     * enum名称をサーバの処理文字列へ変換
	     *
	     */
	    public String getStringValue() {
	        // With a single constant this always returns "ja".
	        String resultText = STR_LangTypeJap;
	        switch (this) {
	        case LangTypeJap:
	            resultText = STR_LangTypeJap;
	            break;
	        default:
	        }
	        return resultText;
	    }
	}
	//Api結果を格納する文字列
	private String result = null;

	private CmdType cmd;

	private LangType lang;

	/**
	 * Holds the data to send for set_config and, after a successful config_info call, the data
	 * received. A config_info call overwrites anything set earlier.
	 */
	private EVNoticeDeliverData notice_data;

    // コンストラクタ
    public EVNoticeDeliverInfomationDownloader(Context context) {
        super(context);
        cmd = CmdType.CmdConfigInfo;
        lang = LangType.LangTypeJap;
    }

    /**
     * EV通知配信Apiを呼び出します.
     */
    @Override
    public void start() {


    	String url = TaldevoApiURLManager.getUrlEVNoticeDeliver();

    	setAutoAuthenticate(true);

        EVNoticeDeliverInfomationDownloaderRequest req = new EVNoticeDeliverInfomationDownloaderRequest();

        // A failed setupManager records -3 and fires the event without starting a task.
        if (setupManager(req) != true) {
            apiResultCode = -3;
            fireReceiveEvent();
            return;
        }

        req.setCmd(cmd);
        req.setLang(lang);
        // For config_info no notice data is passed on, even if notice_data holds a value.
        if(cmd==CmdType.CmdSetConfig){
        	req.setNotice_data(notice_data);
        }
        req.setUriString(url);
        req.setMethodType(CertificationHttpRequest.MethodType.POST);
        task = new EVNoticeDeliverInfomationDownloaderTask();
        task.setDelegate(this);
        setupManager(req);
        task.execute(new ApiRequestIF[]{req});


    }


    /**
     * タスクからの結果を受けとった後、独自の処理を実装するメソッド。オーバーライドする。
     * @param apiTask ApiTaskIF
     */
    @Override
    public void didReceiveResponse(ApiTaskIF apiTask) {
        super.didReceiveResponse(apiTask);
        if(apiTask.getResponse().getStatusLine()!= null){
        	return;
        }
        if (apiResultCode == 0 && apiTask instanceof EVNoticeDeliverInfomationDownloaderTask) {
            EVNoticeDeliverInfomationDownloaderResponse res = (EVNoticeDeliverInfomationDownloaderResponse) ((EVNoticeDeliverInfomationDownloaderTask) apiTask).getResponse();

            // A result of "NG" fails with -5 for either command. A null result is not "NG" and
            // counts as success, and for set_config nothing else is checked.
            if( "NG".equals(res.getResult())){
            	apiResultCode = -5;
            }else if(cmd == CmdType.CmdConfigInfo){
	           // For config_info the returned ev_data replaces notice_data. When it is null, -5 is
	           // set and getNotice_data returns null afterwards.
	           notice_data = res.getEv_data();
	           if(notice_data == null){
	        	   apiResultCode = -5;
	           }
            }


        }
        // The event fires whether or not the response was examined above, with apiResultCode
        // holding the outcome.
        fireReceiveEvent();
    }

	/**
	 * 全てのゲッター、セッター
	 */
    public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public CmdType getCmd() {
		return cmd;
	}
	public void setCmd(CmdType cmd) {
		this.cmd = cmd;
	}
	public LangType getLang() {
		return lang;
	}
	public void setLang(LangType lang) {
		this.lang = lang;
	}
	public EVNoticeDeliverData getNotice_data() {
		return notice_data;
	}
	public void setNotice_data(EVNoticeDeliverData notice_data) {
		this.notice_data = notice_data;
	}
}
