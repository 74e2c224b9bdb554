/*
 * Runs one SNS-linkage API call. The caller sets a CmdType and the fields that command needs, then
 * calls start(). start() copies those fields into a TaldevoSnsCooperationDownloaderRequest, POSTs
 * it to the URL from TaldevoApiURLManager and runs one of three tasks, chosen by the command. When
 * the task reports back, didReceiveResponse stores the provider list, the detail data or the
 * result status on this object and calls fireReceiveEvent. Everything lives in instance fields, so
 * set cmd and its parameters before start() and read the getters only after the event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoSnsCooperationProviderInfo;
import jp.ne.taldevo.framework.bean.TaldevoSnsCooperationSettingDtl;
import jp.ne.taldevo.framework.bean.TaldevoSnsCooperationSettingDtlReg;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

/**
 * ネット連携のAPIを処理する
 * 
 *           ネット連携情報取得処理
 */
public class TaldevoSnsCooperationDownloader extends BaseApiManager implements ApiDelegateIF{

	/**
	 * ネット連携API関連の処理ステータス
	 */
	public enum TaldevoSnsCooperationDataStatus {
		/** 処理完了 */
		TaldevoWallInformationDone,
		/** パラメータエラー */
		TaldevoWallInformationParameterError,
		/** DBエラー */
		TaldevoSnsCooperationDataBaseError,
		/** その他のエラー */
		TaldevoSnsCooperationFatalError
		;

		/** ネット連携API関連の処理ステータス 「成功」 */
		public static final int DONE = 0;
		/** ネット連携API関連の処理ステータス 「パラメータエラー」*/
		public static final int PARAMETER_ERROR = 1;
		/** ネット連携API関連の処理ステータス 「DBエラー」*/
		public static final int DB_ERROR = 2;
		/** ネット連携API関連の処理ステータス 「アプリ内エラー」 */
		public static final int FATAL_ERROR = 3;
	}
	
	
	/**
	 * 処理ステータスを指定する
	 * @param result	処理ステータス
	 */
	public void setResult(TaldevoSnsCooperationDataStatus result) {
		this.result = result;
	}
	
    ///////////////////////////////////////////////////////////////////////
    // ネット連携の種類
	public enum CmdType {
        CmdTypeSnsStart,
        CmdTypeSnsGet,
        CmdTypeSnsEnd,
        CmdTypeSnsPrefPut,
        CmdTypeSnsPrefGet,
        CmdTypeSnsPrefDelete,
        CmdTypeSnsPut
        ;
  
		/**
		 * Wire values for the cmd form parameter that the request builds from getStringValue().
		 */
		public static final String STR_CmdTypeSnsStart = "snsStart";
		public static final String STR_CmdTypeSnsGet = "snsGet";
		public static final String STR_CmdTypeSnsEnd = "snsEnd";
		public static final String STR_CmdTypeSnsPrefPut = "snsPrefPut";
		public static final String STR_CmdTypeSnsPrefGet = "snsPrefGet";
		public static final String STR_CmdTypeSnsPrefDelete = "snsPrefDelete";
		public static final String STR_CmdTypeSnsPut = "snsPut";
	
		
		/**
		 * Maps each constant to its wire string, so CmdTypeSnsPrefPut yields snsPrefPut. Every
		 * constant has its own case, so the initial snsGet value is returned only for a constant
		 * that has no case.
		 */
		public String getStringValue(){
			String rst = "snsGet";
			switch(this){
			case CmdTypeSnsStart:
				rst = STR_CmdTypeSnsStart;
				break;
			case CmdTypeSnsGet:
				rst = STR_CmdTypeSnsGet;
				break;
			case CmdTypeSnsEnd:
				rst = STR_CmdTypeSnsEnd;
				break;
			case CmdTypeSnsPrefPut:
				rst = STR_CmdTypeSnsPrefPut;
				break;
			case CmdTypeSnsPrefGet:
				rst = STR_CmdTypeSnsPrefGet;
				break;	
			case CmdTypeSnsPrefDelete:
				rst = STR_CmdTypeSnsPrefDelete;
				break;	
			case CmdTypeSnsPut:
				rst = STR_CmdTypeSnsPut;
				break;	
			default:
				break;
			}
			return rst;
		}	

    }
	
    ///////////////////////////////////////////////////////////////////////

	/** ネット連携データ取得処理結果 */
	private TaldevoSnsCooperationDataStatus result;

	/** ネット連携のタイプ */
	private CmdType cmd;
	
