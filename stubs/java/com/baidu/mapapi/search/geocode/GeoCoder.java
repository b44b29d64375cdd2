// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.geocode.GeoCoder. No map data here: a reverse geocode answers,
// on the main thread, with the point itself and its coordinates as the address text.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            throw new IllegalArgumentException("option or location can not be null");
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        result.address = String.format(Locale.US, "%.6f,%.6f", option.location.latitude, option.location.longitude);
        result.error = SearchResult.ERRORNO.NO_ERROR;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
