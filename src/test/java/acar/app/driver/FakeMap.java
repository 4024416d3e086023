package acar.app.driver;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Robolectric has no Google Play services, so a map view or fragment never hands out its map. This
 * gives the callbacks waiting on one a GoogleMap (and the app the camera and bitmap factories) whose
 * delegates keep what the app does: every call, and one map per shape or marker added, with the
 * options it was added with and the values set on it since.
 */
public final class FakeMap {
    public final List<Object[]> calls = new ArrayList<>();
    public final List<Map<String, Object>> shapes = new ArrayList<>();

    public FakeMap() {
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate.class, new HashMap<>()));
        BitmapDescriptorFactory.zza(fake(zze.class, new HashMap<>()));
    }

    /** Calls the map callbacks a map view or fragment holds, as Play services do once the map is ready. */
    public FakeMap deliverTo(Object holder) {
        GoogleMap map = new GoogleMap(fake(IGoogleMapDelegate.class, new HashMap<>()));
        try {
            for (Field f : holder.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                if (!(f.get(holder) instanceof DeferredLifecycleHelper)) continue;
                Object helper = f.get(holder);
                for (Field g : helper.getClass().getDeclaredFields()) {
                    g.setAccessible(true);
                    if (!(g.get(helper) instanceof List)) continue;
                    List<?> callbacks = new ArrayList<>((List<?>) g.get(helper));
                    ((List<?>) g.get(helper)).clear();
                    for (Object callback : callbacks) ((OnMapReadyCallback) callback).onMapReady(map);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return this;
    }

    /** The options of the shapes of the given kind added so far, in order. */
    public List<Object> added(Class<?> kind) {
        return shapes.stream().map(shape -> shape.get("options")).filter(kind::isInstance).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type, Map<String, Object> values) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            switch (name) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return type.getSimpleName();
                default: calls.add(new Object[]{name, args});
            }
            Class<?> r = method.getReturnType();
            if (name.startsWith("add") && args != null && args.length == 1) {
                Map<String, Object> shape = new HashMap<>(Map.of("options", args[0]));
                shapes.add(shape);
                return fake(r, shape);
            }
            if (name.startsWith("set") && args != null && args.length == 1) values.put(name.substring(3), args[0]);
            if (r == CameraPosition.class) return new CameraPosition(new LatLng(55.75, 37.62), 17, 0, 0);
            if (r == boolean.class) return name.startsWith("set");
            if (r == float.class) return 17f;
            if (r == int.class || r == long.class || r == double.class) return r == int.class ? 0 : r == long.class ? 0L : 0.0;
            if (r == String.class) return name;
            return r.isInterface() ? fake(r, new HashMap<>()) : null;
        });
    }
}
