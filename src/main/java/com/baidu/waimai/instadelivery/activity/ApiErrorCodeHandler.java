/*
 * Intercepts API error codes for ActivityRequestHelper. Code 200005 makes the helper run its
 * action without callbacks, and codes 200043, 200046 and 200047 post event type 3 with the server
 * message. Any other code returns false and is left to normal handling.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class ApiErrorCodeHandler implements ApiCallback.ResponseInterceptor {
    final ActivityRequestHelper helper;

    ApiErrorCodeHandler(ActivityRequestHelper updateHelper) {
        this.helper = updateHelper;
    }

    @Override
    public final boolean shouldIntercept(int errorCode, String errorMsg) {
        boolean needIntercept = true;
        switch (errorCode) {
            case 200005:
                this.helper.runWithoutCallbacks();
                break;
            case 200043:
            case 200046:
            case 200047:
                EventPoster.getInstance();
                EventPoster.post(3, errorMsg);
                break;
            default:
                needIntercept = false;
                break;
        }
        return needIntercept;
    }
}
