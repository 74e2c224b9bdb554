/*
 * Static helpers that turn location values into Google Maps types and build the camera moves,
 * markers and route polylines drawn on a GoogleMap. Location and LocationCoordinate2D inputs are
 * first converted to LatLng by the changeLatLng overloads. Both extra moveCamera overloads then
 * funnel into the LatLng version, which alone handles a null map. exchangeLocation turns a list of
 * route points into the LatLng list that createPolyline takes.
 */
package jp.co.ralvivia.htc.hondatotalcare.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoDriveRoutePolylinePoint;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;

public class MapUtil {
    public static final double DEFAULT_LAT = 35.672141;
    public static final double DEFAULT_LON = 139.723799;
    public static final float DEFAULT_ZOOM = 16.0f;
    public static final int ROUTE_PADDING = 100;
    private static final int MAP_PADDING = 8;
    /**
     * Fully opaque: alpha 255, red 160, green 0, blue 255.
     */
    private static final int ROUTE_COLOR = Color.argb(255, 160, 0, 255);

    /**
     * 地図のカメラを動かす
     *  @param map      動かすマップ
     * @param latLng   カメラを動かす先
     * @param zoom     ズームのレベル
     * @param duration アニメーションの動く時間
     */
    public static void moveCamera(GoogleMap map, LatLng latLng, float zoom, int duration) {
        // The Location and LocationCoordinate2D overloads convert their argument before this
        // check, so they need a non-null location even when the map is null.
        if (map == null) return;
        CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        if (map == null) return;
        // A positive duration animates over that many milliseconds, and zero or a negative value
        // jumps straight to the target. For example, 500 gives a half-second animation and 0 an
        // instant move.
        if (duration > 0) {
            map.animateCamera(camera, duration, null);
        } else {
            map.moveCamera(camera);
        }
    }

    /**
     * 地図のカメラを動かす
     *
     * @param map      動かすマップ
     * @param location 現在地
     * @param zoom     ズームのレベル
     * @param duration アニメーションの動く時間
     */
    public static void moveCamera(GoogleMap map, Location location, float zoom, int duration) {
        LatLng latLng = changeLatLng(location);
        moveCamera(map, latLng, zoom, duration);
    }

    /**
     * 地図のカメラを動かす
     *
     * @param map      動かすマップ
     * @param e        経度緯度のパース
     * @param zoom     ズームのレベル
     * @param duration アニメーションの動く時間
     */
    public static void moveCamera(GoogleMap map, LocationCoordinate2D e, float zoom, int duration) {
        moveCamera(map, changeLatLng(e), zoom, duration);
    }

    /**
     * 標準のマーカーデータ
     *
     * @param context Context
     * @param latLng  場所のLatLng
     * @param res     アイコンID
     * @return マーカーデータ
     */
    public static MarkerOptions createMarker(Context context, LatLng latLng, int res) {
        // decodeResource turns the drawable resource into a Bitmap, which becomes the marker icon.
        // The returned options set only position and icon, so callers add anything else
        // themselves.
        BitmapDescriptor icon = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(context.getResources(),
                        res));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(icon);
        return markerOptions;
    }

    /**
     * 標準のPolylineデータ
     *
     * @param list List<LatLng>のパース
     * @return Polylineデータ
     */
    public static PolylineOptions createPolyline(List<LatLng> list) {
        // geodesic(true) draws each segment along the shortest path over the earth's surface. The
        // line width reuses MAP_PADDING, so it is 8 pixels, and the color is ROUTE_COLOR.
        return new PolylineOptions().addAll(list).geodesic(true)
                .color(ROUTE_COLOR).width(MAP_PADDING);

    }

    /**
     * Location データからLatLngデータ
     *
     * @param e Location データ
     * @return LatLngデータ
     */
    public static LatLng changeLatLng(Location e) {
        return new LatLng(e.getLatitude(), e.getLongitude());
    }

    /**
     * LocationCoordinate2D データからLatLngデータ
     *
     * @param e LocationCoordinate2D データ
     * @return LatLngデータ
     */
    public static LatLng changeLatLng(LocationCoordinate2D e) {
        return new LatLng(e.getLocationLatitude(), e.getLocationLongitude());
    }

    public static List<LatLng> exchangeLocation(List<TaldevoDriveRoutePolylinePoint> draw) {
        List<LatLng> polylinePoint = new ArrayList<>();
        // Order is kept: route point i becomes element i, and because the list already holds
        // exactly i items, add(i, ...) appends. An empty input gives an empty list.
        for (int i = 0; draw.size() > i; i++) {
            LocationCoordinate2D location = draw.get(i).getLocation();
            polylinePoint.add(i, new LatLng(location.getLocationLatitude(), location.getLocationLongitude()));
        }
        return polylinePoint;
    }
}
