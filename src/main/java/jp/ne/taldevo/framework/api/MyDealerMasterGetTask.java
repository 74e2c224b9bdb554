/*
 * Fetches a dealer master list through the certified HTTP base task and turns the JSON body into
 * MyDealerMaster beans, each with its own course list. doInBackground creates the response holder
 * and then hands off to the base class. parseData reads the X-Api-Status header from that holder's
 * HTTP response. On status "1" it parses the body; on any other value it records the
 * X-Api-Error-Code header and sets apiResultCode to -5. The same response field is filled by these
 * steps and returned by getResponse.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.MyDealerCourseInfo;
import jp.ne.taldevo.framework.bean.MyDealerMaster;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDealerMasterGetTask extends
		CertificationHttpTask<Void, MyDealerMasterGetResponse> {

	private MyDealerMasterGetResponse response;
	
	public static final String KEY_STATUS_CODE_SUCCESS = "1";
	public static final String KEY_STATUS_CODE_FAIL = "0";
	
	private static final String KEY_HEAD_ERROR_CODE = "X-Api-Error-Code";
	private static final String KEY_HEAD_RESULT = "X-Api-Status";
	
	private static final String KEY_AFTER_SERVICE = "after_service";
		
	private static final String KEY_KBN = "kbn";
	private static final String KEY_SERVICE_NAME = "name";
	
	private static final String KEY_COURSE = "course";
	private static final String KEY_ID = "id";
	private static final String KEY_COURSE_NAME = "name";
	
	@Override
	protected MyDealerMasterGetResponse doInBackground(ApiRequestIF... params) {
		
		// A fresh holder is made for each run. It must exist before the base class work starts,
		// because parseData reads its HTTP response and stores results in it.
		response = new MyDealerMasterGetResponse();
		
		super.doInBackground(params);
		
		return response;
	}
	
	@Override
	protected void parseData(InputStream inputStream) throws Exception {
		
		super.parseData(inputStream);
		
		if (inputStream != null) {
			
			// Only the first X-Api-Status header is used, and at least one is expected to be
			// present.
			Header[] headers = response.getHttpResponse().getHeaders(KEY_HEAD_RESULT);
			
			String returnCode = headers[0].getValue();
			if (returnCode.equals(KEY_STATUS_CODE_SUCCESS)) {
				
				// This local String shadows the response field, which is why the holder is reached
				// through this.response below. The body is read only on the success path.
				String response = Utility.inputStreamToString(inputStream,charset).toString();
				
				JSONObject json = new JSONObject(response);
			
				List<MyDealerMaster> servicePoints = new ArrayList<MyDealerMaster>();
				
				// Without an after_service key the list stays empty rather than null, so callers
				// still receive an empty list.
				if (json.has(KEY_AFTER_SERVICE)) {
					
					JSONArray ar = json.getJSONArray(KEY_AFTER_SERVICE);
					
					for (int i=0; i<ar.length(); i++) {
						
						MyDealerMaster servicePoint = new MyDealerMaster();
						
						JSONObject obj = ar.getJSONObject(i);
						
						// A key is copied only when it is present and its string is non-empty. For
						// example, {"kbn":"","name":"X"} yields a bean with name X and kbn left
						// unset.
						if (obj.has(KEY_KBN) && nullChecker(obj.getString(KEY_KBN))) {
							servicePoint.setKbn(obj.getString(KEY_KBN));
						}
						
						if (obj.has(KEY_SERVICE_NAME) && nullChecker(obj.getString(KEY_SERVICE_NAME))) {
							servicePoint.setName(obj.getString(KEY_SERVICE_NAME));
						}
						
						if(obj.has(KEY_COURSE)) {
							
							JSONArray courseOrg = obj.getJSONArray(KEY_COURSE);
							
							List<MyDealerCourseInfo> courseList = convertCourse(courseOrg);
							
							servicePoint.setCourseInfo(courseList);
							
						}
						
						servicePoints.add(servicePoint);
						
						
					}
				}
				
				this.response.setMyDealerMasterInfo(servicePoints);
				
				
			} else {
				
				// On the failure path the body is never read. The code comes from the first
				// X-Api-Error-Code header, and -5 flags an API-level failure to the caller.
				this.response.setErrorCode(this.response.getHttpResponse().getHeaders(KEY_HEAD_ERROR_CODE)[0].getValue());
				
				apiResultCode = -5;
			}	
			
			// The status is stored for both outcomes, so it holds "1" or whatever failure value
			// the server sent.
			this.response.setStatus(returnCode);			
		}
	}
	
	/**
	 * Builds one MyDealerCourseInfo per array element, in array order, with id and name copied
	 * under the same present-and-non-empty rule. An empty array gives an empty list.
	 */
	private List<MyDealerCourseInfo> convertCourse(JSONArray json) throws JSONException {
		
		List<MyDealerCourseInfo> courseList = new ArrayList<MyDealerCourseInfo>();
		
		for (int i=0; i<json.length(); i++){
			
			MyDealerCourseInfo info = new MyDealerCourseInfo();
			
			JSONObject obj = json.getJSONObject(i);
			
			if (obj.has(KEY_ID) && nullChecker(obj.getString(KEY_ID))) {
				info.setCourseId(obj.getString(KEY_ID));
			}
			
			if (obj.has(KEY_COURSE_NAME) && nullChecker(obj.getString(KEY_COURSE_NAME))) {
				info.setCourseName(obj.getString(KEY_COURSE_NAME));
			}
			
			courseList.add(info);
		}
		
		return courseList;
	}
	
	/**
	 * Stringが空かどうかのチェック<br>
	 * @param str	チェックする文字列
	 * @return		true:文字列あり	false:存在しない
	 */
	private boolean nullChecker(String str) {
		boolean result = false;
		// Only null and "" count as empty; a blank string such as " " passes the check.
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
