/*
 * Registers a destination clip on the server: a named point with coordinates, address, phone,
 * notes and URLs. The caller sets the fields, including the datum, then calls start(), which
 * copies them into a TaldevoClipRegisterRequest and sends it as a POST through
 * TaldevoClipRegisterTask with this object as delegate. didReceiveResponse copies the server's
 * code and detail from the task's response, except when the result code is -4 or authentication is
 * still in progress, and then fires the receive event. The datum has no default, so start throws
 * NullPointerException if setDatum has not been called with a non-null value.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class TaldevoClipRegister extends BaseApiManager {
	/**
	 * The datum goes out as a numeric string: ITRF becomes "0" and Tokyo becomes "1". The default
	 * branch cannot be reached with these two constants, but it falls back to "0".
	 */
	public enum TaldevoClipDatum {
		TaldevoClipDatumITRF,
		TaldevoClipDetumTokyo,
		;

		public final static int intITRF = 0;
		public final static int intTokyo = 1;

		public String getStringValue(){
			String ret;
			switch ( this )
			{
				case TaldevoClipDatumITRF:
					ret = String.valueOf(intITRF);
					break;
				case TaldevoClipDetumTokyo:
					ret = String.valueOf(intTokyo);
					break;
					
				default:
					ret = String.valueOf(intITRF);
					break;
			}
			return ret;
		}
	}

	private TaldevoClipDatum datum;
	/**
	 * Text fields start as empty strings, so unset fields reach the request as "" rather than
	 * null.
	 */
	private String pointName="";
	private String pointNameKana="";
	private String lat="";
	private String lon="";
	private String zipCode="";
	private String addrs="";
	private String phone="";
	private String note="";
	private String note2="";
	private String pageUrl="";
	private String cuponUrl="";
	private String imageUrl="";

	/**
	 * Both stay null until a response is handled, and a -4 result leaves them untouched.
	 */
	private String code;
	private String detail;

	public TaldevoClipRegister(Context context) {
		super(context);
	}

	@Override
	public void start(){
		String hostString = TaldevoApiURLManager.getUrlDestclipReg();
		setAutoAuthenticate(true);
		TaldevoClipRegisterRequest req = new TaldevoClipRegisterRequest();
		req.setUriString(hostString);
		req.setMethodType(CertificationHttpRequest.MethodType.POST);
		// This is the line that throws if datum was never set.
		req.setDatum(datum.getStringValue());
		req.setPointName(pointName);
		req.setPointNameKana(pointNameKana);
		req.setLat(lat);
		req.setLon(lon);
		req.setZipCode(zipCode);
		req.setAddrs(addrs);
		// The phone field is passed to the request through setTel.
		req.setTel(phone);
		req.setNote(note);
		req.setNote2(note2);
		req.setPageUrl(pageUrl);
		req.setCuponUrl(cuponUrl);
		req.setImageUrl(imageUrl);

		// The task is stored with this object as delegate before setupManager runs, so completion
		// comes back to didReceiveResponse.
		task = new TaldevoClipRegisterTask();
		task.setDelegate(this);
		boolean setupResult = setupManager(req);
		// On setup failure the listener gets one event with result code -3, and the task is not
		// executed.
		if (setupResult == false) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		task.execute(req);

	}

	@Override
	public void didReceiveResponse(ApiTaskIF task)
	{
		super.didReceiveResponse(task);
		if(authenticateConnecting == true){
			return;
		}
		// Code and detail are read for every result code other than -4, not just 0, so a non-zero
		// result still updates them from the response.
		if( apiResultCode != -4
			&& task instanceof TaldevoClipRegisterTask ) {
			TaldevoClipRegisterTask itask = (TaldevoClipRegisterTask)task;
			TaldevoClipRegisterResponse ires = (TaldevoClipRegisterResponse)itask.getResponse();

			code = ires.getCode();
			detail = ires.getDetail();

		}
		
		// The event fires whether or not code and detail were copied. The only exception is the
		// authentication early return.
		fireReceiveEvent();
		return;
	}

	public TaldevoClipDatum getDatum() {
		return datum;
	}
	public void setDatum(TaldevoClipDatum datum) {
		this.datum = datum;
	}
	public String getPointName() {
		return pointName;
	}
	public void setPointName(String pointName) {
		this.pointName = pointName;
	}
	public String getPointNameKana() {
		return pointNameKana;
	}
	public void setPointNameKana(String pointNameKana) {
		this.pointNameKana = pointNameKana;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLon() {
		return lon;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public String getZipCode() {
		return zipCode;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	public String getAddrs() {
		return addrs;
	}
	public void setAddrs(String addrs) {
		this.addrs = addrs;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getNote2() {
		return note2;
	}
	public void setNote2(String note2) {
		this.note2 = note2;
	}
	/**
	 * The page, coupon and image URL accessors have no get or set prefix; the getter and setter
	 * for each field are overloads of the same name.
	 */
	public String pageUrl() {
		return pageUrl;
	}
	public void pageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}
	public String cuponUrl() {
		return cuponUrl;
	}
	public void cuponUrl(String cuponUrl) {
		this.cuponUrl = cuponUrl;
	}
	public String imageUrl() {
		return imageUrl;
	}
	public void imageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getCode() {
		return code;
	}
	public String getDetail() {
		return detail;
	}


}
