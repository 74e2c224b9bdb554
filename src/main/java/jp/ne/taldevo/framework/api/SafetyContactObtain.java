/*
 * Fetches the current safety-contact data. start sends a SafetyContactObtainRequest, which has no
 * parameters of its own, through a SafetyContactObtainTask. didReceiveResponse then copies the
 * parsed SafetyContactObtainData into safetyData. When the common check passes but the response
 * carries no data, apiResultCode is changed to -5, so a zero code after a handled response always
 * comes with a non-null safetyData.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.SafetyContactObtainData;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/********************************************************************
 * 安否情報を取得するAPIマネージャ
 * 									
 *******************************************************************/
public class SafetyContactObtain extends BaseApiManager implements ApiDelegateIF
{

	/** 安否情報 */
	private SafetyContactObtainData safetyData;
	
	/********************************************************************
	 * SafetyContactObtainクラスインスタンス生成処理
	 * 
	 * @param	context		(I)アプリケーションコンテキスト
	 * @return	SafetyContactObtainクラスインスタンス
	 *******************************************************************/
	public SafetyContactObtain(Context context) {
		super(context);
	}
	
	/** (オーバーライド)APIマネージャを起動します。*/ 
	@Override
	public void start() {
		//urlを取得
		String url = TaldevoApiURLManager.getUrlSafetyContact();

		//認証処理を行うかを設定
		setAutoAuthenticate( true );
		
		// リクエストIF
		SafetyContactObtainRequest request = new SafetyContactObtainRequest();
		
		// setupManager runs here before the URI is set. On false, apiResultCode becomes -3 and the
		// receive event fires with no request sent.
		if( !setupManager( request )) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}

		// URI設定
		request.setUriString(url);

		task = new SafetyContactObtainTask();
		// setupManager runs a second time on the same request, now that the URI has been set.
		setupManager( request );

		((SafetyContactObtainTask) task).setDelegate(this);
		((SafetyContactObtainTask) task).execute(request);
		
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
		
		// 共通チェックOK
		if( apiResultCode == 0 ) {
			// タスククラスから結果を取り出す
			if( task instanceof SafetyContactObtainTask ) {
				SafetyContactObtainResponse response = (SafetyContactObtainResponse) ((SafetyContactObtainTask) task).getResponse();
				safetyData = response.getSafetyData();
				// SafetyContactObtainTask.parseData sets a data object even for a null body. A
				// null here therefore means parseData never reached either of its setSafetyData
				// calls, for example because INTENSITY held a non-number and parseInt threw.
				if(safetyData==null){
					apiResultCode = -5;
				}
			}
		}
		
		// Fires after a success, after -5, and after a nonzero common-check code alike.
		fireReceiveEvent();
	}
	
	
	/********************************************************************
	 * 安否情報のgetterです。
	 * 
	 * @return	safetyData
	 *******************************************************************/
	public SafetyContactObtainData getSafetyData(){
		return safetyData;
	}
	
	/********************************************************************
	 * 安否情報のsetterです。
	 * 
	 * @param	safetyData
	 *******************************************************************/
	public void setSafetyData(SafetyContactObtainData safetyData){
		this.safetyData = safetyData;
	}
	
}
