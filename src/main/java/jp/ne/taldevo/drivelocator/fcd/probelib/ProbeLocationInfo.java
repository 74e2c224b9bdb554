/*
 * Holds one probe location sample in which each value has a matching has flag that its setter
 * turns on, so a caller can tell a value never set from one set to zero. Getters return the field
 * defaults (0, or UNKNOWN for road type and matching status) when nothing was set. Flags are never
 * cleared once set, and the int constants follow the enum orders so that ordinal() maps onto them.
 */
package jp.ne.taldevo.drivelocator.fcd.probelib;

public class ProbeLocationInfo
{
    /**
     * Same order as ProbeMatchingStatus, so PROBE_MATCHING_STATUS_MATCHING equals
     * ProbeMatchingStatus.PROBE_MATCHING_STATUS_MATCHING.ordinal(), which is 1.
     */
    static final int PROBE_MATCHING_STATUS_NONMATCHING   = 0;
    static final int PROBE_MATCHING_STATUS_MATCHING	     = 1;
    static final int PROBE_MATCHING_STATUS_UNKNOWN	     = 2;

    /**
     * Follows ProbeRoadType order: TOLL is ordinal 0 and UNKNOWN is ordinal 3.
     */
    static final int PROBE_ROAD_TYPE_TOLL                = 0;
    static final int PROBE_ROAD_TYPE_GENERAL             = 1;
    static final int PROBE_ROAD_TYPE_NARROW              = 2;
    static final int PROBE_ROAD_TYPE_UNKNOWN             = 3;
    
    private boolean hasTime = false;
    private boolean hasAccuracy = false;
    private boolean hasAltitude = false;
    private boolean hasBearing = false;
    private boolean hasCoordinate = false;
    private boolean hasMatchingInfo = false;
    private boolean hasRoadType = false;
    private boolean hasSpeed = false;
	
	private long time = 0L;
	private double latitude = 0.0;
	private double longitude = 0.0;
	private float speed = 0.0f;
	private float bearing = 0.0f;
	private double altitude = 0.0;
	private float accuracy = 0.0f;
	/**
	 * Starts as UNKNOWN, yet hasRoadType stays false until setRoadType runs.
	 */
	private ProbeRoadType roadType = ProbeRoadType.PROBE_ROAD_TYPE_UNKNOWN;
	private ProbeMatchingStatus matchingInfo = ProbeMatchingStatus.PROBE_MATCHING_STATUS_UNKNOWN;
		
	//
	// Getter/Setter methods 
	//
	public boolean hasTime() {
		return hasTime;
	}
	public void setTime(long time) {
		this.time = time;
		this.hasTime = true;
	}
	public long getTime() {
		return time;
	}
	public boolean hasCoordinate() {
		return hasCoordinate;
	}
	/**
	 * A single flag covers both latitude and longitude, which can only be set together.
	 */
	public void setCoordinate(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.hasCoordinate = true;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public boolean hasSpeed() {
		return hasSpeed;
	}
	public void setSpeed(float speed) {
		this.speed = speed;
		this.hasSpeed = true;
	}
	public float getSpeed() {
		return speed;
	}
	public boolean hasBearing() {
		return hasBearing;
	}
	public void setBearing(float bearing) {
		this.bearing = bearing;
		this.hasBearing = true;
	}
	public float getBearing() {
		return bearing;
	}
	public boolean hasAltitude() {
		return hasAltitude;
	}
	/**
	 * Takes a float but stores a double, so only float precision survives: 12.3f is held as
	 * 12.300000190734863.
	 */
	public void setAltitude(float altitude) {
		this.altitude = altitude;
		this.hasAltitude = true;
	}
	public double getAltitude() {
		return altitude;
	}
	public boolean hasAccuracy() {
		return hasAccuracy;
	}
	public void setAccuracy(float accuracy) {
		this.accuracy = accuracy;
		this.hasAccuracy = true;
	}
	public float getAccuracy() {
		return accuracy;
	}
	public boolean hasRoadType() {
		return hasRoadType;
	}
	/**
	 * A null argument still sets hasRoadType, and getRoadType then returns null.
	 */
	public void setRoadType(ProbeRoadType roadType) {
		this.roadType = roadType;
		this.hasRoadType = true;
	}
	public ProbeRoadType getRoadType() {
		return roadType;
	}
	public boolean hasMatchingInfo() {
		return hasMatchingInfo;
	}
	public void setMatchingInfo(ProbeMatchingStatus matchingInfo) {
		this.matchingInfo = matchingInfo;
		this.hasMatchingInfo = true;		
	}
	public ProbeMatchingStatus getMatchingInfo() {
		return matchingInfo;
	}

	//
	// Common type definitions
	//
    public enum ProbeRoadType 
    {
    	PROBE_ROAD_TYPE_TOLL,
    	PROBE_ROAD_TYPE_GENERAL,
    	PROBE_ROAD_TYPE_NARROW,
    	PROBE_ROAD_TYPE_UNKNOWN,
    }

    public enum ProbeMatchingStatus 
    {
    	PROBE_MATCHING_STATUS_NONMATCHING,
    	PROBE_MATCHING_STATUS_MATCHING,
    	PROBE_MATCHING_STATUS_UNKNOWN;
    }
}
