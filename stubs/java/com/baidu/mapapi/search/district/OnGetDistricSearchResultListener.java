// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.district.OnGetDistricSearchResultListener (the SDK's spelling).
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {
    void onGetDistrictResult(DistrictResult result);
}
