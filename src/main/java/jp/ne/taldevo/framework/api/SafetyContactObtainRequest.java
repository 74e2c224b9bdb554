/*
 * Builds the request for the safety-contact fetch, which sends no parameters of its own:
 * getRequest clears all headers and returns whatever CertificationHttpRequest builds from the URI
 * and the authentication that the manager set up.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.client.methods.HttpUriRequest;

/********************************************************************
 * 安否情報APIのリクエスト処理クラス
 * 									
 *******************************************************************/
public class SafetyContactObtainRequest extends CertificationHttpRequest
{
	
	/********************************************************************
	 * (オーバーライド)リクエストオブジェクトを返します。
	 * 
	 * @return	HttpUriRequest
	 *******************************************************************/
	@Override
	public HttpUriRequest getRequest() 
	{
		//ヘッダを全削除
		removeAllHeader();

		return super.getRequest();
	}
	
}
