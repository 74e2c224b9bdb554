/*
 * Registers one safety history entry. The caller sets safetyRegData, then start builds a
 * SafetyHistoryInfoRegistrationRequest from it and runs a SafetyHistoryInfoRegistrationTask with
 * this object as delegate. didReceiveResponse reads the STATUS text that the task parsed into
 * result, and keeps apiResultCode at 0 only when that text is exactly "OK". Otherwise it sets -5.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.SafetyHistoryInfoRegistarionData;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

/********************************************************************
 * 安否情報履歴を登録するAPIマネージャ																		
 *******************************************************************/
public class SafetyHistoryInfoRegistration extends BaseApiManager implements ApiDelegateIF
{

	/** 安否情報登録用データ */
	private SafetyHistoryInfoRegistarionData safetyRegData;
	/** 結果 */
	private String result;
	
	/********************************************************************
	 * SafetyHistoryInfoRegistrationクラスインスタンス生成処理
	 * 
	 * @param	context		(I)アプリケーションコンテキスト
	 * @return	SafetyHistoryInfoRegistrationクラスインスタンス
	 *******************************************************************/
	public SafetyHistoryInfoRegistration(Context context) {
		super(context);
	}
	
	/** (オーバーライド)APIマネージャを起動します。*/ 
	@Override
	public void start() {
		//urlを取得
		String url = TaldevoApiURLManager.getUrlSafetyHistory();
		//認証処理を行うかを設定
		setAutoAuthenticate( true );
		
		// リクエストIF
		SafetyHistoryInfoRegistrationRequest request = new SafetyHistoryInfoRegistrationRequest();
		// 登録データ設定
		request.setSafetyRegData(safetyRegData);
		
		// URI設定
		request.setUriString(url);

		// The task is created before the setup check, so when setupManager fails the task exists
		// but is never executed.
		task = new SafetyHistoryInfoRegistrationTask();
		
		// setupManager runs after the registration data and URI are set. On false, apiResultCode
		// becomes -3 and the receive event fires at once with nothing sent.
		if( !setupManager( request )) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		
		setupManager( request );

		((SafetyHistoryInfoRegistrationTask) task).setDelegate(this);
		((SafetyHistoryInfoRegistrationTask) task).execute(request);
	}
	
	
	/** (オーバーライド)HTTP通信結果を受け取ります。*/ 
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		
		// 共通のレスポンスチェックを行います。
		super.didReceiveResponse(task);

		// While the inherited authenticateConnecting flag is set, return without firing the
		// receive event.
		if(authenticateConnecting)
			return;
		
		if( task instanceof SafetyHistoryInfoRegistrationTask ) {
			////// レスポンス認証ステータスを取得
			StatusLine responseStatus = task.getResponse().getStatusLine();
			// responseステータスチェック
			if(responseStatus != null){
				return;
			}
			// 共通チェックOK
			if( apiResultCode == 0 ) {
				// タスククラスから結果を取り出す
				SafetyHistoryInfoRegistrationResponse response = (SafetyHistoryInfoRegistrationResponse) ((SafetyHistoryInfoRegistrationTask) task).getResponse();
				// parseData starts the result at "NG" and replaces it with any STATUS value, so a
				// body without a STATUS line yields "NG".
				result = response.getResult();
				// The comparison is exact and case-sensitive. "ok", "OK " with a trailing space,
				// and the "NG" default all lead to -5.
				if(!"OK".equals(result.toString())){
					apiResultCode = -5;
				}
			}
		}
		
		fireReceiveEvent();
	}
	
	
	/********************************************************************
	 * 追加する安否情報のgetterです。
	 * 
	 * @return	safetyRegData
	 *******************************************************************/
	public SafetyHistoryInfoRegistarionData getSafetyRegData(){
		return safetyRegData;
	}
	/********************************************************************
	 * 追加する安否情報のsetterです。
	 * 
	 * @param	safetyRegData
	 *******************************************************************/
	public void setSafetyRegData(SafetyHistoryInfoRegistarionData safetyRegData){
		// start hands this object to the request, whose getRequest reads several fields from it,
		// so it must be set before start.
		this.safetyRegData = safetyRegData;
	}
	/********************************************************************
	 * 登録結果のgetterです。
	 * 
	 * @return	result
	 *******************************************************************/
	public String getResult()
	{
		// Holds the last STATUS text received, or null before any response has been handled.
		return result;
	}
	/********************************************************************
	 * 登録結果のsetterです。
	 * 
	 * @param result
	 *******************************************************************/
	public void setResult(String result)
	{
		this.result = result;
	}

	
}
