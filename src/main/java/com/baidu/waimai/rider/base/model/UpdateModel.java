/*
 * Holds an app update check result. Its string flags are parsed into booleans, and missing text
 * fields become empty strings or a default tip.
 */
package com.baidu.waimai.rider.base.model;

import com.baidu.waimai.rider.base.ui.AppUtils;

public class UpdateModel {
    private String force_update;
    private String need_update;
    private String size;
    private String tips;
    private String url;
    private String version;

    public String getNeed_update() {
        return this.need_update;
    }

    public String getDownloadUrl() {
        return url == null ? "" : url;
    }

    public String getDownloadSize() {
        return size == null ? "" : size;
    }

    public boolean needUpdate() {
        // Only the exact number 1 means an update; null or non-numeric text throws inside the try,
        // is printed and leaves 0, so the result is false.
        int needUpdate = 0;
        try {
            needUpdate = Integer.valueOf(this.need_update).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return needUpdate == 1;
    }

    /**
     * Parses force_update the same way needUpdate parses its flag.
     */
    public boolean fouceUpdate() {
        int forceUpdate = 0;
        try {
            forceUpdate = Integer.valueOf(this.force_update).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return forceUpdate == 1;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public String getTips() {
        return !AppUtils.isEmptyText(tips) ? tips : "有新版本啦，快去更新";
    }
}
