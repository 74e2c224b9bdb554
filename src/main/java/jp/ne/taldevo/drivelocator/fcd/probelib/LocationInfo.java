/*
 * Mutable value object for one location sample: a type tag, two timestamps in seconds, position,
 * motion, accuracy and two integer codes, with a setter and getter per field and a clone that
 * copies every field into a new instance.
 */
package jp.ne.taldevo.drivelocator.fcd.probelib;

public class LocationInfo
{
    /**
     * Values for mType; a new instance starts as LOCATION_INFO_TYPE_LOCATION.
     */
    static final int LOCATION_INFO_TYPE_LOCATION = 0;
    static final int LOCATION_INFO_TYPE_HEADER = 1;
    static final int LOCATION_INFO_TYPE_NONE = -1;

    private int mType = LOCATION_INFO_TYPE_LOCATION;
    /**
     * Seconds since the epoch; LocationInfoFile multiplies it by 1000 to get milliseconds before
     * formatting.
     */
    private int mTimestamp = 0;
    /**
     * Kept apart from mTimestamp, so setTimestamp can change one without the other; clone copies
     * both.
     */
    private int mOriginal_timestamp = 0; //オリジナルの時刻
    private double mLatitude = 0;
    private double mLongitude = 0;
    private double mSpeed = 0;
    private double mBearing = 0;
    private double mAltitude = 0;
    private double mAccuracy = 0;
    /**
     * Defaults 2 and 3 apply until setMatchingInfo or setRoadType is called.
     */
    private int mMatchingInfo = 2;
    private int mRoadType = 3;

    public void setType(int type)
    {
        mType = type;
    }

    public void setTimestamp(int timestamp)
    {
        mTimestamp = timestamp;
    }

    /**
     * Builds a fresh object with field-by-field copies instead of calling super.clone, so the
     * class needs no Cloneable. All fields are primitives, so the copy shares nothing with the
     * source.
     */
    @Override
    public LocationInfo clone()
    {
    	LocationInfo li = new LocationInfo();
    	
    	li.mType = mType;
    	li.mTimestamp = mTimestamp;
    	li.mOriginal_timestamp = mOriginal_timestamp;
    	li.mLatitude = mLatitude;
    	li.mLongitude = mLongitude;
    	li.mSpeed = mSpeed;
    	li.mBearing = mBearing;
    	li.mAltitude = mAltitude;
    	li.mAccuracy = mAccuracy;
    	li.mMatchingInfo = mMatchingInfo;
    	li.mRoadType = mRoadType;
    	
    	return (li);
    }    
    
    
    public void setOriginalTimestamp(int timestamp)
    {
    	mOriginal_timestamp = timestamp;
    }    

    public void setLatitude(double latitude)
    {
        mLatitude = latitude;
    }

    public void setLongitude(double longitude)
    {
        mLongitude = longitude;
    }

    public void setSpeed(double speed)
    {
        mSpeed = speed;
    }

    public void setBearing(double bearing)
    {
        mBearing = bearing;
    }

    public void setAltitude(double altitude)
    {
        mAltitude = altitude;
    }

    public void setAccuracy(double accuracy)
    {
        mAccuracy = accuracy;
    }

    public void setMatchingInfo(int mi)
    {
        mMatchingInfo = mi;
    }

    public void setRoadType(int rt)
    {
        mRoadType = rt;
    }

    public int getType()
    {
        return (mType);
    }

    public int getTimestamp()
    {
        return (mTimestamp);
    }

    public int getOriginalTimestamp()
    {
        return (mOriginal_timestamp);
    }
    public double getLatitude()
    {
        return (mLatitude);
    }

    public double getLongitude()
    {
        return (mLongitude);
    }

    public double getSpeed()
    {
        return (mSpeed);
    }

    public double getBearing()
    {
        return (mBearing);
    }

    public double getAccuracy()
    {
        return (mAccuracy);
    }

    public double getAltitude()
    {
        return (mAltitude);
    }

    public int getMatchingInfo()
    {
        return (mMatchingInfo);
    }

    public int getRoadType()
    {
        return (mRoadType);
    }

}
