/*
 * Bridges Java callers to the native ProbeC library: public methods forward to private native
 * functions, and where they test a native int result, 0 becomes true. Native code calls back into
 * onUpdateLocationInfoByNative and onUploadRequestProbeDataByNative, which hand data to the
 * callbacks stored by registerUpdateLocationInfo and registerUploadRequestProbeData. mLock guards
 * those two callback fields. The location callback path also fills a cache that getLocationInfo
 * reads without the lock. Location values are written through two setter families, setLocationInfo
 * and setGpsLocationInfo, and each family has its own send call.
 */
package jp.ne.taldevo.drivelocator.fcd.probelib;

public class ProbeLibCBridge
{
    static final String PROBELIBRARY = "ProbeC";

	/**
	 * Runs once when the class is initialised, so the library is loaded before any native method
	 * below can be called; System.loadLibrary maps the name to a platform file such as
	 * libProbeC.so.
	 */
	static
	{
		// Load C++ library.
		try {
			System.loadLibrary(PROBELIBRARY);

		} catch(Exception e) {
		}
	}

    // --- Methods for C ---------------------------------------------

    public void onUpdateLocationInfoByNative()
    {
        // Built before the lock is taken, and discarded if no callback is registered.
        LocationInfo locationInfo = new LocationInfo();

        synchronized (mLock) {
            // With no location callback, the native values are not read and the cache behind
            // getLocationInfo keeps its previous value.
            if(cbLocationInfo == null)
            {
                return;
            }

        	// Each field comes from its own native getter, read one after another; the setter
        	// methods of this class do not take mLock, so a Java thread calling them is not held
        	// off during these reads.
        	locationInfo.setTimestamp(probeGetGpsLocationInfoTimestamp());
        	locationInfo.setOriginalTimestamp(probeGetGpsLocationInfoOriginalTimestamp());
            locationInfo.setLatitude(probeGetGpsLocationInfoLatitude());
            locationInfo.setLongitude(probeGetGpsLocationInfoLongitude());
            locationInfo.setSpeed(probeGetGpsLocationInfoSpeed());
            locationInfo.setBearing(probeGetGpsLocationInfoBearing());
            locationInfo.setAltitude(probeGetGpsLocationInfoAltitude());
            locationInfo.setAccuracy(probeGetGpsLocationInfoAccuracy());
            locationInfo.setMatchingInfo(probeGetGpsLocationInfoMatchingInfo());
            locationInfo.setRoadType(probeGetGpsLocationInfoRoadType());

        	// The callback runs while mLock is held, so register calls from other threads wait
        	// until it returns.
        	cbLocationInfo.onUpdateLocationInfo(locationInfo);

            // Cached only after the callback returns; if the callback throws, this line is skipped
            // and the cache keeps the earlier value.
            mCachedLocationInfoForInternalApi = locationInfo;
        }
    }

    public void onUploadRequestProbeDataByNative(int sizeUser, byte[] bufUser)
    {
        byte[] bufProbe = null;

        synchronized (mLock) {
            // Drops the request when no callback is registered or the size is zero or negative,
            // e.g. sizeUser 0.
            if(cbUploadRequestProbeData == null || sizeUser <= 0)
            {
                return;
            }

            bufProbe = new byte[sizeUser];
            bufProbe = new byte[sizeUser];  

            // Forwards the native count and buffer reference unchanged while still holding mLock.
            cbUploadRequestProbeData.onUploadRequestProbeData(sizeUser, bufUser);
        }
    }

    // --- Methods for Java ------------------------------------------

    public void registerUpdateLocationInfo(UpdateLocationInfoCallback callback)
    {
        synchronized (mLock) {
            // Replaces any earlier callback; passing null turns off the location path, including
            // its cache updates.
            cbLocationInfo = callback;
        }
    }

    public void registerUploadRequestProbeData(UploadRequestProbeDataCallback callback)
    {
        synchronized (mLock) {
            // Replaces any earlier callback; null makes later native upload requests return early.
            cbUploadRequestProbeData = callback;
        }
    }

    public void setCurrentLibParam(int property, int value)
    {
        probeSetCurrentLibParam(property, value);
    }

    public void setCurrentLibParamString(int property, String value)
    {
    	probeSetCurrentLibParamString(property, value);
    }

    public boolean start(int sysopt)
    {
        // Native status 0 means success; any other value, e.g. -1, gives false.
        return probeStart(sysopt) == 0;
    }

