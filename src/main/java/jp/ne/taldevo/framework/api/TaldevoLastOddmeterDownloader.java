/*
 * Fetches one number, the previous cumulative odometer value, from a server endpoint. start posts
 * a form with the command name and application code through a TaldevoLastOddmeterDownloaderTask
 * that has this object as delegate. When the task reports back, didReceiveResponse copies the
 * parsed value into lastOddMeter and notifies listeners. getLastOddMeter returns null until a
 * successful response has arrived.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

/**
 * 前回積算距離を取得
 */
public class TaldevoLastOddmeterDownloader extends BaseApiManager {

	/**
	 * リクエストで利用する固定値
	 */
	/** コマンド名 */
	public enum CmdType {
		/**
		 * This is the only constant, so cmd can never hold any other command.
		 */
		CmdTypeSelectLastOddMeter;

		public final static String STR_CmdTypeSelectLastOddMeter	= "selectLastOddMeter";

		public String getStringValue() {
			// Reads the single constant rather than this, which gives the same result because only
			// one constant exists.
			CmdType typeEnum = CmdTypeSelectLastOddMeter;
			switch (typeEnum) {
			case CmdTypeSelectLastOddMeter:
				return STR_CmdTypeSelectLastOddMeter;
			}

			return STR_CmdTypeSelectLastOddMeter;
		}
	}

	/** リクエスト：cmd. */
	private CmdType cmd = CmdType.CmdTypeSelectLastOddMeter;

	/** リクエスト：アプリケーションコード. */
	private String applCode = Constants.APPL_CODE;

	/** レスポンス：前回積算   */
	private Number lastOddMeter;

	@Override
	public void start(){

		// URL
		String url = TaldevoApiURLManager.getUrlLastOddMeter();

		// 認証
		setAutoAuthenticate(true);

		// Request作成
		TaldevoLastOddmeterDownloaderRequest request = new TaldevoLastOddmeterDownloaderRequest();
		request.setUriString(url);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		// cmd and applCode are read only here, so their setters must be called before start to
		// have any effect.
		request.setCmd(cmd.getStringValue());
		request.setApplCode(applCode);

		// task作成
		task = new TaldevoLastOddmeterDownloaderTask();
		task.setDelegate(this);

		// http header 作成
		if (setupManager(request) == false) {
			// URL＆パラメータが不正
			apiResultCode = -3;
			// On setup failure the listener is notified right away and the task is never executed.
			fireReceiveEvent();
			return;
		}

		task.execute(new ApiRequestIF[]{request});
	}

	@Override
	public void didReceiveResponse(ApiTaskIF apiTask){
		// 基底メソッド呼び出し
		super.didReceiveResponse(apiTask);

		// While authentication is being retried, the update and the notification both wait for a
		// later callback.
		if(authenticateConnecting)
		{
			// 認証リトライ中
			return;
		}

		// 通信成功の場合
		if (apiTask instanceof TaldevoLastOddmeterDownloaderTask) {
			// Checks the task's own result code, so the -7 set by a failed TSV parse leaves
			// lastOddMeter unchanged.
			if (apiTask.getApiResultCode() == 0) {
				// 成功
				TaldevoLastOddmeterDownloaderResponse response = (TaldevoLastOddmeterDownloaderResponse) ((TaldevoLastOddmeterDownloaderTask) apiTask).getResponse();

				// データセット
				this.lastOddMeter = response.getLastOddMeter();
			}

		}
		// リスナーに通知
		fireReceiveEvent();
	}

	/**
	 * コンストラクタ
	 * @param context　起動元のコンテキスト
	 */
	public TaldevoLastOddmeterDownloader(Context context) {

		// Only passes the context to the base manager; no request is sent until start.
		super(context);
	}

	/**
	 * Setter/Getter群
	 */
	public CmdType getCmd(){
		return cmd;
	}

	public void setCmd(CmdType cmd){
		this.cmd = cmd;
	}

	public String getApplCode() {
		return applCode;
	}

	public void setApplCode(String applCode) {
		this.applCode = applCode;
	}

	/**
	 * 前回積算距離を取得
	 * @return 積算距離
	 */
	public Number getLastOddMeter(){
		return lastOddMeter;
	}
}
