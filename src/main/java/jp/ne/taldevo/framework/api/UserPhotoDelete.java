/*
 * Deletes a user photo by image ID. The constructor takes the ID, start builds a POST
 * UserPhotoDeleteRequest with it and runs a UserPhotoDeleteTask with this object as delegate.
 * didReceiveResponse keeps apiResultCode at 0 only when the response's status code equals
 * STATUS_SUCCESS. Whenever the common check passes, the raw status code is kept in result, so
 * callers can read it even after a -5.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/********************************************************************
 * ユーザ表示画像削除（予約） のAPIマネージャ																		
 * ユーザ写真削除を行うAPI。
 * 										
 *******************************************************************/
public class UserPhotoDelete extends BaseApiManager implements ApiDelegateIF {

	/** ステータス：成功*/
	public static final String STATUS_SUCCESS = "1";
	/** ステータス：失敗*/
	public static final String STATUS_ERROR = "0";
	/** 写真ID */
	private String imageId;
	/** 結果 */
	private String result;
	
	/********************************************************************
	 * UserPhotoDeleteクラスインスタンス生成処理
	 * 
	 * @param	context		(I)アプリケーションコンテキスト
	 * @param	imageId		(I)写真ID
	 * @return	UserPhotoDeleteクラスインスタンス
	 *******************************************************************/
	public UserPhotoDelete(Context context, String imageId) {
		super(context);
		// The ID can be replaced with setImageId until start runs, which copies it into the
		// request.
		this.imageId = imageId;
	}

	
	/** (オーバーライド)APIマネージャを起動します。*/ 
	@Override
	public void start() {
		//urlを取得
		String url = TaldevoApiURLManager.getUrlUserPhotoDel();
		
		//認証処理を行うかを設定
		setAutoAuthenticate( true );
		
		// リクエストIF
		UserPhotoDeleteRequest request = new UserPhotoDeleteRequest();

		// 認証情報付加
		boolean isAuth = setupManager( request );
		// 写真ID設定
		request.setImageId(imageId);
		// URI設定
		request.setUriString(url);
		// POSTメソッド
		request.setMethodType(CertificationHttpRequest.MethodType.POST);		

		// The result of setupManager was taken before the image ID, URI and method were set. The
		// task is created before that result is acted on, so a failure leaves a task that is never
		// executed.
		task = new UserPhotoDeleteTask();
		
		// 認証情報の設定
		if(!isAuth) {
			// A failed setup gives -3 and an immediate receive event, with no request sent.
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
	
		((UserPhotoDeleteTask) task).setDelegate(this);
		// setupManager runs a second time, now with the image ID, URI and POST method on the
		// request.
		setupManager( request );
		
		((UserPhotoDeleteTask) task).execute( request );
	}
	
	/** (オーバーライド)HTTP通信結果を受け取ります */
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
			if( task instanceof UserPhotoDeleteTask ) {
				UserPhotoDeleteResponse response = (UserPhotoDeleteResponse) ((UserPhotoDeleteTask) task).getResponse();
				result = response.getStatusCode();
				// An exact match with "1" is required. "0" (STATUS_ERROR), null or any other text
				// gives -5.
				if(!STATUS_SUCCESS.equals(result)){
					apiResultCode = -5;
				}
			}
		}
		// Fires after a success, after -5, and after a nonzero common-check code alike.
		fireReceiveEvent();
	}
	
	/********************************************************************
	 * 結果のsetterです。
	 * 
	 * @param	result
	 *******************************************************************/
	public void setResult(String result){
		this.result = result;
	}
	/********************************************************************
	 * 結果のgetterです。
	 * 
	 * @return	result
	 *******************************************************************/
	public String getResult(){
		// null until a response passes the common check, unless setResult stored a value earlier.
		return result;
	}
	/********************************************************************
	 * 写真IDのsetterです。
	 * 
	 * @param	imageId
	 *******************************************************************/
	public void setImageId(String imageId){
		this.imageId = imageId;
	}
}
