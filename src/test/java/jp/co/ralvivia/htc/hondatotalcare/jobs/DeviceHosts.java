package jp.co.ralvivia.htc.hondatotalcare.jobs;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The device hosts that the location jobs reach, played for Robolectric (which has no Google Play services):
 * the fused location provider answers from the device's LocationManager (a test sets the position through
 * Robolectric's ShadowLocationManager), the location-settings check reports the LocationManager's providers,
 * and a map fragment hands its caller a map that keeps its camera, markers and listeners. They are installed for
 * every test (robolectric.properties: one configuration, so all tests share one sandbox and one stand-in backend)
 * but act only in a test that calls {@link #play()}; elsewhere the library's own code runs as before. The media
 * store, which the car picture jobs reach, runs its own code in every test ({@link MediaStoreHost}).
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
        MapHost.markers.clear();
        MapHost.shown.clear();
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

    @ForType(MediaStore.Images.Media.class)
    interface MediaStoreLibrary {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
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

    /**
     * The media store reads a picture from the content at its address (the gallery's or the camera's, which a test
     * registers with the content resolver), as on a device; Robolectric's own answer is a blank 100×100 bitmap
     * whatever the address.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaStoreHost {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            return reflector(MediaStoreLibrary.class).getBitmap(resolver, uri);
        }
    }

    /**
     * The map (Google Maps draws nothing without Play services): a GoogleMap whose service side keeps where its camera
     * looks, the markers the app puts on it and the listeners it sets, so a test can tap the map as the user would.
     * While a test plays the hosts, each map fragment hands its caller this map; elsewhere a test has the map's
     * factories answer ({@link #install}) before a screen opens, and {@link #deliver} hands the screen its map.
     */
    @Implements(SupportMapFragment.class)
    public static class MapHost {
        static CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
        /** The markers the app put on the map handed out last. */
        static final List<MarkerOptions> markers = new ArrayList<>();
        /** The service side of each marker of that map ("m0", "m1", … as the maps library numbers them per map). */
        private static final Map<MarkerOptions, Object> shown = new java.util.IdentityHashMap<>();
        private static int nextMarker;
        private static final Map<String, Object> listeners = new HashMap<>();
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
            GoogleMap map = newMap();
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }

        /** Where the map's camera looks now. */
        public static LatLng target() {
            return camera.target;
        }

        /** The map's factories (camera updates, marker icons) answer from now on, as Play services would. */
        static void install() {
            try {
                for (Class<?> factory : new Class<?>[] {CameraUpdateFactory.class, BitmapDescriptorFactory.class}) {
                    for (Method m : factory.getDeclaredMethods()) {
                        if (m.getParameterCount() == 1 && m.getParameterTypes()[0].isInterface()
                                && Modifier.isStatic(m.getModifiers()) && m.getReturnType() == void.class) {
                            m.invoke(null, proxy(m.getParameterTypes()[0]));
                        }
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }

        private static GoogleMap newMap() {
            install();
            markers.clear();
            shown.clear();
            nextMarker = 0;
            listeners.clear();
            return new GoogleMap(proxy(IGoogleMapDelegate.class));
        }

        /** The map shows on the activity: every callback waiting on its map fragments gets the map. */
        static GoogleMap deliver(Activity activity) {
            GoogleMap map = newMap();
            try {
                for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (!(f instanceof SupportMapFragment)) continue;
                    Object helper = field(SupportMapFragment.class, f, "SupportMapFragment$zzb");
                    for (Field l : helper.getClass().getDeclaredFields()) {
                        if (!List.class.isAssignableFrom(l.getType())) continue;
                        l.setAccessible(true);
                        @SuppressWarnings("unchecked")
                        List<OnMapReadyCallback> waiting = (List<OnMapReadyCallback>) l.get(helper);
                        for (OnMapReadyCallback c : new ArrayList<>(waiting)) c.onMapReady(map);
                        waiting.clear();
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            return map;
        }

        /** The user taps the map at a point. */
        static void tapMap(LatLng point) {
            Object listener = listeners.get("setOnMapClickListener");
            if (listener == null) throw new AssertionError("the app set no OnMapClickListener");
            for (Method m : listener.getClass().getMethods()) {
                if (m.getParameterCount() != 1 || m.getDeclaringClass() == Object.class || !m.getParameterTypes()[0].isInstance(point)) continue;
                try {
                    m.setAccessible(true);
                    m.invoke(listener, point);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
            throw new AssertionError("no way to call " + listener.getClass());
        }

        /** The user taps the info window of the marker with the title (the map shows it once its marker is tapped). */
        static void tapInfoWindow(String title) {
            Object listener = listeners.get("setOnInfoWindowClickListener");
            if (listener == null) throw new AssertionError("the app set no OnInfoWindowClickListener");
            for (MarkerOptions o : markers) {
                if (!title.equals(o.getTitle())) continue;
                for (Method m : listener.getClass().getMethods()) {
                    if (m.getParameterCount() != 1 || m.getDeclaringClass() == Object.class || !m.getParameterTypes()[0].isInstance(shown.get(o))) continue;
                    try {
                        m.setAccessible(true);
                        m.invoke(listener, shown.get(o));
                        return;
                    } catch (ReflectiveOperationException e) {
                        throw new AssertionError(e);
                    }
                }
                throw new AssertionError("no way to call " + listener.getClass());
            }
            throw new AssertionError("no marker \"" + title + "\" on the map");
        }

        /** A marker's service side: its id, and the title, place and snippet the app gave it. */
        private static Object marker(Class<?> type, String id, MarkerOptions options) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, args) -> {
                switch (m.getName()) {
                    case "getId": return id;
                    case "getTitle": return options.getTitle();
                    case "getSnippet": return options.getSnippet();
                    case "getPosition": return options.getPosition();
                    case "remove": markers.remove(options); return null;
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    case "toString": return "marker " + id;
                    default:
                        // the marker compares itself with another (zzj(other)) and gives its hash code (zzj())
                        if (m.getReturnType() == boolean.class && args != null && args.length == 1) return proxy == args[0];
                        if (m.getReturnType() == int.class) return System.identityHashCode(proxy);
                        return m.getReturnType() == boolean.class ? false : m.getReturnType() == float.class ? 0f : null;
                }
            });
        }

        private static Object field(Class<?> owner, Object target, String typeSuffix) throws IllegalAccessException {
            for (Field f : owner.getDeclaredFields()) {
                if (f.getType().getName().endsWith(typeSuffix)) {
                    f.setAccessible(true);
                    return f.get(target);
                }
            }
            throw new AssertionError("no " + typeSuffix + " in " + owner);
        }

        @SuppressWarnings("unchecked")
        private static <T> T proxy(Class<T> type) {
            return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, MapHost::answer);
        }

        /** The service side of the map and its factories. */
        private static Object answer(Object proxy, Method m, Object[] args) {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return "map host";
                }
            }
            if (m.getDeclaringClass() == ICameraUpdateFactoryDelegate.class) {
                switch (m.getName()) {
                    case "newLatLngZoom":
                        return ObjectWrapper.wrap(new CameraPosition((LatLng) args[0], (Float) args[1], 0, 0));
                    case "newLatLng":
                        return ObjectWrapper.wrap(new CameraPosition((LatLng) args[0], camera.zoom, 0, 0));
                    case "newCameraPosition":
                        return ObjectWrapper.wrap(args[0]);
                    default:
                        return ObjectWrapper.wrap(camera);
                }
            }
            switch (m.getName()) {
                case "getCameraPosition":
                    return camera;
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    camera = (CameraPosition) ObjectWrapper.unwrap((com.google.android.gms.dynamic.IObjectWrapper) args[0]);
                    return null;
                case "addMarker":
                    markers.add((MarkerOptions) args[0]);
                    shown.put((MarkerOptions) args[0], marker(m.getReturnType(), "m" + nextMarker++, (MarkerOptions) args[0]));
                    return shown.get(args[0]);
                case "clear":
                    markers.clear();
                    break;
                default:
                    if (m.getName().startsWith("set") && m.getName().endsWith("Listener") && args != null && args.length == 1) {
                        listeners.put(m.getName(), args[0]);
                    }
            }
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == long.class) return 0L;
            if (r == double.class) return 0d;
            if (r.isInterface() && r != android.os.IBinder.class) return proxy(r);
            return null;
        }
    }
}
