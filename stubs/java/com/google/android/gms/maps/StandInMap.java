/*
 * Stands in for the Google Play services host (its maps module), which a device without Play
 * services, and Robolectric, lacks: the delegates behind the served GoogleMap, CameraUpdateFactory
 * and BitmapDescriptorFactory. The map keeps its markers, camera target, zoom and marker click
 * listener in memory and draws nothing; a camera update or an icon is the argument it was made from.
 */
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class StandInMap implements InvocationHandler {

    private static StandInMap sLatest;

    public final List<MarkerOptions> markers = new ArrayList<>();
    public LatLng cameraTarget;
    public float zoom;
    private Object mMarkerClickListener;
    private Class<?> mMarkerClickListenerType;

    /** A GoogleMap on the stand-in host; the camera and icon factories are handed the host's delegates too. */
    public static GoogleMap newMap() {
        StandInMap host = new StandInMap();
        install(CameraUpdateFactory.class, host);
        install(BitmapDescriptorFactory.class, host);
        sLatest = host;
        return new GoogleMap((IGoogleMapDelegate) proxy(IGoogleMapDelegate.class, host));
    }

    /** The host of the map made last. */
    public static StandInMap latest() {
        return sLatest;
    }

    /** What a marker's icon was made from: a Bitmap or a drawable resource id. */
    public static Object iconOf(MarkerOptions options) throws ReflectiveOperationException {
        for (Method method : BitmapDescriptor.class.getMethods()) {
            if (method.getReturnType() == IObjectWrapper.class) {
                return ObjectWrapper.unwrap((IObjectWrapper) method.invoke(options.getIcon()));
            }
        }
        return null;
    }

    /** Taps the marker with this title as the member would; false when there is none or no listener. */
    public boolean tapMarker(String title) throws ReflectiveOperationException {
        for (MarkerOptions options : markers) {
            if (title.equals(options.getTitle()) && mMarkerClickListener != null) {
                for (Method method : mMarkerClickListenerType.getMethods()) {
                    if (method.getParameterTypes().length == 1) {
                        return (Boolean) method.invoke(mMarkerClickListener, proxy(method.getParameterTypes()[0], marker(options)));
                    }
                }
            }
        }
        return false;
    }

    /** The served factories take the host's delegate through their one static setter. */
    private static void install(Class<?> factory, InvocationHandler host) {
        for (Method method : factory.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (Modifier.isStatic(method.getModifiers()) && method.getReturnType() == void.class
                    && types.length == 1 && types[0].isInterface()) {
                try {
                    method.invoke(null, proxy(types[0], host));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static Object proxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private static InvocationHandler marker(final MarkerOptions options) {
        return (proxy, method, args) -> {
            switch (method.getName()) {
                case "getTitle":
                    return options.getTitle();
                case "getPosition":
                    return options.getPosition();
                default:
                    return defaultValue(proxy, method, args);
            }
        };
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getReturnType() == IObjectWrapper.class && args != null && args.length == 1) {
            return ObjectWrapper.wrap(args[0]);
        }
        switch (method.getName()) {
            case "addMarker":
                markers.add((MarkerOptions) args[0]);
                return proxy(method.getReturnType(), marker((MarkerOptions) args[0]));
            case "clear":
                markers.clear();
                return null;
            case "moveCamera":
            case "animateCamera":
                Object update = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                if (update instanceof LatLng) {
                    cameraTarget = (LatLng) update;
                } else if (update instanceof Float) {
                    zoom = (Float) update;
                }
                return null;
            case "setOnMarkerClickListener":
                mMarkerClickListener = args[0];
                mMarkerClickListenerType = method.getParameterTypes()[0];
                return null;
            default:
                return defaultValue(proxy, method, args);
        }
    }

    /** Identity for equals and hashCode; nothing for the calls the app does not make. */
    private static Object defaultValue(Object proxy, Method method, Object[] args) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return args != null && args.length == 1 && proxy == args[0];
        } else if (type == int.class) {
            return System.identityHashCode(proxy);
        } else if (type == float.class) {
            return 0f;
        } else if (type == String.class) {
            return method.getName().equals("toString") ? "StandInMap delegate" : "";
        }
        return null;
    }
}