    public boolean stop(int extra_val, int sysopt)
    {
        return probeStop(extra_val, sysopt) == 0;
    }

    public boolean destroy()
    {
        return probeDestroy() == 0;
    }

    public boolean initialize()
    {
        // The status is captured first; the two native registration calls below run whatever it
        // was, so the returned flag reflects only probeInitialize.
        boolean bResult = ( probeInitialize() == 0 );

        probeRegisterLocationInfoOutputFunc();
        probeRegisterUploadProbeData();

        return bResult;
    }

    public String getVersion()
    {
        return probeGetVersion();
    }

    public void setLocationInfoCoordinate(double x, double y, float accuracy)
    {
        probeSetLocationInfoCoordinate(x, y, accuracy);
    }

    public void setLocationInfoAltitude(double altitude)
    {
        probeSetLocationInfoAltitude(altitude);
    }

    public void setLocationInfoSpeed(double speed)
    {
        probeSetLocationInfoSpeed(speed);
    }

    public void setLocationInfoBearing(double bearing)
    {
        probeSetLocationInfoBearing(bearing);
    }

    public void setLocationInfoTime(int timestamp)
    {
        probeSetLocationInfoTime(timestamp);
    }

    public void setLocationInfoRoadType(int roadType)
    {
        probeSetLocationInfoRoadType(roadType);
    }

    public void setLocationInfoMatchingInfo(int matching)
    {
        probeSetLocationInfoMatchingInfo(matching);
    }

    public boolean updateLocationInfo() 				// Probe Send
    {
        // Pairs with the setLocationInfo setters above, just as setGpsUpdateLocationInfo pairs
        // with the setGpsLocationInfo ones.
        return probeUpdateLocationInfo() == 0;
    }

    public void setGpsLocationInfoCoordinate(double x, double y, float accuracy)
    {
        probeSetGpsLocationInfoCoordinate(x, y, accuracy);
    }

    public void setGpsLocationInfoAltitude(double altitude)
    {
        probeSetGpsLocationInfoAltitude(altitude);
    }

    public void setGpsLocationInfoSpeed(double speed)
    {
        probeSetGpsLocationInfoSpeed(speed);
    }

    public void setGpsLocationInfoBearing(double bearing)
    {
        probeSetGpsLocationInfoBearing(bearing);
    }

    public void setGpsLocationInfoTime(int timestamp)
    {
        probeSetGpsLocationInfoTime(timestamp);
    }

    public void setGpsLocationInfoType(int type)
    {
        probeSetGpsLocationInfoType(type);
    }

    public void setGpsLocationInfoOriginalTime(int originaltimestamp)
    {
        probeSetGpsLocationInfoOriginalTime(originaltimestamp);
    }

    public void setGpsLocationInfoRoadType(int roadType)
    {
        probeSetGpsLocationInfoRoadType(roadType);
    }

    public void setGpsLocationInfoMatchingInfo(int matching)
    {
        probeSetGpsLocationInfoMachingInfo(matching);
    }

    public boolean setGpsUpdateLocationInfo()			// GPS Send
    {
        return probeSetGpsLocationInfo() == 0;
    }

    public int getLocationInfoType()
    {
    	// All getLocationInfo getters read the native GPS location fields, the same ones
    	// onUpdateLocationInfoByNative copies into its LocationInfo, but without taking mLock.
    	return probeGetGpsLocationInfoType();
    }

    public int getLocationInfoTimestamp()
    {
    	return probeGetGpsLocationInfoTimestamp();
    }

    public int getLocationInfoOriginalTimestamp()
    {
    	return probeGetGpsLocationInfoOriginalTimestamp();
    }

    public double getLocationInfoLatitude() {
    	return probeGetGpsLocationInfoLatitude();
    }

    public double getLocationInfoLongitude() {
    	return probeGetGpsLocationInfoLongitude();
    }

    public double getLocationInfoAltitude() {
    	return probeGetGpsLocationInfoAltitude();
    }

    public double getLocationInfoSpeed() {
    	return probeGetGpsLocationInfoSpeed();
    }

    public double getLocationInfoBearing() {
    	return probeGetGpsLocationInfoBearing();
    }

    public double getLocationInfoAccuracy() {
    	return probeGetGpsLocationInfoAccuracy();
    }

    public int getLocationInfoMatchingInfo() {
    	return probeGetGpsLocationInfoMatchingInfo();
    }

    public int getLocationInfoRoadType() {
    	return probeGetGpsLocationInfoRoadType();
    }

