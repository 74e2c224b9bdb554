/*
 * Sends the application request in the background and parses its JSON reply into a new
 * PurchaseOptionRegisterData. doInBackground makes a fresh response and data object, then runs the
 * base task, which hands the body stream to parseData. parseData reads status and the known keys
 * under result, and attaches the data only when result is present.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.bean.PurchaseOptionRegisterData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONObject;

public class PurchaseOptionRegisterTask extends CertificationHttpTask<Void, PurchaseOptionRegisterResponse>
{
	/**
	 * Only a zero-length body is rejected before JSON parsing.
	 */
	private static final int MINIMUM_LENGTH = 0;
	
	private PurchaseOptionRegisterResponse response;
	
	private final String STATUS       	= "status";
	private final String RESULT       	= "result";
	private final String ERROR_CODE   	= "error_code";
	private final String AVAILBLE     	= "available";
	private final String AVAILBLE_DATE  = "available_date";
	private final String START_DATE   	= "start_date";
	private final String SERVICE_ID     = "service_id";
	
	private PurchaseOptionRegisterData data;
	
	public PurchaseOptionRegisterTask() {
		
	}
	
	@Override
	protected PurchaseOptionRegisterResponse doInBackground(ApiRequestIF... arg0) 
	{
		this.response = new PurchaseOptionRegisterResponse();
		// Both the response and the data object start empty on each run.
		this.data = new PurchaseOptionRegisterData();
		
		//タスクを試行
		super.doInBackground(arg0);
		return response;
	}
	
	@Override
	protected void parseData(InputStream is) throws Exception 
	{
		String json = Utility.inputStreamToString(is, charset).toString();
		
		// 文字列チェック
		if (json == null || json.length() == MINIMUM_LENGTH)
		{
			// 最小サイズより小さい場合
			this.apiResultCode = -7;
			return;
		}
		
		JSONObject j = new JSONObject(json);
		JSONObject obj = new JSONObject();
		
		if (j.length() > 0)
		{
			// getString throws when status is absent, so a reply without it stops parsing here.
			data.setStatus(j.getString(STATUS));
			
			// The data is attached only inside this branch: {"status":"1"} with no result leaves
			// the response without data, even though status was read.
			if(!j.isNull(RESULT))
			{
				obj = j.getJSONObject(RESULT);
				
				// Keys not named by the constants are skipped. service_id comes from the reply
				// here; the request does not send it.
				for(int i=0; i<obj.names().length(); ++i)
				{
					if(ERROR_CODE.equals((obj.names().getString(i))))
					{
						data.setErrorCode(obj.getString(ERROR_CODE));
					}
					if(AVAILBLE.equals((obj.names().getString(i))))
					{
						data.setAvailable(obj.getString(AVAILBLE));
					}
					if(AVAILBLE_DATE.equals((obj.names().getString(i))))
					{
						data.setAvailable_date(obj.getString(AVAILBLE_DATE));
					}
					if(START_DATE.equals((obj.names().getString(i))))
					{
						data.setStart_date(obj.getString(START_DATE));
					}
					if(SERVICE_ID.equals((obj.names().getString(i))))
					{
						data.setService_id(obj.getString(SERVICE_ID));
					}
				}
				
				this.response.setPurchaseRegisterDatas(data);
			}
		}else{
			// {} is handled like an empty body: result code -7.
			this.apiResultCode = -7;
			return;
		}
	}
	
	@Override
	public ApiResponseIF getResponse()
	{
		return response;
	}
}
