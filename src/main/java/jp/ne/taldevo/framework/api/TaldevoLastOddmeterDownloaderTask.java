/*
 * Performs the odometer request in the background and parses the body as TSV. doInBackground
 * creates the response before the base method runs, because parseData fills it in. parseData
 * decodes the body as UTF-8, parses it with TaldevoLastOddmeterDownloaderParser, and stores the
 * value only for the two success statuses.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoLastOddmeterDownloaderParser;
import jp.ne.taldevo.framework.sax.TsvParser;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 前回積算距離のTaskクラス
 */
public class TaldevoLastOddmeterDownloaderTask extends CertificationHttpTask<Void,TaldevoLastOddmeterDownloaderResponse>{

	public TaldevoLastOddmeterDownloaderTask() {
		super();
	}

	/** TaldevoLastOddmeterDownloaderResponse */
	private TaldevoLastOddmeterDownloaderResponse response;

	@Override
	protected TaldevoLastOddmeterDownloaderResponse doInBackground(ApiRequestIF... request) {

		// 結果受け取りオブジェクト生成
		response = new TaldevoLastOddmeterDownloaderResponse();

		// 基底クラスのメソッド呼び出し
		super.doInBackground(request);

		return response;
	}

	@Override
	protected void parseData(InputStream responseData) throws Exception {

		// ResponseDataを文字列へ
		String resStr;

		resStr = Utility.inputStreamToString(responseData, "UTF-8").toString();

		// パーサー
		TaldevoLastOddmeterDownloaderParser parser = new TaldevoLastOddmeterDownloaderParser();
		parser.parse(resStr);

		// The status is logged before the switch, so every parse outcome appears in the log.
		final TsvParser.TaldevoTsvParserStatus status = parser.getStatus();

		// ログ吐き出し
		LogO.t("TSV result:" + status);

		// 正常に終了した場合
		switch(status) {
		// Both success variants, including SuccessUpdate, copy the value; any other status sets
		// apiResultCode to -7 and leaves lastOddMeter null.
		case TaldevoTsvParserStatusSuccessUpdate:
		case TaldevoTsvParserStatusSuccess:
			// データセットを行う
			response.setLastOddMeter(parser.getLastOddMeter());
			break;

		default:
			// エラー
			apiResultCode = -7;
			break;
		}
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
