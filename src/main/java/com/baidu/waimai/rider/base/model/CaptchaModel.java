/*
 * Holds a captcha bitmap with the token and base URL it came from.
 */
package com.baidu.waimai.rider.base.model;

import android.graphics.Bitmap;

import com.baidu.waimai.rider.base.ui.AppUtils;

public class CaptchaModel {
    private Bitmap chptcha;
    private String token;
    private String url;

    public Bitmap getChptcha() {
        return this.chptcha;
    }

    public void setChptcha(Bitmap chptcha) {
        this.chptcha = chptcha;
    }

    public String getToken() {
        return this.token;
    }

    public String getUrl() {
        return this.url;
    }

    public String getCaptchaUrl() {
        // Returns url?token=token only when both parts are non-empty, and an empty string
        // otherwise, so callers never get a half-built link.
        return !AppUtils.isEmptyText(url) && !AppUtils.isEmptyText(token) ? new StringBuilder().append(url).append("?token=").append(token).toString() : "";
    }
}
