/*
 * Runs the service-state request in the background and turns the JSON reply into the caller's data
 * object. doInBackground makes a fresh response and hands off to the base task, which passes the
 * body stream to parseData. parseData writes the top-level status and every known key under result
 * into the object given to the constructor, then attaches that object to the response. An empty
 * body or {} sets result code -7 and leaves no data attached.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.bean.PurchaseOptionManagerData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.PurchaseOptionJsonParser;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONObject;

public class PurchaseOptionManagerTask<T> extends CertificationHttpTask<Void, PurchaseOptionManagerResponse>
{
	/**
	 * Only a zero-length body is rejected here; any non-empty text goes on to the JSON parser.
	 */
	private static final int MINIMUM_LENGTH = 0;
	
	private PurchaseOptionManagerResponse<T> response;
	
	/**
	 * Parses the usufruct, extend and total lists; each parse receives the whole result object.
	 */
	PurchaseOptionJsonParser jUtil = new PurchaseOptionJsonParser();
	
	private final String STATUS       = "status";
	private final String RESULT       = "result";
	private final String ERROR_CODE   = "error_code";
	private final String AVAILBLE     = "available";
	private final String AVAILBLE_DATE   = "available_date";
	private final String START_DATE   = "start_date";
	private final String REASON       = "reason";
	private final String USUFRUCT     = "usufruct";
	private final String EXTEND       = "extend";
	private final String TOTAL        = "total";
	
	private T data;
	
	public PurchaseOptionManagerTask(T data)
	{
		this.data = data;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected PurchaseOptionManagerResponse<T> doInBackground(ApiRequestIF... params)
	{
		// Created before the base call, so each run starts with an empty response for parseData to
		// fill.
		this.response = new PurchaseOptionManagerResponse();
		// タスクを試行
		super.doInBackground(params);
		
		return this.response;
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
		
		// A body that is not a JSON object makes this constructor throw, and the exception
		// propagates out of parseData.
		JSONObject j = new JSONObject(json);
		JSONObject obj = new JSONObject();
		
		if (j.length() > 0)
		{
			((PurchaseOptionManagerData)data).setStatus(j.getString(STATUS));
			
			// A missing or null result leaves only status set, e.g. {"status":"0"}.
			if(!j.isNull(RESULT))
			{
				obj = j.getJSONObject(RESULT);
				
				// Walks each key of result and copies the ones named by the constants; unknown
				// keys are skipped.
				for(int i=0; i<obj.names().length(); ++i)
				{
					if(ERROR_CODE.equals((obj.names().getString(i))))
					{
						((PurchaseOptionManagerData)data).setErrorCode(obj.getString(ERROR_CODE));
					}
					if(AVAILBLE.equals((obj.names().getString(i))))
					{
						((PurchaseOptionManagerData)data).setAvailable(obj.getString(AVAILBLE));
					}
					if(AVAILBLE_DATE.equals((obj.names().getString(i))))
					{
						((PurchaseOptionManagerData)data).setAvailable_date(obj.getString(AVAILBLE_DATE));
					}
					if(START_DATE.equals((obj.names().getString(i))))
					{
						((PurchaseOptionManagerData)data).setStart_date(obj.getString(START_DATE));
					}
					if(REASON.equals((obj.names().getString(i))))
					{
						((PurchaseOptionManagerData)data).setReason_id(obj.getString(REASON));
					}
					if(USUFRUCT.equals((obj.names().getString(i))))
					{
						((PurchaseOptionManagerData)data).setUsufruct_list(jUtil.parseJsonToUsufructBean(obj));
					}
					if(EXTEND.equals((obj.names().getString(i))))
					{
						((PurchaseOptionManagerData)data).setExtend_list(jUtil.parseJsonToExtendBean(obj));
					}
					if(TOTAL.equals((obj.names().getString(i))))
					{
						((PurchaseOptionManagerData)data).setTotal_list(jUtil.parseJsonToTotalBean(obj));
					}
				}
			}
			// Attached even when result was absent, so a reply carrying only status still reaches
			// the manager.
			this.response.setPurchaseOptionDatas(data);
			
		}else{
			// {} is treated like an empty body: code -7 and no data attached.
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
