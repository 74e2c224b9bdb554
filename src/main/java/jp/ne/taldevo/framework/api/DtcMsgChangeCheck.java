/*
 * Calls the DTC message change-check API with a check-request flag and turns the reply's header
 * status and error code into apiResultCode and errorCode. start converts the chkFlg enum to its
 * server string, builds a DtcMsgChangeCheckRequest and runs a DtcMsgChangeCheckTask with this
 * object as its delegate. didReceiveResponse then reads the task's DtcMsgChangeCheckResponse and
 * fires the receive event. setChkFlg must be called before start, since start calls getStringValue
 * on that field.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class DtcMsgChangeCheck extends BaseApiManager implements ApiDelegateIF {

	/** 成功、エラーの定数 */
	public enum DtcMsgChangeCheckStatus {
		/** エラー */
	    StatusError,
		/** 成功 */
		StatusSuccess;
		/**
		 * Only ERROR (0) is compared, so any other integer status counts as success.
		 */
		public static final int ERROR = 0;
        public static final int SUCCESS = 1;
    }

	/** エラーコード */
    public enum DtcMsgChangeCheckErrorCode {
		/** 1：RequestParameter異常 */
    	ErrorCodeParam,
    	/** 2：アプリ内部異常 */
		ErrorCodeInternal;
    	/**
    	 * These are single-digit codes: "1" and "2" match here, while "01" matches neither.
    	 */
    	public static final String PARAM = "1";
        public static final String INTERNAL = "2";
    }

    /** チェック要求フラグ */
    public enum DtcMsgChangeCheckFlg {
    	/** 最新DTCメッセージ情報の提供不要（更新フラグ取得のみ) */
    	FlgNoCheck,
    	/** 最新DTCメッセージ情報の提供要求 */
		FlgCheck;
    	public static final String NOCHECK = "0";
        public static final String CHECK = "1";
        /**
         * enum名称をサーバの処理文字列へ変換
         *
         */
        public String getStringValue() {
            // Maps FlgNoCheck to "0" and FlgCheck to "1". NOCHECK is also the starting value, so
            // the default branch yields "0".
            String res = NOCHECK;
            switch (this) {
            case FlgNoCheck:
                res = NOCHECK;
                break;
            case FlgCheck:
                res = CHECK;
                break;
            default:
                break;
            }
            return res;
        }
    }

	/** チェック要求フラグ */
	private DtcMsgChangeCheckFlg chkFlg;

	/** Api結果 */
	private DtcMsgChangeCheckStatus result;

	/** エラーコード */
	private DtcMsgChangeCheckErrorCode errorCode;

    public DtcMsgChangeCheck(Context context) {
        super(context);
    }

    /**
     * DTCメッセージ更新チェックAPI
     *
     */
    @Override
    public void start() {

        String url = TaldevoApiURLManager.getUrlDtcMsgChangeCheck();
        setAutoAuthenticate(true);
        DtcMsgChangeCheckRequest req = new DtcMsgChangeCheckRequest();
        // When setupManager fails, -3 is set and the event fires without starting a task.
        if (setupManager(req) != true) {
            apiResultCode = -3;
            fireReceiveEvent();
            return;
        }
        req.setChkFlg(chkFlg.getStringValue());
        req.setUriString(url);
        req.setMethodType(CertificationHttpRequest.MethodType.POST);
        task = new DtcMsgChangeCheckTask();
        task.setDelegate(this);
        setupManager(req);
        task.execute(new ApiRequestIF[]{req});
    }

	/**
	 * タスクからの結果を受けとった後、独自の処理を実装するメソッド. オーバーライドする.Api結果を格納する.
	 * ApiManagerを通して自分へ実装してリスナへ受け渡す.
	 * @param apiTask ApiTaskIF
	 */
    @Override
    public void didReceiveResponse(ApiTaskIF apiTask) {
        super.didReceiveResponse(apiTask);
        // While authentication is still connecting, there is no handling and no event here.
        if (authenticateConnecting) return;
        if (apiResultCode == 0 && apiTask instanceof DtcMsgChangeCheckTask) {
            DtcMsgChangeCheckResponse res = (DtcMsgChangeCheckResponse) ((DtcMsgChangeCheckTask) apiTask).getResponse();

            // ステータスのチェック
            try
            {
            	// Example: status "0" sets -5, while "1" leaves the zero code. A missing header
            	// (null) or a non-number makes parseInt throw, and the catch sets -5.
            	if( Integer.parseInt( res.getStatus() ) == DtcMsgChangeCheckStatus.ERROR ) {
            		apiResultCode = -5;
            	}
            }
            catch ( Exception e )
            {
            	apiResultCode = -5;
            }

            String status = res.getErrorCode();
            // A missing or unrecognised error code leaves errorCode as it was after any earlier
            // call.
            if (status != null) {
	            if(status.equals(DtcMsgChangeCheckErrorCode.PARAM)){
	            	errorCode = DtcMsgChangeCheckErrorCode.ErrorCodeParam;
	            } else if(status.equals(DtcMsgChangeCheckErrorCode.INTERNAL)){
	            	errorCode = DtcMsgChangeCheckErrorCode.ErrorCodeInternal;
	            }
            }
        }
        // The event also fires when apiResultCode was already non-zero or the task is of another
        // type.
        fireReceiveEvent();
    }

    public DtcMsgChangeCheckFlg getChkFlg() {
		return chkFlg;
	}

	public void setChkFlg(DtcMsgChangeCheckFlg chkFlg) {
		this.chkFlg = chkFlg;
	}

    public DtcMsgChangeCheckStatus getResult() {
		return result;
	}

	public void setResult(DtcMsgChangeCheckStatus result) {
		this.result = result;
	}

	public DtcMsgChangeCheckErrorCode getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(DtcMsgChangeCheckErrorCode errorCode) {
		this.errorCode = errorCode;
	}

}