	/**
	 * Per-command inputs that start() copies into the request. Which ones are used depends on cmd:
	 * sns_kbn goes with most commands, while access_token, access_secret and expire are used only
	 * by CmdTypeSnsStart.
	 */
	private String sns_kbn = null;
	private String service_id = null;
	private String access_token = null;
	private String access_secret = null;
	private String text = null;
	private String source_id = null;
	/**
	 * Holds a yyyyMMddHHmmss string when set through setExpire(Date), or whatever text was passed
	 * to setExpire(String).
	 */
	private String expire = null;
	
	
    /** ネット連携設定詳細情報データ */
	private List<TaldevoSnsCooperationProviderInfo> snsCooperationData = null;
	/**
	 * Filled only after a CmdTypeSnsPrefGet call succeeds. It is never cleared, so it keeps the
	 * value from any earlier call.
	 */
	private TaldevoSnsCooperationSettingDtl snsSettingDtlData = null;
	/**
	 * Input for CmdTypeSnsPrefPut only; the request sends it as a JSON string.
	 */
	private TaldevoSnsCooperationSettingDtlReg snsRegDtlData = null;
	
	
	
	
	/**
	 * コンストラクタ
	 * @param context	アプリケーションのコンテキスト
	 */
	public TaldevoSnsCooperationDownloader(Context context) {
		super(context);
	}

	/**
	 * ネット連携データ取得処理を開始する
	 */
	@Override
	public void start() {
		
		// The same URL is used for every command; only the cmd parameter and its companion fields
		// differ.
		String url = TaldevoApiURLManager.getUrlWallInfomation();
 
		// 自動認証設定
		this.setAutoAuthenticate(true);

		// リクエストを設定する
		TaldevoSnsCooperationDownloaderRequest req = new TaldevoSnsCooperationDownloaderRequest();
		// If the manager cannot be prepared, the call ends here. The result code is -3, listeners
		// are notified at once, and no network task runs.
		if (!setupManager(req)) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		
		req.setCmd(cmd);
		// Copies only the fields the chosen command uses. Fields for other commands stay null in
		// the request, and the request decides which values actually reach the form.
		switch (cmd){
			case CmdTypeSnsStart:
				req.setSns_kbn(this.sns_kbn);
				req.setAccess_token(this.access_token);
				req.setAccess_secret(this.access_secret);
				req.setExpire(this.expire);
				break;
			
			case CmdTypeSnsGet:			
				req.setSns_kbn(this.sns_kbn);
				break;
			
			case CmdTypeSnsEnd:
				req.setSns_kbn(this.sns_kbn);
				break;
			
			case CmdTypeSnsPrefPut:
				// PrefPut sends only the registration bean, not the individual sns_kbn or
				// service_id fields.
				req.setSnsRegDtlData(this.snsRegDtlData);
				break;
				
			case CmdTypeSnsPrefGet:
				req.setSns_kbn(this.sns_kbn);
				req.setService_id(this.service_id);
				break;
			
			case CmdTypeSnsPrefDelete:
				req.setSns_kbn(this.sns_kbn);
				req.setService_id(this.service_id);
				break;
			
			case CmdTypeSnsPut:
				req.setSns_kbn(this.sns_kbn);
				// text and source_id are used only by CmdTypeSnsPut, which the request packs into
				// one JSON value together with sns_kbn.
				req.setText(text);
				req.setSource_id(source_id);
				break;
			
			default:
				break;
				
		}
		

		req.setUriString(url);
		req.setMethodType(CertificationHttpRequest.MethodType.POST);
		
		//
		// 非同期処理を呼び出す
		//
		if (cmd == CmdType.CmdTypeSnsGet) {
			task = new TaldevoSnsCooperationDownloaderTaskConf();
		}else if (cmd == CmdType.CmdTypeSnsPrefGet) {
			task = new TaldevoSnsDetailDownloaderTask();
		}else {
			task = new TaldevoSnsCooperationDownloaderTaskReg();
		}
		
		// The task reports back through didReceiveResponse on this object.
		task.setDelegate(this);
		setupManager(req);
		task.execute(req);
	}

