/*
 * Passes GPS fixes from Android's LocationManager to ProbeLibCBridge. initialize must run first to
 * store the bridge and get the manager, and setInterval must come before start to take effect.
 * start asks for updates every mInterval seconds, whatever the distance moved. Each fix accurate
 * enough is copied field by field into the bridge and committed with setGpsUpdateLocationInfo,
 * while stop and destroy unregister the listener.
 */
package jp.ne.taldevo.drivelocator.fcd.probelib;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class GpsAdapter implements LocationListener {
	private LocationManager mLocationManager = null;
	private ProbeLibCBridge mProbeLibCBridge = null;
	private Context mContext;
	private int mInterval;
	private int mBaseAccuracy;

	public GpsAdapter(Context context){
		mContext = context;
	}

	public boolean initialize(ProbeLibCBridge bridge) {
		mProbeLibCBridge = bridge;
		mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		if(null != mLocationManager) {
			return true;
		}
		return false;
	}

	public void setInterval(int interval) {
		mInterval = interval;
	}

	public void setBaseAccuracy(int baseAccuracy) {
		mBaseAccuracy = baseAccuracy;
	}

	public boolean start() {
		if(null != mLocationManager) {
			mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
					mInterval * 1000,	//msecへ変換
					0, 					//Distanceは0指定
					this);
			return true;
		}
		return false;
	}

	public boolean stop() {
		if(null != mLocationManager) {
			mLocationManager.removeUpdates(this);
			return true;
		} else {
			return false;
		}
	}

	public void destroy() {
		stop();
		mLocationManager = null;
	}

	public void onLocationChanged(Location location) {

		//読込精度が基準値より未満のもののみバッファに格納する
		if (mBaseAccuracy > location.getAccuracy()) {
			mProbeLibCBridge.setGpsLocationInfoCoordinate(location.getLatitude(), location.getLongitude(), location.getAccuracy());
			mProbeLibCBridge.setGpsLocationInfoAltitude(location.getAltitude());
			mProbeLibCBridge.setGpsLocationInfoSpeed(location.getSpeed());
			mProbeLibCBridge.setGpsLocationInfoBearing(location.getBearing());
			// Milliseconds since the epoch are cut down to whole seconds and then narrowed to int.
			int tm_time =(int)(location.getTime()/1000);
			mProbeLibCBridge.setGpsLocationInfoOriginalTime(tm_time);
			// These values are the same for every fix from this adapter. setGpsLocationInfoTime,
			// which BufferCache sets when reloading, is not called here.
			mProbeLibCBridge.setGpsLocationInfoType(0);
			mProbeLibCBridge.setGpsLocationInfoMatchingInfo(2);
			mProbeLibCBridge.setGpsLocationInfoRoadType(3);

			// Called only after all the fields above are set, so the bridge receives a complete
			// record.
			mProbeLibCBridge.setGpsUpdateLocationInfo();
		}
	}

	public void onProviderDisabled(String provider) {}
	public void onProviderEnabled(String arg0) {}
	public void onStatusChanged(String provider, int status, Bundle extras) {}
}
