/*
 * Holds one route point as name, message, kind and string coordinates, and turns the coordinates
 * into a map LatLng. getGeoPoint reads the Y string as latitude and the X string as longitude, and
 * any coordinate that fails to parse becomes 0.0.
 */
package jp.ne.taldevo.framework.bean;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * RemotePointInfo
 *
 */
public class RemotePointInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 目的地/立寄地名前 */
	private String poiName;
	/** 経度 */
	private String locationX;
	/** 緯度 */
	private String locationY;
	/** メッセージ（付加属性情報） */
	private String att;
	/** 経由/立寄地種類（"1":経由地 （無い場合は目的地))※経由地タイプ */
	private String poiOp;

	public String getPoiOp() {
		return poiOp;
	}
	public void setPoiOp(String poiOp) {
		this.poiOp = poiOp;
	}

	public String getPoiName() {
		return poiName;
	}
	public void setPoiName(String poiName) {
		this.poiName = poiName;
	}
	public String getLocationX() {
		return locationX;
	}
	public void setLocationX(String locationX) {
		this.locationX = locationX;
	}
	public String getLocationY() {
		return locationY;
	}
	public void setLocationY(String locationY) {
		this.locationY = locationY;
	}
	public String getAtt() {
		return att;
	}
	public void setAtt(String att) {
		this.att = att;
	}
	public Double getLocationYDouble() {
		Double d = 0.0;
		try {
			// Any parse failure, including a null string, is swallowed and leaves 0.0, so a bad
			// latitude puts the point on the equator instead of raising an error.
			d = Double.parseDouble( locationY );
		} catch (Exception e) {
		}
		return d;
	}
	public Double getLocationXDouble() {
		Double d = 0.0;
		try {
			d = Double.parseDouble( locationX );
		} catch (Exception e) {
		}
		return d;
	}
	public LatLng getGeoPoint() {
		// LatLng takes latitude first, so Y goes first: X "139.7" and Y "35.6" give LatLng(35.6,
		// 139.7).
		return new LatLng( getLocationYDouble(), getLocationXDouble() );
	}

}
