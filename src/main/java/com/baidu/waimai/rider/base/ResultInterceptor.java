/*
 * Maps server error numbers for ActivityDialogHelper and returns whether the error was handled.
 * Code 200005 starts an update check, and codes 200043, 200046 and 200047 post event 3 with the
 * error message.
 */
package com.baidu.waimai.rider.base;

import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class ResultInterceptor implements RiderCallBack.OnInterceptListener {
    final ActivityDialogHelper owner;

    ResultInterceptor(ActivityDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onIntercept(int errno, String errmsg) {
        boolean intercepted = true;
        switch (errno) {
            case 200005:
                this.owner.checkUpdate();
                break;
            case 200043:
            case 200046:
            case 200047:
                EventPoster.getInstance();
                EventPoster.post(3, errmsg);
                break;
            default:
                // Any other code returns false and is left to the caller.
                intercepted = false;
                break;
        }
        return intercepted;
    }
}
