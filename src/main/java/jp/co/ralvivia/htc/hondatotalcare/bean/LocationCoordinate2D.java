package jp.co.ralvivia.htc.hondatotalcare.bean;

import java.io.Serializable;

/**
 * 地点情報Bean
 */
public  class LocationCoordinate2D implements Serializable {

    /** シリアルUID */
    private static final long serialVersionUID = 1L;

    /** 地名 */
    private String locationName = "";

    /** 緯度 */
    private double locationLatitude = 0.0f;

    /** 経度 */
    private double locationLongitude = 0.0f;

    /**
     * locationNameのセッター
     * @param locationName セットする locationName
     */
    public void setLocationName(String locationName) {
        // Defaults to an empty string, but null is stored as given.
        this.locationName = locationName;
    }

    /**
     * locationNameのゲッター
     * @return locationName
     */
    public String getLocationName() {
        return locationName;
    }

    /**
     * locationLatitudeのセッター
     * @param locationLatitude セットする locationLatitude
     */
    public void setLocationLatitude(double locationLatitude) {
        // No range check is made, so any double is stored. The default is 0.0.
        this.locationLatitude = locationLatitude;
    }

    /**
     * locationLatitudeのゲッター
     * @return locationLatitude
     */
    public double getLocationLatitude() {
        return locationLatitude;
    }

    /**
     * locationLongitudeのセッター
     * @param locationLongitude セットする locationLongitude
     */
    public void setLocationLongitude(double locationLongitude) {
        // No range check is made, so any double is stored. The default is 0.0.
        this.locationLongitude = locationLongitude;
    }

    /**
     * locationLongitudeのゲッター
     * @return locationLongitude
     */
    public double getLocationLongitude() {
        return locationLongitude;
    }
}
