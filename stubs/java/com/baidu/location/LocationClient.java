// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClient (a device). It reports, on the main thread, the
// location set with setMockLocation (tests and the README's start call it) to its listeners at start() and at each
// requestLocation(); with none set it reports a failed fix (Double.MIN_VALUE coordinates, TypeCriteriaException).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static double[] mockPoint;
    private static String mockCity;
    private static String mockCityCode;
    private static String mockAddress;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    /** The place this device reports from now on; city code as the map SDK numbers cities. */
    public static synchronized void setMockLocation(double latitude, double longitude, String city, String cityCode, String address) {
        mockPoint = new double[] {latitude, longitude};
        mockCity = city;
        mockCityCode = cityCode;
        mockAddress = address;
    }

    /** Back to no fix: every request fails. */
    public static synchronized void clearMockLocation() {
        mockPoint = null;
        mockCity = mockCityCode = mockAddress = null;
    }

    /** The set point when {@code city} names the set location's city, else null (read by the map search stand-in). */
    public static synchronized double[] mockPointOfCity(String city) {
        return mockPoint != null && city != null && mockCity != null && (mockCity.startsWith(city) || city.startsWith(mockCity))
                ? mockPoint.clone() : null;
    }

    static synchronized BDLocation currentFix(boolean needAddress) {
        BDLocation location = new BDLocation();
        if (mockPoint != null) {
            location.setLatitude(mockPoint[0]);
            location.setLongitude(mockPoint[1]);
            location.setLocType(BDLocation.TypeGpsLocation);
            if (needAddress) {
                location.setAddress(mockCity, mockCityCode, mockAddress);
            }
        }
        return location;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        report();
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        report();
        return 0;
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void report() {
        final BDLocation location = currentFix(option.needAddress);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
