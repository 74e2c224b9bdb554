/*
 * Background task for the location-based weather warning call. It matches the route-calc task but
 * reads its status from the Gettrfdata-Status header. The first value of that header becomes
 * resultAnalyze. Only "0000" makes TaldevoWetherWarningInfoAnalyzer parse the body and replace
 * both the status and the warning data.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoWetherWarningInfoAnalyzer;

import org.apache.http.Header;

/**
 * 気象情報（プローブ）ダウンロードTaskクラス
 * 
 */
public class TaldevoWeatherWarningInfoDownloaderTask
		extends
		CertificationHttpTask<Void, TaldevoWeatherWarningInfoDownloaderResponse> {

	private TaldevoWeatherWarningInfoDownloaderResponse response;

	public TaldevoWeatherWarningInfoDownloaderTask() {
		super();
	}

	@Override
	protected TaldevoWeatherWarningInfoDownloaderResponse doInBackground(
			ApiRequestIF... params) {
		// A new response is created on every run, so nothing from an earlier run carries over, and
		// parseData can rely on it existing.
		this.response = new TaldevoWeatherWarningInfoDownloaderResponse();
		super.doInBackground(params);

		return this.response;
	}

	@Override
	protected void parseData(InputStream stream) throws Exception {

		if (stream != null) {
			Header gettrfHeader[] = null;
			gettrfHeader = this.response.getHttpResponse().getHeaders(
					"Gettrfdata-Status");// ヘッダ情報にstatusが入っているので
											// それを取得し解析結果ステータスコードに
			String statusmsg = "9999";// 初期値で解析エラー出力させる
			// Only the first header value is read; with no header, "9999" is kept. For example, a
			// header of "0002" skips the analyzer and is stored as "0002".
			if (gettrfHeader.length > 0) {
				statusmsg = gettrfHeader[0].getValue();
			}
			if (statusmsg.equals("0000")) {
				TaldevoWetherWarningInfoAnalyzer wxa = new TaldevoWetherWarningInfoAnalyzer(
						stream);

				statusmsg = wxa.analyze();
				response.setWetherWarningInfoData(wxa.getWarningInfoData());
			}
			// No branch acts, so recognized and unexpected codes alike reach setResultAnalyze
			// unchanged.
			if (statusmsg.equals("0000")
					|| statusmsg.equals("CNCL")
					|| statusmsg.equals("0004")
					|| statusmsg.equals("0001")
					|| statusmsg.equals("0002")) {
				// 予期したレスポンス
			} else if (statusmsg.equals("0003")) {
				// ステータスはそのまま返す
			} else {
				// 予期しないレスポンス
			}
			this.response.setResultAnalyze(statusmsg);
		}
	}

	@Override
	public ApiResponseIF getResponse() {
		return this.response;
	}

}
