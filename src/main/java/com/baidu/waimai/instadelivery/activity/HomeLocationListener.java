package com.baidu.waimai.instadelivery.activity;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.location.LocationCallback;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.helper.LocationHelper;

final class HomeLocationListener
        implements LocationCallback
{
    HomeLocationListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onLocationReceived(BDLocation location)
    {
        double latitude = AppUtils.roundToDouble(Double.valueOf(location.getLatitude()));
        double longitude = AppUtils.roundToDouble(Double.valueOf(location.getLongitude()));
        String cityCode = location.getCityCode();
        // The location is saved before the validity check, so coordinates rejected below are still
        // stored; the strings are built from the rounded values.
        activity.mapDataManager.saveLocation(activity, String.valueOf(latitude), String.valueOf(longitude), true);
        if (LocationHelper.getInstance().isValidCoordinate(latitude, longitude))
        {
            activity.moveToLocation(latitude, longitude, true);
            activity.onLocated(String.valueOf(latitude), String.valueOf(longitude), cityCode, location.getCity(), location.getAddrStr());
        }
    }

    @Override
    public final void onLocationError()
    {
        String addrOfStart = activity.mTvStartAddress.getText().toString();
        String locationing = AppUtils.getString(R.string.is_locationing);
        // Text that an earlier fix or the user already set is kept; only empty text or the
        // locating placeholder is replaced.
        if (TextUtils.isEmpty(addrOfStart) || locationing.equals(addrOfStart))
        {
            activity.setStartAddressText(AppUtils.getString(R.string.deliver_map));
            HomeActivity.bindShopInfo(activity.mTvStartDetailName, "", activity.mTvStartDetailPhone, "");
        }
    }

    final HomeActivity activity;
}
