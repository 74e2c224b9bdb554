/*
 * Deletes remote list entries by ID. setReqDate supplies the IDs. start then builds a POST request
 * that carries them, prepares the manager with auto authentication, and runs RemoteListDeleteTask
 * with this manager as delegate. didReceiveResponse copies the task's result into resultStatus
 * when the code is 0, then fires the receive event. setReqDate must be called before start,
 * because the request builder walks the list.
 */
package jp.ne.taldevo.framework.api.remotelist;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * リモートリスト削除です.<br>
 */
public class RemoteListDelete extends BaseApiManager implements ApiDelegateIF {

	/**
	 * リモートリストID.
	 */
	private List<String> reqDate;
	/**
	 * 結果.
	 */
	private String resultStatus;
	
	/**
	 * コンストラクタ.
	 * @param con コンテキスト
	 */
	public RemoteListDelete(Context con) {
		super(con);
	}

	/**
	 * 非同期処理開始.
	 */
	@Override
	public void start() {
		// URL取得
		String url = TaldevoApiURLManager.getUrlPemoteListDel();
		
		// 送信データをセットする
		setAutoAuthenticate(true);
		// The request is created before setup, but its data and URL are set only after setup
		// succeeds.
		RemoteListDeleteRequest request = new RemoteListDeleteRequest();
		// If setup fails, apiResultCode becomes -3 and the event fires without a task running.
		if(setupManager(request)==false) {
			apiResultCode = -3;
			fireReceiveEvent();
			return ;
		}
		// The same list object is handed over, and the request reads it only when getRequest
		// builds the body.
		request.setReqData(reqDate);
		request.setUriString(url);

		// POST is required, because the request attaches its form body only for POST.
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		task = new RemoteListDeleteTask();
		task.setDelegate(this);
		
		// マネージャーのセットアップ
		setupManager(request);
		task.execute(new ApiRequestIF[]{request});
	}
	
	/**
	 * リクエスト成功時にコールされます.<br>
	 * 
	 * @param task API タスク
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		
		// While authentication is in progress, this returns without firing the event.
		if(authenticateConnecting)
			return;
	
		// resultStatus is updated only on code 0. Otherwise it keeps its earlier value.
		if(apiResultCode == 0) {

			if(task instanceof RemoteListDeleteTask) {
				RemoteListDeleteResponse response = (RemoteListDeleteResponse)((RemoteListDeleteTask)task).getResponse();
				resultStatus = response.getResultStatus();
			}
		}
		// This fires on both success and failure.
		fireReceiveEvent(); 
	}


	/**
	 * データを設定します.<br>
	 * 
	 * @param reqData セットするリモートリスト削除情報
	 */
	public void setReqDate(List<String> reqData) {
		this.reqDate = reqData;
	}



	/**
	 * 取得したデータを返却します.<br>
	 * 
	 * @return resultStatus リモートリスト削除情報
	 */
	public String getResultStatus() {
		// Returns null until a response with code 0 is handled or setResultStatus is called.
		return resultStatus;
	}

	/**
	 * データを設定します.<br>
	 * 
	 * @param resultStatus 設定するデータ
	 */
	public void setResultStatus(String resultStatus) {
		this.resultStatus = resultStatus;
	}
}
