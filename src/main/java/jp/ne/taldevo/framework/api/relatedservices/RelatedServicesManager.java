/*
 * Fetches the list of related services. start builds a request for the related-services URL,
 * prepares the manager with auto authentication, and runs RelatedServicesTask with this manager as
 * delegate. When the task finishes, didReceiveResponse copies the content list out of the task's
 * response if the result code is 0. It then notifies listeners through fireReceiveEvent. Callers
 * read the list with getContentList after that event.
 */
package jp.ne.taldevo.framework.api.relatedservices;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.RelatedServicesData;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.util.LogO;

/**
 * 関連サービス情報取得クラスです.
 */
public class RelatedServicesManager extends BaseApiManager  implements ApiDelegateIF {
	/**
	 * リスト
	 */
	private List<RelatedServicesData> contentList = null;
	
	/**
	 * 　コンテキストを引数に持ったコンストラクタです.
	 * 
	 * @param con	コンテキスト
	 */
	public RelatedServicesManager(Context con) {
		super(con);
	}

	/**
	 *	非同期処理開始.
	 */ 
	@Override
	public void start() {
		// URL取得
		String url = TaldevoApiURLManager.getUrlRelatedServicesGet();
		
		// The URL is set on the request before setupManager, so the setup sees the target address.
		RelatedServicesRequest request = new RelatedServicesRequest();
		request.setUriString(url);
		
		// 送信データをセットする
		setAutoAuthenticate(true);
		// If setup fails, apiResultCode becomes -3 and the receive event fires at once, without
		// creating a task.
		if(setupManager(request)==false) {
			apiResultCode = -3;
			fireReceiveEvent();
			return ;
		}
		task = new RelatedServicesTask();
		task.setDelegate(this);
		
		// マネージャーのセットアップ
		setupManager(request);
		// The request runs asynchronously, and the outcome arrives later in didReceiveResponse.
		task.execute(new ApiRequestIF[]{request});
	}
	
	/**
	 * リクエスト成功時にコールされます.
	 * 
	 * @param task API タスク
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF task)
	{
		super.didReceiveResponse(task);
		
		// While an authentication exchange is in progress, this returns without firing the receive
		// event.
		if(authenticateConnecting)
			return;
				
		// 取得成功
		LogO.d("apiResultCode = " + apiResultCode);
		// The list is replaced only on code 0. On failure it keeps its earlier value: null at
		// first, or the list from a previous call.
		if(apiResultCode == 0) {
			if(task instanceof RelatedServicesTask) {
				RelatedServicesResponse response = (RelatedServicesResponse)((RelatedServicesTask)task).getResponse();
				contentList = response.getContentList();
			}
		}
		// This fires on both success and failure, so listeners must check the result code
		// themselves.
		fireReceiveEvent();
	}
	
	/**
	 * 取得したデータを返却します.<br>
	 * 
	 * @return contentList	
	 */
	public List<RelatedServicesData> getContentList() {
		return contentList;
	}

	/**
	 * データを設定します.
	 * 
	 * @param contentList セットするデータ
	 */
	public void setContentList(List<RelatedServicesData> contentList) {
		this.contentList = contentList;
	}
}
