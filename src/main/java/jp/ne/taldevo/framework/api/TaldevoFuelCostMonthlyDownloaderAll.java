/*
 * Downloads the monthly fuel economy figures with a POST request and keeps the results for callers
 * to read after the receive event. Callers set cmd and call start, and the request carries cmd and
 * yearOffset. When apiResultCode is 0, didReceiveResponse copies the monthly list, the year
 * offset, the average and the count from the task's response. On any other code no field changes,
 * yet the receive event still fires; this class has no result status of its own.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

public class TaldevoFuelCostMonthlyDownloaderAll extends BaseApiManager
		implements ApiDelegateIF {

	private String cmd;

	private List<TaldevoFuelCostMonthlyDownloaderAllResponse.TaldevoNenpiMonthlyInformation> nenpiListMonthly = null;

	/**
	 * There is no setter; the value is null until a successful reply sets it, and start sends it
	 * as year_offset only when it is non-null.
	 */
	private String yearOffset;

	private int monthly_count;

	private String nenpiAve;

	private String startYearOffset = null;

	/*
	 * コンストラクタ
	 */
	public TaldevoFuelCostMonthlyDownloaderAll(Context context) {
		super(context);
	}

	/*
	 * API起動
	 */
	@Override
	public void start() {
		String url = null;
		// APIのURL設定
		url = TaldevoApiURLManager.getUrlUserNenpi();
		// 認証周りの組み込み
		this.setAutoAuthenticate(true);
		// リクエストの作成
		TaldevoFuelCostMonthlyDownloaderAllRequest ui = null;
		ui = new TaldevoFuelCostMonthlyDownloaderAllRequest(cmd,
				yearOffset);

		boolean setupRtn = false;

		setupRtn = setupManager(ui);
		// When setup fails, -3 is recorded and the event fires at once, with no task started.
		if (!setupRtn) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		// 接続周辺情報の登録（ネットワークルーター的な考え方をここにする）
		ui.setUriString(url);
		CertificationHttpRequest hReq = (CertificationHttpRequest) ui;
		hReq.setMethodType(CertificationHttpRequest.MethodType.POST);

		task = new TaldevoFuelCostMonthlyDownloaderAllTask();
		// このクラスのメソッドを起動する設定
		task.setDelegate(this);
		setupRtn = setupManager(ui);
		// 実行
		task.execute((ApiRequestIF) ui);

	}

	public void didFailWithError(StatusLine status, ApiResponseIF response) {
	}

	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {
		super.didReceiveResponse(apiTask);
		// While authenticateConnecting is set, the response is dropped and no event fires.
		if (authenticateConnecting)
			return;

		if (apiTask instanceof TaldevoFuelCostMonthlyDownloaderAllTask) {
			TaldevoFuelCostMonthlyDownloaderAllTask task = (TaldevoFuelCostMonthlyDownloaderAllTask) apiTask;
			apiTask.getResponse().getStatusLine();
			if (apiResultCode == 0) {
				if (apiTask instanceof TaldevoFuelCostMonthlyDownloaderAllTask) {
					TaldevoFuelCostMonthlyDownloaderAllResponse res = (TaldevoFuelCostMonthlyDownloaderAllResponse) task
							.getResponse();
					nenpiListMonthly = res.getNenpiListMonthly();
					yearOffset = res.getYearOffset();
					nenpiAve = res.getNenpiAve();
					// Null, empty or "null" give 0; otherwise the text is parsed, so "5" gives 5,
					// and a non-numeric string would throw.
					if ("null".equals(res.getMonthly_count())
							|| res.getMonthly_count() == null
							|| res.getMonthly_count().length() == 0) {
						monthly_count = 0;
					} else {
						monthly_count = Integer.parseInt(res.getMonthly_count());
					}
				}
			}
		}
		// This is reached for every response except one dropped by the authenticateConnecting
		// check above.
		fireReceiveEvent();
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getStartYearOffset() {
		return startYearOffset;
	}

	public void setStartYearOffset(String startYearOffset) {
		this.startYearOffset = startYearOffset;
	}

	public String getYearOffset() {
		return yearOffset;
	}

	public String getNenpiAve() {
		return nenpiAve;
	}

	public int getMonthly_count() {
		return monthly_count;
	}
	public void setMonthly_count(int monthly_count) {
		this.monthly_count = monthly_count;
	}
	public List<TaldevoFuelCostMonthlyDownloaderAllResponse.TaldevoNenpiMonthlyInformation> getNenpiListMonthly() {
		return nenpiListMonthly;
	}

}
