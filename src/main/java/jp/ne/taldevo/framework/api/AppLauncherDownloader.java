/*
 * Calls the app-list API and turns the task's parsed reply into a status, an error code and a list
 * of AppLauncherInfo beans. start builds an AppLauncherDownloaderRequest and runs an
 * AppLauncherDownloaderTask with this object as its delegate. The task then calls
 * didReceiveResponse, which reads the header status, the header error code and the parsed list
 * from the task's AppLauncherDownloaderResponse. Both paths end in fireReceiveEvent, with
 * apiResultCode carrying the outcome. Callers read getResult, getErrorCode and getAppInfoList
 * after that event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.AppLauncherInfo;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * アプリ一覧を取得するApiManageクラス。BaseApiManger抽象クラスを継承しています。
 * @implements ApiDelegateIF
 * @extends BaseApiManager
 *
 */
public class AppLauncherDownloader extends BaseApiManager implements ApiDelegateIF {

    //成功、エラーの定数
    public enum AppLauncherDownloaderStatus {
    	/**
    	 * The int constants below are the header values compared against. Only ERROR (0) is
    	 * tested, so any other integer counts as success.
    	 */
    	StatusError,			//エラー
    	StatusSuccess;			//成功
    	public static final int ERROR = 0;
    	public static final int SUCCESS = 1;
    }
	//エラーコード
    public enum AppLauncherDownloaderErrorCode {
		/**
		 * PARAM and INTERNAL are the exact header strings matched. The two-digit form matters: a
		 * header of "1" maps to neither code.
		 */
		ErrorCodeParam,				//01：RequestParameter異常
		ErrorCodeInternal;			//02：アプリ内部異常
		public static final String PARAM = "01";
		public static final String INTERNAL = "02";
    }

    //コンストラクタ
    public AppLauncherDownloader(Context context) {
        super(context);
    }

	//Api結果
	private AppLauncherDownloaderStatus result;
	//エラーコード
	private AppLauncherDownloaderErrorCode errorCode;
	//AppLauncherInfoを格納したList型Beenを保持
    private List<AppLauncherInfo> appInfoList;

    /**
     * アプリ一覧-ダウンロードApiを呼び出します。
     *
     */
    @Override
    public void start() {

        String url = TaldevoApiURLManager.getUrlAppLauncherGet();
        setAutoAuthenticate(true);
        AppLauncherDownloaderRequest req = new AppLauncherDownloaderRequest();
        // If setupManager rejects the request, -3 is recorded and the event fires at once, so no
        // task is created.
        if (setupManager(req) != true) {
            apiResultCode = -3;
            fireReceiveEvent();
            return ;
        }
        req.setUriString(url);
        req.setMethodType(CertificationHttpRequest.MethodType.POST);
        // A new task is made for each call, and its delegate is this object, so didReceiveResponse
        // receives the finished task.
        task = new AppLauncherDownloaderTask();
        task.setDelegate(this);
        setupManager(req);
        task.execute(new ApiRequestIF[]{req});
    }

	/**
	 * タスクからの結果を受けとった後、独自の処理を実装するメソッド。オーバーライドする。レスポンスビーンからの情報をもとに、Api結果を格納していく。ApiManagerを通して自分へ実装してリスナへ受け渡す。
	 * @param apiTask ApiTaskIF
	 *
	 */
    @Override
    public void didReceiveResponse(ApiTaskIF apiTask) {
        super.didReceiveResponse(apiTask);
        // While authentication is still connecting, the response is not handled and no event fires
        // here.
        if (authenticateConnecting) return;
        // Only a task of this API with a zero result code is examined. Otherwise the code already
        // set is passed on unchanged by the final fireReceiveEvent.
        if (apiResultCode == 0 && apiTask instanceof AppLauncherDownloaderTask) {

        	//Responseから結果格納済みのBeenを取得。
            AppLauncherDownloaderResponse res = (AppLauncherDownloaderResponse) ((AppLauncherDownloaderTask) apiTask).getResponse();
            // ステータスのチェック
            try {
            	// Example: header "0" gives StatusError and -5, while "1" or "2" give
            	// StatusSuccess. A missing header (null) or "abc" makes parseInt throw, so the
            	// catch also gives StatusError and -5.
            	if( Integer.parseInt( res.getStatus() ) == AppLauncherDownloaderStatus.ERROR ) {
            		result = AppLauncherDownloaderStatus.StatusError;
            		apiResultCode = -5;
            	} else {
            		result = AppLauncherDownloaderStatus.StatusSuccess;
            	}
            } catch ( Exception e ) {
            	result = AppLauncherDownloaderStatus.StatusError;
            	apiResultCode = -5;
            }

            //エラーコードのチェック
            String status = res.getErrorCode();
            // An absent or unknown error code leaves errorCode unchanged, so a value from an
            // earlier call on the same object can remain.
            if(status!=null){
	            if(status.equals(AppLauncherDownloaderErrorCode.PARAM)){
	            	//01：RequestParameter異常
	            	errorCode = AppLauncherDownloaderErrorCode.ErrorCodeParam;
	            } else if(status.equals(AppLauncherDownloaderErrorCode.INTERNAL)){
	            	//02：アプリ内部異常
	            	errorCode = AppLauncherDownloaderErrorCode.ErrorCodeInternal;
	            }
            }

            //AppLauncherInfo型のList型Beenを取得
            appInfoList = res.getAppInfoList();
            // A null or empty list sets -5 even when the header status was success, so result can
            // read StatusSuccess while apiResultCode reports failure. The task leaves the list
            // null when the body has no apps.
            if(appInfoList==null||appInfoList.size()<=0){
            	//ダウンロード結果を取得できない場合
            	apiResultCode = -5;
            }
        }
        fireReceiveEvent();
    }

    /*
     * 各ゲッタ、セッタ
     */
    public AppLauncherDownloaderStatus getResult() {
		return result;
	}
	public void setResult(AppLauncherDownloaderStatus result) {
		this.result = result;
	}
	public AppLauncherDownloaderErrorCode getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(AppLauncherDownloaderErrorCode errorCode) {
		this.errorCode = errorCode;
	}
    public List<AppLauncherInfo> getAppInfoList() {
		return appInfoList;
	}

}
