package com.baidu.waimai.logisticslib.web.model;

import java.util.List;

/**
 * Describes a web page title bar: a title text and icon, one action button, and a list of extra
 * action entries of type WebTitleModel. Clickability is kept as strings rather than booleans, so
 * callers must interpret the text themselves.
 */
public class WebTitleBarModel {
    //标题文案
    private String titleText;
    //标题图标
    private String titleIcon;
    //标题是否可点击
    private String titleClickAble;
    //按钮文案
    private String actionText;
    //按钮是否可点击
    private String actionClickAble;
    //更多按钮数组
    private List<WebTitleModel> actionList;

    public String getTitleText() {
        return titleText;
    }

    /**
     * Returns the list as stored, which is null when it was never set.
     */
    public List<WebTitleModel> getActionList() {
        return actionList;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public String getTitleClickAble() {
        return titleClickAble;
    }

    public String getActionText() {
        return actionText;
    }

    public String getActionClickAble() {
        return actionClickAble;
    }
}
