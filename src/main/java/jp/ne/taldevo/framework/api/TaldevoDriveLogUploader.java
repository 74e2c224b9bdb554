package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.util.Utility;

/**
 * @brief    走行ログ アップロードAPI
 */

public class TaldevoDriveLogUploader extends BaseApiManager implements ApiDelegateIF {
	
    /**
     * These values are copied into the request in start(), so setters must be called before
     * start().
     */
    private String log_status;  //ステータス
    private String title;		//タイトル
    private String start_time; 	//startTimeの時刻
    private String end_txt; 	//エンドテキスト
    private String main_txt; 	//メイン
    private String log_hour;	//履歴の残す時間
    private String post_interval; //通信間隔
	private String result;

	
	public TaldevoDriveLogUploader(Context context) {
		super(context);
	}
	
	@Override
	public void start() {
		String urlString = TaldevoApiURLManager.getUrlDriveLogReg();
		
		//認証の自動化
        setAutoAuthenticate(true);

        TaldevoDriveLogUploaderRequest request = new TaldevoDriveLogUploaderRequest();
        request.setStatus(this.log_status);
		request.setTitle(this.title);
		request.setStartTime(this.start_time);
		request.setMainTxt(this.main_txt);
		request.setEndTxt(this.end_txt);
		request.setLogHour(this.log_hour);
		request.setPostInterval(this.post_interval);
		request.setUriString(urlString);
		
		// The task is created before setupManager so that setup can bind the request to it.
		task = new TaldevoDriveLogUploaderTask();
		
		// If setup fails, the result is -3 and the event fires at once; no task is executed.
		if (setupManager(request) == false) {
        	this.apiResultCode = -3;
        	this.fireReceiveEvent();
            return;
        }
		
		task.setDelegate(this);
		
		task.execute(request);
	}
	
	/**
	 * @brief   Response受信
	 * @return  void
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF apiTask){
		super.didReceiveResponse(apiTask);

		//doInBackground内でエラーがある場合
		if (this.authenticateConnecting) {
			return;
		}

		if (apiTask instanceof TaldevoDriveLogUploaderTask) {
			// HTTP通信エラー
			if(apiTask.getResponse().getStatusLine() != null) {
				return;
			}

			// The result is read only when the call itself succeeded. Any text other than "OK"
			// becomes -5.
			if (this.apiResultCode == 0) {
				TaldevoDriveLogUploaderResponse res = (TaldevoDriveLogUploaderResponse) ((TaldevoDriveLogUploaderTask) apiTask).getResponse();
				this.result =   res.getResult();

		        //ステータスOKの受信
				if (!"OK".equals(result.toString())) {
	        		this.apiResultCode = -5;
				}
			}
		} 

		this.fireReceiveEvent();
	}
		

	/**
	 * @brief   ステータスの設定
	 * @return  void
	 */
	public void setStatus(String status){
		this.log_status = status;
	}
	
	/**
	 * @brief   ステータスの取得
	 * @return  String
	 */
	public String getStatus(){
		return log_status;
	}

	/**
	 * @brief   タイトルの設定
	 * @return  void
	 */
	public void setTitle(String title){
		this.title = title;
	}
	
	/**
	 * @brief   タイトルの取得
	 * @return  String
	 */
	public String getTitle(){
		return title;
	}	

	/**
	 * @brief   メインテキストの設定
	 * @return  void
	 */	
	public void setMainTxt(String main_txt){
		this.main_txt = main_txt;
	}
	
	/**
	 * @brief   メインテキストの取得
	 * @return  String
	 */	
	public String getMainTxt(){
		return main_txt;
	}

	/**
	 * @brief   エンドテキストの設定
	 * @return  void
	 */		
	public void setEndTxt(String end_txt){
		this.end_txt = end_txt;
	}
	
	/**
	 * @brief   エンドテキストの取得
	 * @return  String
	 */		
	public String getEndTxt(){
		return end_txt;
	}	

	/**
	 * @brief   取得日の設定
	 * @return  void
	 */		
	public void setStartTime(Date date){
        // 日付フォーマット生成
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");

        // 日付を日付フォーマットにあわせて文字列化
        String strDate = df.format(date);

		this.start_time = strDate;
	}

	/**
	 * @brief   取得日の取得
	 * @return  Date
	 */		
	public Date getStartTime(){
		// Parses with the same pattern used by setStartTime.
		return Utility.parseDateStringWithFormat(start_time, "yyyyMMddHHmmss");

	}
	
	/**
	 * @brief   ログ保持時間の設定
	 * @return  void
	 */		
	public void setLogHour(String log_hour){
		this.log_hour = log_hour;
	}

	/**
	 * @brief   ログ保持時間の取得
	 * @return  String
	 */		
	public String getLogHour(){
		return log_hour;
	}

	/**
	 * @brief   投稿間隔の設定
	 * @return  void
	 */
	public void setPostInterval(String post_interval){
		this.post_interval = post_interval;
	}

	/**
	 * @brief   投稿間隔の取得
	 * @return  String
	 */
	public String getPostInterval(){
		return post_interval;
	}

	/**
	 * @brief   結果の取得
	 * @return  String
	 */
	public String getResult(){
		return result;
	}

	/**
	 * @brief   結果の設定
	 * @return  void
	 */
	public void setResult(String result){
		this.result = result;
	}
}
