/*
 * Runs the service-ID lookup. start builds a RoadHintsServiceIdGetRequest that carries serviceId,
 * hands it to a RoadHintsServiceIdGetTask with this object as delegate, and returns at once. When
 * the task finishes, didReceiveResponse runs the inherited common check and, if apiResultCode is
 * 0, takes the parsed service list from the task's response into serviceInfo. Callers must call
 * setServiceId before start, because start reads the field while it builds the request. The result
 * reaches the caller through fireReceiveEvent, which fires either when setupManager fails in start
 * or after the response is handled.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.RoadHintsServiceIdInfo;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.util.LogO;

/********************************************************************
 * 自身の保有するサービス確認APIマネージャ
 * 									
 *******************************************************************/
public class RoadHintsServiceIdGet extends BaseApiManager implements ApiDelegateIF
{
	/** サービス情報 */
	private List<RoadHintsServiceIdInfo> serviceInfo = new ArrayList<RoadHintsServiceIdInfo>();
	/** ステータス */
	private RainMapDownloaderResponse.StatusType status;
	/** サービスID */
	private String serviceId;
	
	
	/********************************************************************
	 * RoadHintsServiceIdGetクラスインスタンス生成処理
	 * 
	 * @param	context		(I)アプリケーションコンテキスト
	 * @return	RoadHintsServiceIdGetクラスインスタンス
	 *******************************************************************/
	public RoadHintsServiceIdGet(Context context) {
		super(context);
	}
	
	
	/** (オーバーライド)APIマネージャを起動します。*/ 
	@Override
	public void start() {
		//urlを取得
		String url = TaldevoApiURLManager.getUrlServiceIdGet();
		//認証処理を行うかを設定
		setAutoAuthenticate( true );
		
		// リクエストIF
		RoadHintsServiceIdGetRequest request = new RoadHintsServiceIdGetRequest();

		// サービスID設定
		request.setServiceId(serviceId);
		// setupManager is inherited and runs before the URI and the task exist. When it returns
		// false, apiResultCode becomes -3 and the receive event fires at once, so no HTTP call is
		// made and serviceInfo keeps its previous value.
		if( !setupManager( request )) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		
		// URI設定
		request.setUriString(url);

		//認証処理を行う場合、先にセット
		setAutoAuthenticate( true );

		// The task is kept in the inherited task field and gets this object as its delegate, so
		// its completion comes back to didReceiveResponse below.
		task = new RoadHintsServiceIdGetTask();
		((RoadHintsServiceIdGetTask) task).setDelegate(this);
		
		//認証情報付加
		setupManager( request );
		((RoadHintsServiceIdGetTask) task).execute( request );
	
	}
	
	
	/** (オーバーライド)HTTP通信結果を受け取ります。*/ 
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		
		// 共通のレスポンスチェックを行います。
		super.didReceiveResponse(task);
		
		// While the inherited authenticateConnecting flag is set after the common check, return
		// without firing the receive event and without touching serviceInfo.
		if(authenticateConnecting)
			return;
		
		LogO.d("apiResultCode = " + apiResultCode);
		// 共通チェックOK
		if( apiResultCode == 0 ) {
			// タスククラスから結果を取り出す
			if( task instanceof RoadHintsServiceIdGetTask ) {
				// The cast holds because RoadHintsServiceIdGetTask.getResponse returns the
				// RoadHintsServiceIdGetResponse it created in doInBackground.
				RoadHintsServiceIdGetResponse response = (RoadHintsServiceIdGetResponse) ((RoadHintsServiceIdGetTask) task).getResponse();
				// Takes the response's list object itself. When the X-Api-Status header was not
				// "1", the task never parsed the body, and this is the response's initial empty
				// list.
				serviceInfo = response.getServiceInfo();
			}
		}
		// Fires whatever apiResultCode holds, so a nonzero code reaches the caller with
		// serviceInfo left as it was before this response.
		fireReceiveEvent();
	}

	/********************************************************************
	 * ステータスのgetterです。
	 * 
	 * @return	status
	 *******************************************************************/
	public RainMapDownloaderResponse.StatusType getStatus() {
		return status;
	}
	/********************************************************************
	 * ステータスのsetterです。
	 * 
	 * @param status
	 *******************************************************************/
	public void setStatus(RainMapDownloaderResponse.StatusType status) {
		this.status = status;
	}
	/********************************************************************
	 * サービスIDのgetterです。
	 * 
	 * @return	serviceId
	 *******************************************************************/
	public String getSreviceId() {
		return serviceId;
	}
	/********************************************************************
	 * サービスIDのsetterです。
	 * 
	 * @param serviceId
	 *******************************************************************/
	public void setServiceId(String serviceId) {
		// start reads this value when it builds the request, so a change made after start does not
		// affect a call already sent.
		this.serviceId = serviceId;
	}
	/********************************************************************
	 * サービス情報のgetterです。
	 * 
	 * @return	serviceInfo
	 *******************************************************************/
	public List<RoadHintsServiceIdInfo> getServiceInfo() {
		// Before any successful response this is the empty list created with the object.
		// Afterwards it is the same list object the response held, not a copy.
		return serviceInfo;
	}
	/********************************************************************
	 * サービス情報のsetterです。
	 * 
	 * @param serviceInfo
	 *******************************************************************/
	public void setServiceInfo(List<RoadHintsServiceIdInfo> serviceInfo) {
		this.serviceInfo = serviceInfo;
	}
	
	
}