    public int getBufferCount() {
    	// Returns the native count as it is, with no 0-means-success mapping, unlike the buffer
    	// calls below.
    	return probeGetBufferCount();
    }

    public boolean getBuffer() {
        return probeGetBuffer() == 0;
    }

    public boolean addBuffer() {
        return probeAddBuffer() == 0;
    }

    public boolean clearBuffer() {
        return probeClearBuffer() == 0;
    }

    public void initializeBuffer() {
        probeInitializeBuffer();
    }

    public boolean reqUpload() {
        return probeUploaderRequest() == 0;
    }

    public void uploaderUploadFinished(int status) {
        probeUploaderUploadFinished(status);
    }


    public LocationInfo getLocationInfo() {

        // Reads the volatile field once so the null check and clone() use the same object even if
        // the native callback replaces it meanwhile; null until a location callback has run while
        // a callback was registered.
        LocationInfo cached = mCachedLocationInfoForInternalApi;
        if(cached != null)
        	return cached.clone();
        else
        	return null;
    }
    
    public void TimerRequest(){
    	
    	probeTimerRequest();
    }
    	

    // --- members -----------------------------------------------------------

    final Object mLock = new Object();
    /**
     * Both callback fields are read and written only inside synchronized(mLock) blocks in this
     * class.
     */
    UpdateLocationInfoCallback      cbLocationInfo = null;
    UploadRequestProbeDataCallback  cbUploadRequestProbeData = null;
    
    /**
     * volatile because getLocationInfo reads it without mLock while onUpdateLocationInfoByNative
     * writes it under mLock.
     */
    private volatile LocationInfo mCachedLocationInfoForInternalApi = null;


    // --- native methods ---------------------------------------------------
    private native void probeRegisterLocationInfoOutputFunc();
    private native void probeRegisterUploadProbeData();
    
    /**
     * Where a wrapper tests an int result it treats 0 as success; setCurrentLibParam and
     * setCurrentLibParamString ignore their int result.
     */
    private native int  probeStart(int sysopt);
    private native int  probeStop(int extra_val, int sysopt);
    private native int  probeSetCurrentLibParam(int property, int value);
    private native int  probeSetCurrentLibParamString(int property, String value);
    private native int  probeDestroy();
    private native int  probeInitialize();
    private native String probeGetVersion();

    private native void probeSetLocationInfoCoordinate(double x, double y, float accuracy);
    private native void probeSetLocationInfoAltitude(double altitude);
    private native void probeSetLocationInfoSpeed(double speed);
    private native void probeSetLocationInfoBearing(double bearing);
    private native void probeSetLocationInfoTime(int timestamp);
    private native void probeSetLocationInfoRoadType(int roadType);
    private native void probeSetLocationInfoMatchingInfo(int matchingStatus);
    private native int  probeUpdateLocationInfo();

    private native void probeSetGpsLocationInfoCoordinate(double x, double y, float accuracy);
    private native void probeSetGpsLocationInfoAltitude(double altitude);
    private native void probeSetGpsLocationInfoSpeed(double speed);
    private native void probeSetGpsLocationInfoBearing(double bearing);
    private native void probeSetGpsLocationInfoTime(int timestamp);
    private native void probeSetGpsLocationInfoType(int type);
    private native void probeSetGpsLocationInfoOriginalTime(int originaltimestamp);
    private native void probeSetGpsLocationInfoRoadType(int roadType);
    private native void probeSetGpsLocationInfoMachingInfo(int matchingStatus);
    private native int  probeSetGpsLocationInfo();
    private native int  probeGetGpsLocationInfoType();
    private native int  probeGetGpsLocationInfoTimestamp();
    private native int  probeGetGpsLocationInfoOriginalTimestamp();
    private native double probeGetGpsLocationInfoLatitude();
    private native double probeGetGpsLocationInfoLongitude();
    private native double probeGetGpsLocationInfoAltitude();
    private native double probeGetGpsLocationInfoSpeed();
    private native double probeGetGpsLocationInfoBearing();
    private native double probeGetGpsLocationInfoAccuracy();
    private native int  probeGetGpsLocationInfoMatchingInfo();
    private native int  probeGetGpsLocationInfoRoadType();
    private native int  probeGetBufferCount();
    private native int  probeGetBuffer();
    private native int  probeAddBuffer();
    private native int  probeClearBuffer();
    private native void probeInitializeBuffer();
    private native int probeUploaderRequest();
    private native void probeUploaderUploadFinished(int result);
    
    private native void probeTimerRequest();
    
}
