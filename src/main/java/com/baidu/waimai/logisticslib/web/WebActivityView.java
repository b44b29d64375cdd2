/*
 * Operations a web page screen offers to web clients and bridges: title bar setup, showing and
 * hiding the right button, loading and error states, intent handling, reload and pull-to-refresh
 * control. OverrideUrlClient calls hideLoading when a page finishes.
 */
package com.baidu.waimai.logisticslib.web;

import android.content.Intent;
import android.view.View;

import com.baidu.waimai.logisticslib.web.model.WebTitleModel;

public interface WebActivityView {
    void setTitleBar(WebTitleModel titleModel, View.OnClickListener titleClickListener, View.OnClickListener rightClickListener);

    void setTitleText(String title);

    void showRightButton();

    void hideLoading();

    void hideRightButton();

    void showError();

    void showLoading();

    void handleIntent(Intent intent);

    void reloadPage();

    void setPageRefreshEnabled(boolean enabled);

    void hidePageRefresh();
}
