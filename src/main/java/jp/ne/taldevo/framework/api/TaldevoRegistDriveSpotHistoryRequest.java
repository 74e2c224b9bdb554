/*
 * Builds the POST body for registering a drive's start and goal spots: makeXmlParam serializes the
 * constructor's values into an input XML document, and getRequest attaches that text as a UTF-8
 * entity to the request made by the base class. Whether each spot is included, and whether it is
 * marked as home, is fixed at construction, so each instance yields the same body every time. If
 * serialization fails, makeXmlParam returns null and the request is returned without an entity.
 */
package jp.ne.taldevo.framework.api;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlSerializer;

/**
 * ドライブスポット履歴登録のリクエスト
 * 
 * 出発地・目的地のスポット情報をXMLにしてPOSTする。
 */
public class TaldevoRegistDriveSpotHistoryRequest extends
		CertificationHttpRequest {

	private String datum;
	private String unit;
	private String charSet;
	/**
	 * Each regist flag decides whether its spot becomes a point element; when it is false, the
	 * matching name and location are never read and may be null.
	 */
	private boolean registSpotStart;
	private String spotStartName;
	private LocationCoordinate2D spotStartLocation;
	/**
	 * A home flag adds a contid element holding -1 to that point; otherwise contid is left out.
	 */
	private boolean spotStartHome;
	private boolean registSpotGoal;
	private String spotGoalName;
	private LocationCoordinate2D spotGoalLocation;
	private boolean spotGoalHome;
	private String appCode;
	private String updCode;


	/**
	 * コンストラクタ
	 */
	public TaldevoRegistDriveSpotHistoryRequest(
			String datum,
			String unit,
			String charSet,
			boolean registSpotStart,
			String spotStartName,
			LocationCoordinate2D spotStartLocation,
			boolean spotStartHome,
			boolean registSpotGoal,
			String spotGoalName,
			LocationCoordinate2D spotGoalLocation,
			boolean spotGoalHome,
			String appCode,
			String updCode
			) {
		super();
		
		this.datum = datum;
		this.unit = unit;
		this.charSet = charSet;
		
		this.registSpotStart = registSpotStart;
		this.spotStartName = spotStartName;
		this.spotStartLocation = spotStartLocation;
		this.spotStartHome = spotStartHome;
		
		this.registSpotGoal = registSpotGoal;
		this.spotGoalName = spotGoalName;
		this.spotGoalLocation = spotGoalLocation;
		this.spotGoalHome = spotGoalHome;
		
		this.appCode = appCode;
		this.updCode = updCode;
	}

	/* (非 Javadoc) POSTの場合、XMLパラメータを本文に設定したリクエストを作成する。
	 */
	@Override
	public HttpUriRequest getRequest() {
		HttpUriRequest request = super.getRequest();
		// Only POST gets a body; for other method types the base request is returned unchanged.
		// The cast below relies on the base producing an HttpPost for POST.
		if (this.methodType == MethodType.POST) {
			try {
				// Post内容を設定
				String xmlParam = this.makeXmlParam();
				if (xmlParam != null) {
					((HttpPost)request).setEntity(new StringEntity(xmlParam, "UTF-8"));
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return request;
	}

	/**
	 * XMLパラメータを作成する。
	 * @return XML文字列。作成に失敗した場合は null
	 */
	private String makeXmlParam() {
		XmlSerializer serial = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			serial.setOutput(writer);
			// UTF-8 here matches the charset of the StringEntity in getRequest, so the declared
			// and actual encodings agree.
			serial.startDocument("UTF-8", true);
			serial.startTag("", "input");
			
			{
				serial.startTag("", "datum");
				serial.text(this.datum);
				serial.endTag("", "datum");
				
				serial.startTag("", "unit");
				serial.text(this.unit);
				serial.endTag("", "unit");
				
				serial.startTag("", "charset");
				serial.text(this.charSet);
				serial.endTag("", "charset");

				// points holds zero, one or two point elements, start first and then goal; with
				// both flags false it is written with no children.
				serial.startTag("", "points");
				{
					if (this.registSpotStart) {
						serial.startTag("", "point");
						{
							serial.startTag("", "point_name");
							// CDATA lets a name containing characters such as < or & pass without
							// entity escaping.
							serial.cdsect(this.spotStartName);
							serial.endTag("", "point_name");

							serial.startTag("", "lat");
							// Locale.US keeps the decimal separator a dot on any device locale,
							// and %.12f always gives twelve decimals, e.g. 35.6812 becomes
							// 35.681200000000.
							serial.text(String.format(Locale.US, "%.12f", this.spotStartLocation.getLocationLatitude()));
							serial.endTag("", "lat");

							serial.startTag("", "lon");
							serial.text(String.format(Locale.US, "%.12f", this.spotStartLocation.getLocationLongitude()));
							serial.endTag("", "lon");

							if (this.spotStartHome) {
								serial.startTag("", "contid");
								serial.text("-1");
								serial.endTag("", "contid");
							}
						}
						serial.endTag("", "point");
					}
					
					if (this.registSpotGoal) {
						serial.startTag("", "point");
						{
							serial.startTag("", "point_name");
							serial.cdsect(this.spotGoalName);
							serial.endTag("", "point_name");

							serial.startTag("", "lat");
							serial.text(String.format(Locale.US, "%.12f", this.spotGoalLocation.getLocationLatitude()));
							serial.endTag("", "lat");

							serial.startTag("", "lon");
							serial.text(String.format(Locale.US, "%.12f", this.spotGoalLocation.getLocationLongitude()));
							serial.endTag("", "lon");

							if (this.spotGoalHome) {
								serial.startTag("", "contid");
								serial.text("-1");
								serial.endTag("", "contid");
							}
						}
						serial.endTag("", "point");
					}
				}
				serial.endTag("", "points");
				
				serial.startTag("", "ins_app_cd");
				serial.text(this.appCode);
				serial.endTag("", "ins_app_cd");
				
				serial.startTag("", "ins_upd_cd");
				serial.text(this.updCode);
				serial.endTag("", "ins_upd_cd");
			}
			serial.endTag("", "input");
			serial.endDocument();
			
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return writer.toString();
	}
	
}
