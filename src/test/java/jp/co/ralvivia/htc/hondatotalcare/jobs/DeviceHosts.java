package jp.co.ralvivia.htc.hondatotalcare.jobs;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The device hosts that the location jobs reach, played for Robolectric (which has no Google Play services):
 * the fused location provider answers from the device's LocationManager (a test sets the position through
 * Robolectric's ShadowLocationManager), the location-settings check reports the LocationManager's providers,
 * and a map fragment hands its caller a map that keeps only its camera. They are installed for every test
 * (robolectric.properties: one configuration, so all tests share one sandbox and one stand-in backend) but act
 * only in a test that calls {@link #play()}; elsewhere the library's own code runs as before.
 */
public final class DeviceHosts {
    private static boolean playing;

    private DeviceHosts() {
    }

    /** From now until the end of this test the device has location services and maps. */
    public static void play() {
        playing = true;
    }

    static void reset() {
        playing = false;
        MapHost.camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    }

    @ForType(FusedLocationProviderClient.class)
    interface FusedLocationLibrary {
        @Direct
        Task<Location> getLastLocation();

        @Direct
        Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper);

        @Direct
        Task<Void> removeLocationUpdates(LocationCallback callback);
    }

    @ForType(SettingsClient.class)
    interface SettingsLibrary {
        @Direct
        Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request);
    }

    @ForType(SupportMapFragment.class)
    interface MapLibrary {
        @Direct
        void getMapAsync(OnMapReadyCallback callback);
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** A position as the device's GPS gives it. */
    public static Location gpsFix(double lat, double lon, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Implements(FusedLocationProviderClient.class)
    public static class FusedLocation {
        private static final Map<LocationCallback, LocationListener> listening = new HashMap<>();
        @RealObject
        private FusedLocationProviderClient real;

        @Resetter
        public static void resetHost() {
            listening.clear();
            reset();
        }

        @Implementation
        protected Task<Location> getLastLocation() {
            if (!playing) return reflector(FusedLocationLibrary.class, real).getLastLocation();
            return Tasks.forResult(locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }

        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            if (!playing) return reflector(FusedLocationLibrary.class, real).requestLocationUpdates(request, callback, looper);
            LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            listening.put(callback, listener);
            locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f, listener,
                    looper != null ? looper : Looper.getMainLooper());
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            if (!playing) return reflector(FusedLocationLibrary.class, real).removeLocationUpdates(callback);
            LocationListener listener = listening.remove(callback);
            if (listener != null) locationManager().removeUpdates(listener);
            return Tasks.forResult(null);
        }
    }

    @Implements(SettingsClient.class)
    public static class LocationSettings {
        @RealObject
        private SettingsClient real;

        @Resetter
        public static void resetHost() {
            reset();
        }

        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            if (!playing) return reflector(SettingsLibrary.class, real).checkLocationSettings(request);
            boolean gps = locationManager().isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            LocationSettingsResponse response = new LocationSettingsResponse();
            response.setResult(new LocationSettingsResult(Status.RESULT_SUCCESS,
                    new LocationSettingsStates(gps, network, false, true, true, false)));
            return Tasks.forResult(response);
        }
    }

    /** The map: it keeps where its camera looks, as the user sees it; it draws nothing. */
    @Implements(SupportMapFragment.class)
    public static class MapHost {
        static CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
        @RealObject
        private SupportMapFragment real;

        @Resetter
        public static void resetHost() {
            reset();
        }

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            if (!playing) {
                reflector(MapLibrary.class, real).getMapAsync(callback);
                return;
            }
            CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(DeviceHosts.class.getClassLoader(),
                    new Class<?>[] {ICameraUpdateFactoryDelegate.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "newLatLngZoom":
                                return ObjectWrapper.wrap(new CameraPosition((LatLng) args[0], (Float) args[1], 0, 0));
                            case "newLatLng":
                                return ObjectWrapper.wrap(new CameraPosition((LatLng) args[0], camera.zoom, 0, 0));
                            case "newCameraPosition":
                                return ObjectWrapper.wrap(args[0]);
                            default:
                                return ObjectWrapper.wrap(camera);
                        }
                    }));
            IUiSettingsDelegate ui = (IUiSettingsDelegate) Proxy.newProxyInstance(DeviceHosts.class.getClassLoader(),
                    new Class<?>[] {IUiSettingsDelegate.class}, (proxy, method, args) -> defaultValue(method.getReturnType()));
            IGoogleMapDelegate delegate = (IGoogleMapDelegate) Proxy.newProxyInstance(DeviceHosts.class.getClassLoader(),
                    new Class<?>[] {IGoogleMapDelegate.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getUiSettings":
                                return ui;
                            case "getCameraPosition":
                                return camera;
                            case "moveCamera":
                            case "animateCamera":
                            case "animateCameraWithCallback":
                            case "animateCameraWithDurationAndCallback":
                                camera = (CameraPosition) ObjectWrapper.unwrap((com.google.android.gms.dynamic.IObjectWrapper) args[0]);
                                return null;
                            default:
                                return defaultValue(method.getReturnType());
                        }
                    });
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(delegate)));
        }

        /** Where the map's camera looks now. */
        public static LatLng target() {
            return camera.target;
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        return null;
    }
}
