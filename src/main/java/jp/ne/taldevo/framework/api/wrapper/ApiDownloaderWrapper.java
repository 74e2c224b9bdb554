/*
 * Runs one HTTP call for an ApiRequestWrapper on top of BaseApiManager. start builds an
 * ApiTaskWrapper, registers itself as the delegate, prepares the manager with the request and
 * executes the task. When the task completes, didReceiveResponse keeps the task's
 * ApiResponseWrapper only when the inherited apiResultCode is 0, then fires the receive event. The
 * task, apiResultCode, authenticateConnecting and event dispatch all come from the base class.
 * getResponse is read after the event.
 */
package jp.ne.taldevo.framework.api.wrapper;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * このクラスをAPI通信に利用して下さい<br>
 * ApiRequestWrapperで指定したURLへHTTP通信を行い、結果をApiResponseWrapperとして保持する<br>
 */
public class ApiDownloaderWrapper extends BaseApiManager implements ApiDelegateIF{

    /** API通信のHTTPリクエストラッパー */
    private final ApiRequestWrapper mRequest;

	/**
	 * Null until a completion arrives from an ApiTaskWrapper with apiResultCode 0. A later
	 * completion with a nonzero code leaves any earlier value in place.
	 */
	private ApiResponseWrapper apiResponseWrapper = null;

    /**
     * ApiRequestWrapperを設定し、ApiDownloaderWrapperを生成する。<br>
     * @param context コンテキスト
     * @param mRequest HTTPリクエストラッパー
     */
    public ApiDownloaderWrapper(final Context context,final ApiRequestWrapper mRequest) {
        super(context);
        this.mRequest = mRequest;
    }

    /**
     * 通信開始
     */
    @Override
    public void start() {
        // 自動認証系のIFは必ずtrue
        setAutoAuthenticate(true);

        task = new ApiTaskWrapper();
        // デリゲートを設定。ApiTaskWrapperの通信完了時にdidReceiveResponseが呼び出しされる。
        task.setDelegate(this);
        // When setup fails, code -3 is set and the event fires without executing the task, so
        // listeners still hear back even though no request is sent.
        if (!setupManager(mRequest)) {
            apiResultCode = -3;
            fireReceiveEvent();
            return;
        }
        // The task receives a one-element array holding the same request that setupManager was
        // given.
        task.execute(new ApiRequestIF[]{mRequest});
    }

    /**
     *  ApiTaskWrapper の通信完了処理<br>
     *  認証処理中(authenticateConnecting)の場合は処理中断。<br>
     *  正常系はタスクが保持するレスポンスを抽出して保持。<br>
     *  その後、FrameworkEventを発生させる。<br>
     *  @param callbackTask 直前に処理完了した通信のタスク
     */
    @Override
    public void didReceiveResponse(ApiTaskIF callbackTask) {
        // The base handling runs first; authenticateConnecting and apiResultCode are read only
        // after it returns.
        super.didReceiveResponse(callbackTask);
        // 認証中に処理完了が呼び出された場合は何もしない
        if (authenticateConnecting) {
            // A completion that arrives during authentication returns without firing the event.
            return;
        }
        if (callbackTask instanceof ApiTaskWrapper) {
            // レスポンス受領し取得処理へ
            if (apiResultCode == 0) {
            	// The cast holds because ApiTaskWrapper.getResponse returns the ApiResponseWrapper
            	// that it created.
            	apiResponseWrapper = (ApiResponseWrapper) callbackTask.getResponse();
            }
        }
        // Fires for every result code, so listeners check the code before trusting getResponse.
        fireReceiveEvent();
    }

    public ApiResponseWrapper getResponse() {
        return apiResponseWrapper;
    }
}
