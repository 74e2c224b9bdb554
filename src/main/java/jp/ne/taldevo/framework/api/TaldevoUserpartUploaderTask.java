/*
 * Runs the user part upload call as an asynchronous task and keeps the parsed result.
 * doInBackground makes a new response object before handing the requests to the base task. The
 * overridden parseData turns the reply body into text with the base class charset, parses it, sets
 * a failure result code when needed and stores the part value in that object. getResponse returns
 * the same object.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoUserpartUploaderParser;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * ユーザー部品情報アップロードAPIへのリクエストから返されたレスポンスを格納したレスポンスインスタンスを内部で保持し、また、
 * 非同期で通信を行うためタスククラスとする。
 */
public class TaldevoUserpartUploaderTask extends CertificationHttpTask<Void, TaldevoUserpartUploaderResponse> {

	/** Internaviサーバーからのレスポンスを保存<p> */
	private TaldevoUserpartUploaderResponse response;
	
	/**
	 * 通信処理を非同期で実行する
	 * 
	 * @param arifs アップロードリクエストが渡される
	 * @return response レスポンス
	 */
	@Override
	protected TaldevoUserpartUploaderResponse doInBackground(ApiRequestIF... arifs) {
		
		// Created before the base call so parseData has an object to write into; each run replaces
		// the previous response.
		response = new TaldevoUserpartUploaderResponse();

		super.doInBackground(arifs);
		
		return response;
	}
	
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.CertificationHttpTask#parseData(java.io.InputStream)
	 */
	@Override
	protected void parseData(InputStream is) throws Exception{
		// With no stream, result code -7 is set and the response keeps a null partKbn.
		if(null == is){
			// httpレスポンスなし系エラーの設定
			apiResultCode = -7;
			
			LogO.t(this, "HTTPレスポンスなしエラー");
			return;
		}
		
		// InputStreamのバイナリデータをApi・サーバ既定のCharsetで文字列に戻す
		
		String data = Utility.inputStreamToRawString(is, charset);
		
		TaldevoUserpartUploaderParser parser = new TaldevoUserpartUploaderParser();	// パーサ
		parser.parse(data);
		
		// Both success statuses leave the result code as it is; any other status sets -5.
		switch(parser.getStatus()){
		case TaldevoTsvParserStatusSuccess:
		case TaldevoTsvParserStatusSuccessUpdate:
			break;
		default:
			apiResultCode = -5;
			break;
		}

		// Stored whatever the parse status, so a failed parse still writes the parser's data.
		response.setPartKbn(parser.getData());
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.CertificationHttpTask#getResponse()
	 */
	
	@Override
	public ApiResponseIF getResponse() {
		// Null until doInBackground has run once.
		return response;
	}
	
}