	/**
	 * 通信結果を受信した時のイベント
	 * 
	 * @param task
	 *            HTTP通信クラス
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		
		// Processing goes on only when the response has no status line. Otherwise the method
		// returns without firing the receive event.
		if (task.getResponse().getStatusLine() != null) {
			return;
		}
		
		// Results are copied only when apiResultCode is 0. The tasks set it to -5 when the body is
		// not in the expected shape, and then the stored data keep their previous values.
		if (apiResultCode == 0) {
			if (task instanceof TaldevoSnsCooperationDownloaderTaskConf) {
				TaldevoSnsCooperationDownloaderResponse response = (TaldevoSnsCooperationDownloaderResponse) ((TaldevoSnsCooperationDownloaderTaskConf) task)
				.getResponse();
				this.snsCooperationData = response.getSnsProviderInfo();
			
			} else if (task instanceof TaldevoSnsCooperationDownloaderTaskReg) {
				TaldevoSnsCooperationDownloaderResponse response = (TaldevoSnsCooperationDownloaderResponse) ((TaldevoSnsCooperationDownloaderTaskReg) task).getResponse();
				// A Reg response whose result is not "0" becomes code -5. This includes null, when
				// the body had neither a result key nor an error object.
				if (!"0".equals(response.getResult())) {
					apiResultCode = -5;
				}else {
					if (cmd == CmdType.CmdTypeSnsPrefPut){
						response.getId();
					}
					// Only this path sets result. The list and detail paths leave it as it was.
					result = TaldevoSnsCooperationDataStatus.TaldevoWallInformationDone;
		            
				}
			}else if (task instanceof TaldevoSnsDetailDownloaderTask) {
				TaldevoSnsCooperationDownloaderResponse response = (TaldevoSnsCooperationDownloaderResponse) ((TaldevoSnsDetailDownloaderTask) task).getResponse();
				this.snsSettingDtlData = response.getSnsSettingDtlInfo();
			}
		} else {
			int resultCode = apiResultCode;
		}
		// Listeners are notified for success and for error codes alike, but not after the early
		// return on a status line.
		fireReceiveEvent();
	}

	/**
	 * 通信エラーを受信した時のイベント
	 * 
	 * @param status
	 *            HTTPステータス
	 * @param response
	 *            レスポンス
	 */
	public void didFailWithError(StatusLine status, ApiResponseIF response) {
	}
	
	/**
	 * ネット連携データ取得処理結果を取得する
	 * @return	ネット連携データ取得処理結果
	 */
	public TaldevoSnsCooperationDataStatus getResult() {
		return result;
	}
	
	/**
	 * ネット連携の種類を取得する
	 * @return	ネット連携の種類（cmd）
	 */
	public CmdType getCmdType() {
		return cmd;
	}
	
	/**
	 * ネット連携の種類を指定する
	 * @param ct	ネット連携の種類
	 */
	public void setCmdType(CmdType ct) {
		// cmd belongs to this instance, and start() sends whatever was set last on it.
		cmd = ct;
	}
	

	
	public String getSns_kbn() {
		return sns_kbn;
	}
	
	public void setSns_kbn(String sns_kbn) {
		this.sns_kbn = sns_kbn;
	}	
	
	
	public String getService_id() {
		return service_id;
	}

	public void setService_id(String service_id) {
		this.service_id = service_id;
	}	

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	
	public String getAccess_secret() {
		return access_secret;
	}

	public void setAccess_secret(String access_secret) {
		this.access_secret = access_secret;
	}
	
	/**
	 * ネット連携の設定情報を取得する
	 * @return	ネット連携の設定情報詳細
	 */
	public TaldevoSnsCooperationSettingDtlReg getSnsRegDtlData() {
		return snsRegDtlData;
	}
	
	public void setSnsRegDtlData(TaldevoSnsCooperationSettingDtlReg isdata){
		this.snsRegDtlData = isdata;
	}
	
	
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	
	public String getSource_id() {
		return source_id;
	}
	public void setSource_id(String source_id) {
		this.source_id = source_id;
	}
	
	public String getExpire() {
		return expire;
	}
	public void setExpire(String expire) {
		this.expire = expire;
	}
	/**
	 * Formats the date as 14 digits in year, month, day, hour, minute, second order, using the
	 * JVM's default time zone.
	 */
	public void setExpire(Date date) {
		SimpleDateFormat sdFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPANESE);
		expire = sdFormat.format(date);
	}
		
	/**
	 * ネット連携の設定情報を取得する
	 * @return	ネット連携の設定情報
	 */
	public List<TaldevoSnsCooperationProviderInfo> getSnsCooperationData() {
		return snsCooperationData;
	}
	
	public void setSnsCooperationData(List<TaldevoSnsCooperationProviderInfo> Data){
		this.snsCooperationData = Data;
	}
	

	public TaldevoSnsCooperationSettingDtl getSnsSettingDtlData() {
		return snsSettingDtlData;
	}
	
	public void setSnsSettingDtlData(TaldevoSnsCooperationSettingDtl isdata){
		this.snsSettingDtlData = isdata;
	}
	

}
