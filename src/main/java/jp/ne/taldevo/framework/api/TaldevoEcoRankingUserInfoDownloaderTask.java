/*
 * Downloads the eco ranking user info as XML on a background task and fills a
 * TaldevoEcoRankingUserInfoDownloaderResponse with it. doInBackground creates the response before
 * passing the request to the base class, and parseData fills it through a SAX handler and sets
 * apiResultCode. The code is 0 on success and -7 when there is no stream. It is -5 when the server
 * reports a non-success status or when the car colour name and id lists differ in size.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.bean.TaldevoEcoRankingUserInfo;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoEcoRankingUserInfoDownloaderSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * 燃費向上ランキングユーザー情報取得APIタスククラス
 *
 */
public class TaldevoEcoRankingUserInfoDownloaderTask extends CertificationHttpTask<Void, TaldevoEcoRankingUserInfoDownloaderResponse>
{
	private TaldevoEcoRankingUserInfoDownloaderResponse response;

	/*
	 * バックグランド処理
	 * @return TaldevoEcoRankingUserInfoDownloaderResponse
	 * @see jp.ne.taldevo.framework.connect.HttpTask#doInBackground(jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF[])
	 */
	@Override
	protected TaldevoEcoRankingUserInfoDownloaderResponse doInBackground(ApiRequestIF... requests)
	{
		// parseData writes into this field, so it must exist before super.doInBackground runs the
		// request.
		response = new TaldevoEcoRankingUserInfoDownloaderResponse();
		super.doInBackground(requests);

		return response;
	}
	
	/*
	 * 結果データのコールバック
	 * @see jp.ne.taldevo.framework.connect.HttpTask#parseData(java.io.InputStream)
	 */
	@Override
	protected void parseData(InputStream is) throws Exception {
		// With no body nothing is parsed, and the response's status, error and user info fields
		// stay null.
		if(is == null) {
			// レスポンスなし
			apiResultCode = -7;
			LogO.t(this, "HTTPレスポンスなしエラー");
			return;
		}
		// インスタンス生成
		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser sp = spf.newSAXParser();
		XMLReader xr = sp.getXMLReader();

		// 外部エンティティを無効化
		xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
		// With both external entity features off, the reader does not fetch outside resources that
		// a DTD in the body names.
		xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		// パーサクラス生成
		TaldevoEcoRankingUserInfoDownloaderSax sax = new TaldevoEcoRankingUserInfoDownloaderSax();

		// イベントハンドラ登録
		xr.setContentHandler(sax);

		// InputStreamのフォーマットを統一する。(<?xml ... ?>から始まるように修正)
		String line = Utility.inputStreamToRawString(is, charset);	
		// The body is decoded with the task's charset before parsing. The reader then gets
		// characters, not bytes, so an encoding named in the XML declaration plays no part in
		// decoding.
		StringReader reader = new StringReader(line);
		//形式を変えた文字列を渡す
		xr.parse(new InputSource(reader));
		
		// データの取得
		response.setStatus(sax.getStatus());
		// Error code and message are copied before the status check, so callers see them on
		// failure too.
		response.setErrorCode(sax.getErrorCode());
		response.setErrorMessage(sax.getErrorMessage());
		response.setUserInfo(sax.getUserInfo());
		
		// apiResultCodeの設定
		if (sax.getStatus() == TaldevoEcoRankingUserInfoDownloader.TaldevoEcoRankingUserInfoDownloaderStatus.TaldevoEcoRankingUserInfoDownloaderStatusSuccess ) {
			// 取得成功時
			apiResultCode = 0;
			TaldevoEcoRankingUserInfo userInfo = sax.getUserInfo();
			// 車色マスタのデータ数が不正な場合（異常終了）
			if ( userInfo.getCarColorNameMaster().size() != userInfo.getCarColorIdMaster().size() ){
				// The colour lists are paired by index. For example, three names and two ids give
				// -5, and the status is overwritten to Error although the server reported success.
				apiResultCode = -5;
				// エラーのステータス値を設定する
				response.setStatus(TaldevoEcoRankingUserInfoDownloader.TaldevoEcoRankingUserInfoDownloaderStatus.TaldevoEcoRankingUserInfoDownloaderStatusError );
			}
		}
		else {
			// 取得失敗時
			apiResultCode = -5;
		}
	}
		
	/**
	 * Returns the object built in doInBackground, or null before the task has run.
	 */
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
