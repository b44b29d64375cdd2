/*
 * Holds a list of per-platform WMSTOKEN entries and looks up the token that belongs to one
 * platform.
 */
package com.baidu.waimai.pass.model;

import android.text.TextUtils;

import java.util.List;

public class WmSTokensModel {

    /**
     * 外卖业务列表
     */

    private List<WMSTokenModel> wmstokens;

    public List<WMSTokenModel> getWmstokens() {
        return wmstokens;
    }

    /**
     * Scans every entry without stopping, so if several entries share the platform the last one
     * wins. Returns "" when none matches. TextUtils.equals treats two nulls as equal.
     */
    public String getStoken(String platform){
        String stoken = "";
        for (WMSTokenModel wmstoken : wmstokens) {
            if (TextUtils.equals(platform, wmstoken.getPlatform())) {
                stoken = wmstoken.getWMSTOKEN();
            }
        }

        return stoken;
    }

    public class WMSTokenModel{
        /**
         * 子业务标识
         */
        private String platform;
        /**
         * 客户端使用的临时票据 key
         */
        private String WMSTOKEN;

        public String getPlatform() {
            return platform;
        }

        public String getWMSTOKEN() {
            return WMSTOKEN;
        }
    }

}
