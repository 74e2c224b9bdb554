/*
 * Drives one call to the dealer list API. start builds a GET query string from the global id,
 * datum and unit settings, then runs a MyDealersGetTask with this manager as its delegate.
 * didReceiveResponse copies the status and either the dealer list or the error code out of the
 * task's response, then notifies listeners through fireReceiveEvent. The setters must be called
 * before start, since start reads these fields when it builds the URL.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.MyDealerData;
import jp.ne.taldevo.framework.bean.RemoteListType.GeoType;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class MyDealersGetManager extends BaseApiManager implements ApiDelegateIF {
	
	private String status;	///< Status:ステータスコード（1:成功　0:失敗）
	private String errorCode;	///< Error-Code
	
	// パラメータ
	private final String START_PARAMETER = "?";
	private final String JOIN_PARAMETER = "&";
	private final String ASSIGNMENT_PARAMETER = "=";
	
	private String globalId = "";
	private GeoType datum = null;
	private String unit = "";
	
	private String KEY_PARAMETER_GLOBAL_ID = "global_id";
	private String KEY_PARAMETER_DATUM = "datum";
	private String KEY_PARAMETER_UNIT = "unit";
	
	private List<MyDealerData> myDealerDataList = null;		// JSONを内部用クラスに格納したデータ
	
	/**
	 * Decides whether the next appended parameter opens the query with "?" or joins it with "&".
	 */
	boolean firstParameter = true;
	
	public MyDealersGetManager(Context context) {
		super(context);
	}

	@Override
	public void start() {
		
		// Reset here so that a second call to start does not begin the query with "&".
		firstParameter = true;
		
		String url = TaldevoApiURLManager.getUrlMyDealersGet();

		setAutoAuthenticate(true);

		MyDealersGetRequest request = new MyDealersGetRequest();
		request.setMethodType(CertificationHttpRequest.MethodType.GET);
		
		// 利用するタスクの設定
		if (!setupManager(request)) {
			// On setup failure, -3 is reported to listeners and no request is sent.
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		
		// パラメータの追加
		url = createParameterForUrl(url, KEY_PARAMETER_GLOBAL_ID, globalId, null);
		
		// datumの未設定時はGeoTypeItrfをセットする
		if(datum == null) {
			// The default is written back to the field, so it stays in effect for later calls to
			// start.
			datum = GeoType.GeoTypeItrf;
		}
		url = createParameterForUrl(url, KEY_PARAMETER_DATUM, datum.getStringValue(), "2");
	
		url = createParameterForUrl(url, KEY_PARAMETER_UNIT, unit, "2"); // Unitの既定値
				
		// Worked example: with globalId "" and unit "", global_id has no default and is dropped,
		// so the query becomes "?datum=<datum string>&unit=2". With globalId "g1" it instead
		// begins "?global_id=g1&".
		request.setUriString(url);
		
		// APIの実行
		setAutoAuthenticate(true);
		task = new MyDealersGetTask();
		
		task.setDelegate(this);
		
		// 利用するタスクの設定
		setupManager(request);
		
		// setupManager has just run a second time, now that the task exists and has this manager
		// as delegate; that result is not checked.
		task.execute(request);
	}

	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {
		
		super.didReceiveResponse(apiTask);

		// While re-authentication is in progress, nothing is copied and no event is fired.
		if (authenticateConnecting) {
			return;
		}
		
		// 成功時
		if (apiResultCode == 0) { 

			if (apiTask instanceof MyDealersGetTask) {

				MyDealersGetTask task = (MyDealersGetTask) apiTask;
				MyDealersGetResponse response = (MyDealersGetResponse)task.getResponse();

				status = response.getStatus();
				myDealerDataList = response.getMyDealerInfo();
			}
		}
		// 失敗時
		else if (apiResultCode == -5) {
			if (apiTask instanceof MyDealersGetTask) {
				MyDealersGetTask task = (MyDealersGetTask) apiTask;
				MyDealersGetResponse response = (MyDealersGetResponse)task.getResponse();

				status = response.getStatus();
				errorCode = response.getErrorCode();
			}

		}
		// The event is fired for every result code. Only 0 and -5 copy values, and fields from an
		// earlier call are not cleared.
		fireReceiveEvent();
	}
	
	/**
	 * Appends key=value, or key=defaultValue when value is null or empty. When both are null or
	 * empty, the URL comes back unchanged and firstParameter is not consumed. Values are appended
	 * exactly as given.
	 */
	private String createParameterForUrl(String url,String key,String value,String defaultValue) {
		
		if(value != null && value.length() > 0) {
			
			String newUrl = "";
			
			if(firstParameter) {
				firstParameter = false;
				newUrl = url + START_PARAMETER;
			} else {
				newUrl = url + JOIN_PARAMETER;
			}
			
			newUrl = newUrl + key;
			newUrl = newUrl + ASSIGNMENT_PARAMETER;
			newUrl = newUrl + value;
			
			url = newUrl;
			
		} else  if(defaultValue != null && defaultValue.length() > 0) {
			
			String newUrl = "";
			
			if(firstParameter) {
				firstParameter = false;
				newUrl = url + START_PARAMETER;
			} else {
				newUrl = url + JOIN_PARAMETER;
			}
			
			newUrl = newUrl + key;
			newUrl = newUrl + ASSIGNMENT_PARAMETER;
			newUrl = newUrl + defaultValue;
			
			url = newUrl;

		}

		return url;
	}
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setGlobalId(String globalId) {
		this.globalId = globalId;
	}

	public void setDatum(GeoType datum) {
		this.datum = datum;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public List<MyDealerData> getMyDelaerInfo() {
		return myDealerDataList;
	}
}
