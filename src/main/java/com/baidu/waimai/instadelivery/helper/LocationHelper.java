/*
 * Runs single location requests over the shared base location manager. The constructor registers
 * LocationReceiver with that manager under the given context; requestLocation keeps the caller's
 * callback, restarts the manager and arms LocationTimeoutTask on the main thread. Whichever comes
 * first, a result or the 5000 ms timeout, reports to that callback and stops the manager, and the
 * receiver cancels the pending timer first.
 */
package com.baidu.waimai.instadelivery.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.waimai.instadelivery.location.LocationCallback;
import com.baidu.waimai.rider.base.ui.AppUtils;

public final class LocationHelper {

    private static LocationHelper instance;

    Context context;
    /**
     * Bound to the main looper, so the timeout task runs on the UI thread whatever thread calls
     * requestLocation.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    Runnable timeoutTask = new LocationTimeoutTask(this);
    /**
     * Holds only the latest caller's callback; a second requestLocation before the first finishes
     * replaces it.
     */
    LocationCallback callback;

    // 定位结果监听
    private BDLocationListener locationListener = new LocationReceiver(this);

    private LocationHelper(Context context) {
        this.context = context;
        com.baidu.waimai.rider.base.helper.LocationHelper manager =
                com.baidu.waimai.rider.base.helper.LocationHelper.getInstance();
        LocationClientOption.LocationMode mode =
                com.baidu.waimai.rider.base.helper.LocationHelper.ACCURACY_MODE;
        LocationClient client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setLocationMode(mode);
        // Results arrive every 5000 ms while the manager runs, which is why each outcome stops it
        // after the first report.
        option.setScanSpan(5000);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        // locationListener is already set here because field initializers run before the
        // constructor body.
        manager.register(context, client, locationListener);
    }

    /**
     * A new context gets a new helper registered under it: the screen that registered the old one
     * unregisters it when it is destroyed.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    public final void requestLocation(LocationCallback callback) {
        this.callback = callback;

        com.baidu.waimai.rider.base.helper.LocationHelper.getInstance().stop(context);
        AppUtils.showToast("正在定位...");

        // 耗时情况防护。 如果超出指定时间内都没有定位成功，则停止定位。
        handler.removeCallbacks(timeoutTask);
        // With the removal above, only one timer is ever pending: a repeated request restarts the
        // 5000 ms window instead of leaving an older timer to report an error later.
        handler.postDelayed(timeoutTask, 5000L);

        com.baidu.waimai.rider.base.helper.LocationHelper.getInstance().start(context);
    }

}
