package com.baidu.lbs.waimai.antispam.model;

/**
 * One installed user app, by its label.
 */
public class ApkInfo {
    private String appName;

    public ApkInfo(String appName) {
        this.appName = appName;
    }
}
