/*
 * Runs the vehicle-list call in the background. doInBackground creates a fresh response and
 * delegates to the base task. parseData decodes the body with the task's charset, parses it with
 * PersonCarDownloaderParser and stores the vehicle list on the response.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.util.List;

import jp.ne.taldevo.framework.bean.PersonCarInfo;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.PersonCarDownloaderParser;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 利用者車両取得APIタスククラスです。
 * 
 * 
 */
public class PersonCarDownloaderTask extends CertificationHttpTask<Void, PersonCarDownloaderResponse>{

	/**
	 * ﾒﾝﾊﾞ:	処理結果のレスポンス
	 */
	private PersonCarDownloaderResponse response;
	
	/**
	 * 非同期タスクの実処理を実装します。<br>
	 * executeメソッド呼び出し時に別スレッドで実行されます。<br>
	 * 
	 * @param params リクエストクラス（利用者車両取得API）
	 * @return 呼び出しAPIのレスポンスクラス
	 */
	@Override
	protected PersonCarDownloaderResponse doInBackground(ApiRequestIF... params) {
		// Created before the base-class work because parseData writes the parsed list into this
		// field.
		response = new PersonCarDownloaderResponse();
		super.doInBackground(params);
		
		return response;
	}

	/**
	 * レスポンス内容からパースした内容をレスポンスオブジェクトにセットします。<br>
	 * 
	 * @param bodyStream 処理完了時のレスポンスを格納したInputStream
	 * 
	 */
	@Override
	protected void parseData(InputStream bodyStream) throws Exception{
		// Exceptions from reading or parsing are not caught here and leave parseData through its
		// throws clause.
		String body = Utility.inputStreamToString(bodyStream, charset).toString();
		
		PersonCarDownloaderParser parser = new PersonCarDownloaderParser();
		parser.parse(body);
		List<PersonCarInfo> perCarList = parser.getData();		
		response.setPersonCarList(perCarList);
	}

	/**
	 * レスポンスオブジェクトを取得します。<br>
	 * 
	 * @return ApiResponseIF 呼び出しAPIのレスポンスクラス
	 */
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
