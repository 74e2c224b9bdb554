/*
 * Runs safety history registration in the background and reads one value from its body: the text
 * after STATUS= on a CRLF-separated KEY=VALUE line. doInBackground creates a fresh response before
 * the superclass work, and getResponse hands that response to SafetyHistoryInfoRegistration.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

public class SafetyHistoryInfoRegistrationTask extends CertificationHttpTask<Void, SafetyHistoryInfoRegistrationResponse>
{

	/** レスポンス */
	private SafetyHistoryInfoRegistrationResponse response;
	
	InputStream responseBodyStream;
	
	@Override
	protected SafetyHistoryInfoRegistrationResponse doInBackground(
			ApiRequestIF... params) {
		// Created before super.doInBackground, so parseData writes into this run's response.
		response = new SafetyHistoryInfoRegistrationResponse();
		super.doInBackground(params);
		return response;
	}
	
	
	/** (オーバーライド)レスポンスデータオブジェクトを返します。 */
	@Override
	public ApiResponseIF getResponse() {
		return (ApiResponseIF) response;
	}
	
	/********************************************************************
	 * (オーバーライド) APIから返されたレスポンスからボディを取り出します。
	 * 
	 * @param	is	InputStream
	 * @exception	Exception
	 *******************************************************************/
	@Override
	protected void parseData(InputStream is) throws Exception {
		super.parseData(is);
		// "NG" is set before the null check, so a missing body, or a body without STATUS, leaves
		// the result at "NG" and the manager sets apiResultCode -5.
		response.setResult("NG");
		if (is==null) return;
		String result = Utility.inputStreamToString(is, charset).toString();
		// Splits on "\r\n" only; a body with bare "\n" line ends is read as one line.
		String[] eachLineStr = result.split("\r\n");
		String key = "";                //フィールド
		String value = "";              //値
		for(int i=0; i<eachLineStr.length; i++)
		{
			//=で区切られているので
            String[] values = eachLineStr[i].split("=");
            // "STATUS=" splits to one element and is skipped, so an empty status keeps "NG". With
            // "STATUS=OK=1" only "OK" is kept.
            if(values.length<2) continue;
            
            key = values[0];
            // If STATUS appears more than once, the last value wins; other keys are ignored.
            value = values[1];
            
            //ステータス
            if("STATUS".equals(key))
                response.setResult(value);
		}
	}

	/********************************************************************
	 * responseBodyStreamのgetterです。
	 * @return InputStream
	 *******************************************************************/
	public InputStream getResponseBodyStream()
	{
		return this.responseBodyStream;
	}
	/********************************************************************
	 * responseBodyStreamのsetterです。
	 * @param responseBodyStream
	 *******************************************************************/
	public void setResponseBodyStream(InputStream responseBodyStream)
	{
		this.responseBodyStream = responseBodyStream;
	}

	
}
