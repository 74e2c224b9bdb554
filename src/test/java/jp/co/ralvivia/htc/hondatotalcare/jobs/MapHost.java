package jp.co.ralvivia.htc.hondatotalcare.jobs;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the map host (Google Maps draws nothing without Play services): hands the app's waiting map callbacks a
 * GoogleMap whose service side answers nothing and keeps the listeners the app sets, so a test can tap the map or a
 * marker as the user would and see what the app does with it.
 */
final class MapHost implements InvocationHandler {
    private final Map<String, Object> listeners = new HashMap<>();
    /** The markers the app put on the map. */
    final List<MarkerOptions> markers = new ArrayList<>();

    MapHost() {
        try {
            for (Class<?> factory : new Class<?>[] {CameraUpdateFactory.class, BitmapDescriptorFactory.class}) {
                for (Method m : factory.getDeclaredMethods()) {
                    if (m.getParameterCount() == 1 && m.getParameterTypes()[0].isInterface()
                            && java.lang.reflect.Modifier.isStatic(m.getModifiers()) && m.getReturnType() == void.class) {
                        m.invoke(null, proxy(m.getParameterTypes()[0]));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The map shows on the activity: every callback waiting on its map fragments gets the map. */
    GoogleMap deliver(Activity activity) {
        GoogleMap map = new GoogleMap(proxy(IGoogleMapDelegate.class));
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
    void tapMap(LatLng point) {
        call("setOnMapClickListener", point);
    }

    /** The user taps a marker. */
    void tapMarker() {
        call("setOnMarkerClickListener", null);
    }

    private void call(String setter, Object argument) {
        Object listener = listeners.get(setter);
        if (listener == null) throw new AssertionError("the app set no " + setter.substring(3));
        for (Method m : listener.getClass().getMethods()) {
            if (m.getParameterCount() != 1 || m.getDeclaringClass() == Object.class) continue;
            Class<?> p = m.getParameterTypes()[0];
            if (argument != null ? p.isInstance(argument) : p.isInterface() && p.getName().startsWith("com.google.android.gms.internal.maps")) {
                try {
                    m.setAccessible(true);
                    m.invoke(listener, argument != null ? argument : proxy(p));
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no way to call " + listener.getClass());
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
    private <T> T proxy(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this);
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] args) {
        if (m.getDeclaringClass() == Object.class) {
            switch (m.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                default: return "map host";
            }
        }
        if (m.getName().startsWith("set") && m.getName().endsWith("Listener") && args != null && args.length == 1) {
            listeners.put(m.getName(), args[0]);
        }
        if (m.getName().equals("addMarker")) markers.add((MarkerOptions) args[0]);
        if (m.getName().equals("clear")) markers.clear();
        Class<?> r = m.getReturnType();
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == long.class) return 0L;
        if (r == float.class) return 0f;
        if (r == double.class) return 0d;
        if (r.isInterface() && r != android.os.IBinder.class) return proxy(r);
        return null;
    }
}
