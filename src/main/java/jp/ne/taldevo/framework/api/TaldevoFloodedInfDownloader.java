/*
 * Downloads a list of TaldevoFloodedInf entries with a plain GET and hands it to callers after the
 * task finishes. start() turns automatic authentication off and builds a
 * TaldevoFloodedInfDownloaderRequest for the URL from TaldevoApiURLManager.getUrlShinsui(). It
 * then executes a TaldevoFloodedInfDownloaderTask with this object as delegate. didReceiveResponse
 * keeps the parsed list when it has entries and then fires the receive event. getFloodedInf
 * returns the list that was last kept.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoFloodedInf;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class TaldevoFloodedInfDownloader extends BaseApiManager implements ApiDelegateIF {

	
	/**
	 * Null until a non-empty list arrives; an empty later result leaves the previous list in
	 * place.
	 */
	private List<TaldevoFloodedInf> returnValue;
	
	
	public TaldevoFloodedInfDownloader(Context context) { 
		super(context); 
	}

	/**
	 * サーバにリクエストを投げる<br>
	 * もし、通信が正常に終了した場合、どの様な結果が帰ってきたとしても{@link #didReceiveResponse(ApiTaskIF)}が呼ばれるので<br>
	 * そこで結果を判断する
	 */
	@Override
	public void start() {
		
		shinsuiRequest(TaldevoApiURLManager.getUrlShinsui());

	}

	private void shinsuiRequest(String url){
		
		// 本リクエストはAPIキーの認証が不要
		setAutoAuthenticate(false);
		
		TaldevoFloodedInfDownloaderRequest rui = new TaldevoFloodedInfDownloaderRequest();
		rui.setUriString(url);
		// GET carries no body, and the request class adds no parameters.
		rui.setMethodType(CertificationHttpRequest.MethodType.GET);

		// タスクを生成
		task = new TaldevoFloodedInfDownloaderTask();

		// 通信の共通項目設定を行う
		if (!setupManager(rui)) {
			// When setupManager rejects the request, the task is not executed; -2 is reported and
			// listeners are still notified once.
			apiResultCode = -2;
			fireReceiveEvent();
			return;
		}
		
		// 通信処理が終了した時に、最終的に呼ばれるデリゲートの設定をする
		task.setDelegate(this);

		// 通信を開始する
		task.execute(new ApiRequestIF[] { rui });
	}
	
	/**
	 * 非同期で通信した結果が返された場合に呼ばれる
	 * @param responseTask ApiTaskIF レスポンス情報を保持しているタスク
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF responseTask) {
		super.didReceiveResponse(responseTask);
		
		// Returning here skips fireReceiveEvent for this callback.
		if (authenticateConnecting) {
			// 認証中の場合は終了
			return;
		}

		if (apiResultCode == 0 &&
			responseTask instanceof TaldevoFloodedInfDownloaderTask) {

			// レスポンスの情報を取り出す
			TaldevoFloodedInfDownloaderResponse response = (TaldevoFloodedInfDownloaderResponse) ((TaldevoFloodedInfDownloaderTask) responseTask).getResponse();
			
			// Only a list with at least one entry replaces the stored one.
			if (response.getReturnValue().size() > 0) {
				returnValue= response.getReturnValue();
			}
		}
		
		// Called on every path past the authentication check, including failures with a non-zero
		// apiResultCode.
		fireReceiveEvent();
		
	}
	
	/**
	 * 浸水情報データをとりだす
	 * @return 情報
	 */
	public List<TaldevoFloodedInf> getFloodedInf() {
		return returnValue;
	}

}
