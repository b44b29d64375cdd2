package com.baidu.waimai.logisticslib.web.model;

/**
 * Holds one title bar action entry: a label, a label colour, an icon, an id and a listener string.
 * Every field is a string with a getter and no setter, so values arrive only through the fields
 * themselves.
 */
public class WebTitleModel {
    //文案
    @SuppressWarnings("CanBeFinal")
    private String title;
    //标题颜色
    @SuppressWarnings("CanBeFinal")
    private String titleColor;
    //icon
    @SuppressWarnings("CanBeFinal")
    private String icon;
    //id
    @SuppressWarnings("CanBeFinal")
    private String id;
    //监听事件
    @SuppressWarnings("CanBeFinal")
    private String listener;

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getListener() {
        return listener;
    }
}
