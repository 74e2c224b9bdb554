/*
 * Builds the service application request. Headers are cleared, the base class creates the request,
 * and for POST the purchase date, terminal ID, item ID, signature and signed data are form-encoded
 * as the body in UTF-8. PurchaseOptionRegister sets every field and the method type before the
 * task runs.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

public class PurchaseOptionRegisterRequest extends CertificationHttpRequest
{
	/** 購入日 */
	private String purchase_date;
	/** 端末ID */
	private String terminal_id;
	/** アイテムID */
	private String item_id;
	/** 署名 */
	private String signature;
	/** 署名対象データ */
	private String signed_data;
	
	/**
	 * Form keys in the body; each one is named after the field whose value it carries.
	 */
	private static String KEY_TERMINAL_ID = "terminal_id";
	private static String KEY_ITEM_ID = "item_id";
	private static String KEY_PURCHASE_DATE = "purchase_date";
	private static String KEY_SIGNATURE = "signature";
	private static String KEY_SIGNED_DATA = "signed_data";
	
	@Override
	public HttpUriRequest getRequest()
	{
		//すべてのヘッダーを削除（認証時とユーザーIDが変わる場合を考慮）
		removeAllHeader();
		
		// The body is attached only for POST. The cast to HttpPost relies on the base class
		// returning that type for POST.
		HttpUriRequest req = super.getRequest();
		
		if (methodType == CertificationHttpRequest.MethodType.POST)
		{
			// All five pairs are added on every call, including the optional ones the caller never
			// set. The body follows this order: purchase_date, terminal_id, item_id, signature,
			// signed_data.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			
			//必須
			nameValuePairs.add(new BasicNameValuePair(KEY_PURCHASE_DATE, purchase_date));
			//必須
			nameValuePairs.add(new BasicNameValuePair(KEY_TERMINAL_ID, terminal_id));
			//任意
			nameValuePairs.add(new BasicNameValuePair(KEY_ITEM_ID, item_id));
			//任意
			nameValuePairs.add(new BasicNameValuePair(KEY_SIGNATURE, signature));
			//任意
			nameValuePairs.add(new BasicNameValuePair(KEY_SIGNED_DATA, signed_data));
			
			// UrlEncodedFormEntity percent-encodes each value, so characters such as + or / in the
			// signature are escaped in the body.
			try 
			{
				// setEntity
				((HttpPost)req).setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			} 
			catch (UnsupportedEncodingException e) 
			{
				// On an encoding failure only a warning is logged, and the request is returned
				// with no body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return req;
	}
	
	public String getPurchaseDate() 
	{
		return purchase_date;
	}
	
	public void setPurchaseDate(String purchase_date) 
	{
		this.purchase_date = purchase_date;
	}
	
	public String getTerminalId() 
	{
		return terminal_id;
	}
	
	public void setTerminalId(String terminal_id) 
	{
		this.terminal_id = terminal_id;
	}
	
	public String getItemId() 
	{
		return item_id;
	}
	
	public void setItemId(String item_id) 
	{
		this.item_id = item_id;
	}
	
	public String getSigunature() 
	{
		return signature;
	}
	
	public void setSignature(String signature) 
	{
		this.signature = signature;
	}
	
	public String getSignedData() 
	{
		return signed_data;
	}
	
	public void setSignedData(String signed_data) 
	{
		this.signed_data = signed_data;
	}
}
