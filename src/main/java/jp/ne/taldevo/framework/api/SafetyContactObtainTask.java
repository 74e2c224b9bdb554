/*
 * Runs the safety-contact fetch in the background and parses its plain-text body, with one
 * KEY=VALUE pair per CRLF-separated line, into a SafetyContactObtainData. doInBackground creates a
 * fresh response before the superclass work, so parseData fills the current response.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.bean.SafetyContactObtainData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

public class SafetyContactObtainTask extends CertificationHttpTask<Void, SafetyContactObtainResponse>
{

	/** レスポンス */
	private SafetyContactObtainResponse response;
	
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	@Override
	protected SafetyContactObtainResponse doInBackground(
			ApiRequestIF... params) {
		response = new SafetyContactObtainResponse();
		super.doInBackground(params);
		return response;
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
		// Defaults are set first, so a null body or a body with no known keys still yields a data
		// object with empty strings and intensity 0.
		SafetyContactObtainData safetyData = new SafetyContactObtainData();
		safetyData.setEarthquakePlace("");
		safetyData.setIntensity(0);
		safetyData.setOccurrenceTime("");
		safetyData.setStatus("");
		if (is==null) {
			response.setSafetyData(safetyData);
			return;
		}
		String body = Utility.inputStreamToString(is, charset).toString();
		// Splits on "\r\n" only, so a body that uses bare "\n" line ends is treated as a single
		// line.
		String[] eachLineStr = body.split("\r\n");
		String key = null;				//フィールド
		String value = null;			//値
		for(int i=0; i<eachLineStr.length; i++)
		{
			//=で区切られているので
			String[] values = eachLineStr[i].split("=");
			// A line without '=' gives one element and is skipped. So does "STATUS=", because
			// split drops the trailing empty string. For "CENTER_NAME=a=b" split gives three parts
			// and only "a" is kept.
			if(values.length<2)
				continue;

			key = values[0];
			// Unknown keys are ignored, and a repeated key keeps its last value. A non-numeric
			// INTENSITY makes parseInt throw, which leaves parseData before the data is stored.
			value = values[1];
			
			//ステータス
			if("STATUS".equals(key))
				safetyData.setStatus(value);
			//安否情報生成日時
			if("GEN_TIME".equals(key))
				safetyData.setOccurrenceTime(value);
			//地震場所中心地名
			if("CENTER_NAME".equals(key))
				safetyData.setEarthquakePlace(value);
			//震度
			if("INTENSITY".equals(key))
				safetyData.setIntensity(Integer.parseInt(value));
			
		}
		
		response.setSafetyData(safetyData);
	}

}
