/*
 * Background task that parses the ranking response as XML with a SAX handler and sets the result
 * code from the parsed status. doInBackground creates a fresh response before running the base
 * task, and parseData fills it from the handler. getResponse hands the same object to the
 * downloader.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoEcoRankingMaxNenpiDataDownloaderSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * 最高燃費ランキング取得
 * 
 */
public class TaldevoEcoRankingMaxNenpiDataDownloaderTask extends
		CertificationHttpTask<Void, TaldevoEcoRankingMaxNenpiDataDownloaderResponse> {

	/** レスポンス */
	private TaldevoEcoRankingMaxNenpiDataDownloaderResponse response;

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.ne.taldevo.framework.connect.CertificationHttpTask#doInBackground(jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF[])
	 */
	@Override
	protected TaldevoEcoRankingMaxNenpiDataDownloaderResponse doInBackground(
			ApiRequestIF... reqs) {

		response = new TaldevoEcoRankingMaxNenpiDataDownloaderResponse();
		super.doInBackground(reqs);
		return response;
	}

	/**
	 * 情報パースを行う。 レスポンス情報を内部変数に設定する。
	 * 
	 * @param is
	 *            HTTPコンテンツ
	 * @throws Exception
	 *             メッセージ解析時の例外
	 */
	@Override
	protected void parseData(InputStream is) throws Exception {

		// A missing stream sets -7 and leaves every response field null.
		if (is == null) {
			// HTTPレスポンスなし
			apiResultCode = -7;
			LogO.t(this, "HTTPレスポンスなしエラー");
			return;
		}

		// XMLParserを生成
		SAXParser sp = SAXParserFactory.newInstance().newSAXParser();
		XMLReader parser = sp.getXMLReader();
		// 外部エンティティは読み込まない
		parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		// ハンドラを生成し、パーサにセットする
		TaldevoEcoRankingMaxNenpiDataDownloaderSax xmlh = new TaldevoEcoRankingMaxNenpiDataDownloaderSax();
		parser.setContentHandler(xmlh);

		// The body is read fully into a string using the charset field inherited from the base
		// task, then parsed from memory.
		String xmlData = Utility.inputStreamToRawString(is, charset);
		StringReader reader = new StringReader(xmlData);

		// パースの実行（戻り値はない）
		parser.parse(new InputSource(reader));

		// Handler values are copied whatever the status, so the error code and messages reach the
		// downloader on failure as well.
		response.setStatus(xmlh.getStatus());
		response.setErrorCode(xmlh.getErrorCode());
		response.setErrorMessage(xmlh.getErrorMessage());
		response.setUserMessage(xmlh.getUserMessage());
		response.setNenpiDatas(xmlh.getNenpiDatas());

		// Only the Success status gives 0; every other status, including Empty and LoginError,
		// gives -5, so the downloader then skips the list.
		if (xmlh.getStatus() == TaldevoEcoRankingMaxNenpiDataDownloader.TaldevoEcoRankingMaxNenpiDataDownloaderStatus.TaldevoEcoRankingMaxNenpiDataDownloaderStatusSuccess) {
			apiResultCode = 0;
		} else {
			apiResultCode = -5;
		}
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.ne.taldevo.framework.connect.CertificationHttpTask#getResponse()
	 */
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

}
