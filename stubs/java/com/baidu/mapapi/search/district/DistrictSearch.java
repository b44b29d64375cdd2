// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.district.DistrictSearch. No map data here: the only city it
// knows is the one the location stand-in reports (com.baidu.location.LocationClient.setMockLocation), whose centre is that
// point; any other name answers RESULT_NOT_FOUND. Answers come on the main thread.
package com.baidu.mapapi.search.district;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class DistrictSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetDistricSearchResultListener listener;

    private DistrictSearch() {
    }

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchDistrict(DistrictSearchOption option) {
        if (option == null || option.cityName == null) {
            throw new IllegalArgumentException("option or city name can not be null");
        }
        final DistrictResult result = new DistrictResult();
        result.cityName = option.cityName;
        double[] point = LocationClient.mockPointOfCity(option.cityName);
        if (point != null) {
            result.centerPt = new LatLng(point[0], point[1]);
            result.error = SearchResult.ERRORNO.NO_ERROR;
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDistrictResult(result);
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
