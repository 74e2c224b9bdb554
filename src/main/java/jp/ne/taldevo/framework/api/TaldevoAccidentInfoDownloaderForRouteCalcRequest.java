/*
 * Builds the POST body for the route-calc accident query. getRequest takes the superclass request
 * and, for POST, resets the pass-point lists, runs setParameter, collects the form fields from
 * setParams and replaces the body with a UTF-8 form entity. setParams extends the superclass field
 * list with a WTHR_TYPE field set to wthrType. The start, goal and pass-point accessors override
 * the superclass ones. They keep their values in this class's own fields, which start as empty
 * strings and null lists.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoDriveCondition;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

public class TaldevoAccidentInfoDownloaderForRouteCalcRequest extends TaldevoRouteCalcRequest {

	private static final String KEY_WTHR_TYPE = "WTHR_TYPE";

	private final int PARAMTER_OUTMODE_ROUTE = 1;
	private final int PARAMTER_OUTMODE_WEATHER = 2;

	/**
	 * Sent as WTHR_TYPE. No code here assigns it, so it is always "80".
	 */
	private String wthrType = "80";
	
	private String startLat = "";
	private String startLon = "";
	private String goalLat = "";
	private String goalLon = "";
	
	/**
	 * 通過点(緯度)
	 */
	private List<String> passLat = null;
	/**
	 * 通過点(経度)
	 */
	private List<String> passLon = null;
	

	public TaldevoAccidentInfoDownloaderForRouteCalcRequest(TaldevoDriveCondition condition) {
		super(condition);
	}
	
	public TaldevoAccidentInfoDownloaderForRouteCalcRequest(TaldevoDriveCondition condition, boolean useAccidentInfo, boolean useRainArarm) {
		super(condition, useAccidentInfo, useRainArarm);
	}

	@Override
	protected List<NameValuePair> setParams() {
		// Starts from the superclass field list and adds WTHR_TYPE last.
		List<NameValuePair> params = super.setParams();
		
		int index = getIndexByName(KEY_WTHR_TYPE, params);
		if (index > 0) {
			params.remove(index);
		}
		params.add(new BasicNameValuePair(KEY_WTHR_TYPE, wthrType));
		
		return params;
	}

	/**
	 * Linear search that returns the first index whose name equals name, or -1 when none does;
	 * e.g. [A, WTHR_TYPE, B] gives 1.
	 */
	private int getIndexByName(String name, List<NameValuePair> list) {
 		int index = -1;
 		
		for (int i = 0; i < list.size(); i++) {
			NameValuePair nameValuePair = list.get(i);

			if (nameValuePair.getName().equals(name)) {
				index = i;
				break;
			}
		}
 		
 		return index;
 	}
	
	
	//****************************************************************************************************
	// パラメータセット
	//****************************************************************************************************
	
	@Override
	protected void setParameter() {
		// Only delegates, so the superclass decides which parameters are prepared.
		super.setParameter();
	}
	
	//****************************************************************************************************
	// パラメータ追加
	//****************************************************************************************************
		
	@Override
	public HttpUriRequest getRequest() {
		// For POST, any entity on this superclass request is replaced below.
		HttpUriRequest request = super.getRequest();

		if(CertificationHttpRequest.MethodType.POST==methodType){
			
			//複数通過点
			passLat = new ArrayList<String>();
			// Together with the line above, this replaces both pass-point lists with new empty
			// ones on every POST call. Lists given through setPassLat and setPassLon are therefore
			// dropped before setParameter and setParams run.
			passLon = new ArrayList<String>();
			
			setParameter();
			
			List<NameValuePair> params = setParams();
			
			// リクエストの作成
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// On failure only a warning is logged, and the request keeps whatever body the
				// superclass gave it.
				LogO.w(this, LogO.exceptionToString(e));
			}
			
		}
		
		return request;
	}
	
	//****************************************************************************************************
	// その他
	//****************************************************************************************************
	
	@Override
	public void setStartLat(String startLat) {
		// Like the other accessor overrides below, this writes this class's own field, not the
		// superclass's.
		this.startLat = startLat;
	}
	
	@Override
	public String getStartLat() {
		return this.startLat;
	}
	
	@Override
	public void setStartLon(String startLon) {
		this.startLon = startLon;
	}
	
	@Override
	public String getStartLon() {
		return this.startLon;
	}
	
	@Override
	public void setGoalLat(String goalLat) {
		this.goalLat = goalLat;
	}
	
	@Override
	public String getGoalLat() {
		return this.goalLat;
	}

	@Override
	public void setGoalLon(String goalLon) {
		this.goalLon = goalLon;
	}

	@Override
	public String getGoalLon() {
		return this.goalLon;
	}
	
	@Override
	public void setPassLat(List<String> passLat) {
		// A list set here is replaced by a new empty one when getRequest runs for POST.
		this.passLat = passLat;
	}
	
	@Override
	public List<String> getPassLat() {
		return this.passLat;
	}
	
	@Override
	public void setPassLon(List<String> passLon) {
		this.passLon = passLon;
	}

	@Override
	public List<String> getPassLon() {
		return this.passLon;
	}
}
