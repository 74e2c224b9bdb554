/*
 * Runs the dealer list request through the certified HTTP base task and parses the JSON body into
 * MyDealerData beans, each with its list of MyDealerAfterService entries. doInBackground creates
 * the response holder, and parseData checks the X-Api-Status header. On "1" it parses the dealers
 * array. On any other value it stores the X-Api-Error-Code header and sets apiResultCode to -5,
 * which MyDealersGetManager treats as its failure case. The response field is shared by these
 * steps and handed out by getResponse.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.MyDealerAfterService;
import jp.ne.taldevo.framework.bean.MyDealerData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDealersGetTask extends
		CertificationHttpTask<Void, MyDealersGetResponse> {

	private MyDealersGetResponse response;
	
	public static final String KEY_STATUS_CODE_SUCCESS = "1";
	public static final String KEY_STATUS_CODE_FAIL = "0";
	
	private static final String KEY_HEAD_ERROR_CODE = "X-Api-Error-Code";
	private static final String KEY_HEAD_RESULT = "X-Api-Status";
	
	private static final String KEY_DEALERS = "dealers";
	private static final String KEY_PRODUCT_OWN_ID = "product_own_id";
	private static final String KEY_HANSHA_CODE = "hansha_code";
	private static final String KEY_KYOTEN_CODE = "kyoten_code";
	private static final String KEY_DEALER_NAME = "dealer_name";
	private static final String KEY_LAT = "lat";
	private static final String KEY_LON = "lon";
	private static final String KEY_ADDRESS = "address";
	private static final String KEY_PHONE = "phone";
	private static final String KEY_AVAILABLE = "available";
	private static final String KEY_CONTACT_FLG = "contact_flg";
	private static final String KEY_URL = "url";
	private static final String KEY_TANTO_NAME = "tanto_name";
	private static final String KEY_TANTO_TEL = "tanto_tel";
	private static final String KEY_MEMO = "memo";
	
	private static final String KEY_AFTER_SERVICE = "after_service";
	
	private static final String KEY_SERVICE_KBN = "service_kbn";
	private static final String KEY_COURSE_NAME = "course_name";
	private static final String KEY_EXPIRE_DATE = "expire_date";
	

	@Override
	protected MyDealersGetResponse doInBackground(ApiRequestIF... params) {
		
		// Must exist before the base class work starts, because parseData reads its HTTP response
		// and stores results in it.
		response = new MyDealersGetResponse();
		
		super.doInBackground(params);
		
		return response;
	}
	
	@Override
	protected void parseData(InputStream inputStream) throws Exception {
		
		super.parseData(inputStream);
		
		if (inputStream != null) {
			
			Header[] headers = response.getHttpResponse().getHeaders(KEY_HEAD_RESULT);
			
			// Only the first X-Api-Status header is read, and at least one is expected.
			String returnCode = headers[0].getValue();
			
			// The body is read before the status check, so the stream is consumed on both outcomes
			// even though only success parses it.
			String responseStr = Utility.inputStreamToString(inputStream,charset).toString();
			
			if (returnCode.equals(KEY_STATUS_CODE_SUCCESS)) {
				
				JSONObject json = new JSONObject(responseStr);
			
				// Without a dealers key this list stays empty, so the manager receives an empty
				// list rather than null.
				List<MyDealerData> myShops = new ArrayList<MyDealerData>();
				
				if (json.has(KEY_DEALERS)) {
					
					JSONArray ar = json.getJSONArray(KEY_DEALERS);
					
					for (int i=0; i<ar.length(); i++) {
						
						MyDealerData myShop = new MyDealerData();
						
						JSONObject obj = ar.getJSONObject(i);
						
						// Every scalar field follows the same rule: it is copied only when the key
						// exists and its string is non-empty, otherwise the bean keeps its
						// default. For example, {"dealer_name":"A","lat":""} sets the name and
						// leaves lat unset. lat and lon are kept as strings.
						if (obj.has(KEY_PRODUCT_OWN_ID) && nullChecker(obj.getString(KEY_PRODUCT_OWN_ID))) {
							myShop.setProductOwnId(obj.getString(KEY_PRODUCT_OWN_ID));
						}
						
						if (obj.has(KEY_HANSHA_CODE) && nullChecker(obj.getString(KEY_HANSHA_CODE))) {
							myShop.setHanshaCode(obj.getString(KEY_HANSHA_CODE));
						}
						
						if (obj.has(KEY_KYOTEN_CODE) && nullChecker(obj.getString(KEY_KYOTEN_CODE))) {
							myShop.setKyotenCode(obj.getString(KEY_KYOTEN_CODE));
						}
						
						if (obj.has(KEY_DEALER_NAME) && nullChecker(obj.getString(KEY_DEALER_NAME))) {
							myShop.setDealerName(obj.getString(KEY_DEALER_NAME));
						}
						
						if (obj.has(KEY_LAT) && nullChecker(obj.getString(KEY_LAT))) {
							myShop.setLat(obj.getString(KEY_LAT));
						}
						
						if (obj.has(KEY_LON) && nullChecker(obj.getString(KEY_LON))) {
							myShop.setLon(obj.getString(KEY_LON));
						}
						
						if (obj.has(KEY_ADDRESS) && nullChecker(obj.getString(KEY_ADDRESS))) {
							myShop.setAddress(obj.getString(KEY_ADDRESS));
						}
						
						if (obj.has(KEY_PHONE) && nullChecker(obj.getString(KEY_PHONE))) {
							myShop.setPhone(obj.getString(KEY_PHONE));
						}
						
						if (obj.has(KEY_AVAILABLE) && nullChecker(obj.getString(KEY_AVAILABLE))) {
							myShop.setAvailable(obj.getString(KEY_AVAILABLE));
						}
						
						if (obj.has(KEY_CONTACT_FLG) && nullChecker(obj.getString(KEY_CONTACT_FLG))) {
							myShop.setContactFlg(obj.getString(KEY_CONTACT_FLG));
						}
						
						if (obj.has(KEY_URL) && nullChecker(obj.getString(KEY_URL))) {
							myShop.setUrl(obj.getString(KEY_URL));
						}
						
						if (obj.has(KEY_TANTO_NAME) && nullChecker(obj.getString(KEY_TANTO_NAME))) {
							myShop.setTantoName(obj.getString(KEY_TANTO_NAME));
						}
						
						if (obj.has(KEY_TANTO_TEL) && nullChecker(obj.getString(KEY_TANTO_TEL))) {
							myShop.setTantoTel(obj.getString(KEY_TANTO_TEL));
						}
						
						if (obj.has(KEY_MEMO) && nullChecker(obj.getString(KEY_MEMO))) {
							myShop.setMemo(obj.getString(KEY_MEMO));
						}
						
						// An absent after_service key leaves the bean's after-service list unset,
						// while an empty array sets an empty list.
						if (obj.has(KEY_AFTER_SERVICE)) {
							
							JSONArray afterOrg = obj.getJSONArray(KEY_AFTER_SERVICE);
							
							List<MyDealerAfterService> afterList = convertAfterService(afterOrg);
							
							myShop.setAfterInfo(afterList);
							
						}
						
						myShops.add(myShop);
						
					}
				}
				
				// Set only on success; on failure the dealer list in the response stays null.
				response.setMyDealerInfo(myShops);
				
				
			} else {
				
				// The failure code is taken from the first X-Api-Error-Code header, not from the
				// body.
				response.setErrorCode(response.getHttpResponse().getHeaders(KEY_HEAD_ERROR_CODE)[0].getValue());
				
				apiResultCode = -5;
			}	
			
			// Stored for both outcomes, since the manager copies the status in either case.
			response.setStatus(returnCode);			
		}
	}
	
	/**
	 * Builds one MyDealerAfterService per element, in array order. It maps service_kbn to
	 * setMemoKbn, course_name to setMemoName and expire_date to setRemindDate, each under the same
	 * present-and-non-empty rule. The expire date is kept as the server's string.
	 */
	private List<MyDealerAfterService> convertAfterService(JSONArray json) throws JSONException {
		
		List<MyDealerAfterService> afterList = new ArrayList<MyDealerAfterService>();
		
		for (int i=0; i<json.length(); i++){
			
			MyDealerAfterService info = new MyDealerAfterService();
			
			JSONObject obj = json.getJSONObject(i);
			
			if (obj.has(KEY_SERVICE_KBN) && nullChecker(obj.getString(KEY_SERVICE_KBN))) {
				info.setMemoKbn(obj.getString(KEY_SERVICE_KBN));
			}
			
			if (obj.has(KEY_COURSE_NAME) && nullChecker(obj.getString(KEY_COURSE_NAME))) {
				info.setMemoName(obj.getString(KEY_COURSE_NAME));
			}
			
			if (obj.has(KEY_EXPIRE_DATE) && nullChecker(obj.getString(KEY_EXPIRE_DATE))) {
				info.setRemindDate(obj.getString(KEY_EXPIRE_DATE));
			}
			
			afterList.add(info);

		}
		
		return afterList;
	}
	
	/**
	 * Stringが空かどうかのチェック<br>
	 * @param str	チェックする文字列
	 * @return		true:文字列あり	false:存在しない
	 */
	private boolean nullChecker(String str) {
		boolean result = false;
		// Only null and "" fail the check; a blank string such as " " counts as present.
		if(str != null && str.length() > 0) {
			result = true;
		}
		return result;
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
	


}
