/*
 * Click handler bound to the whole title-bar model that reports clicks on its second action. It
 * sends {"result":{"id":<id>}} through the JsBridge to the listener named by that action.
 */
package com.baidu.waimai.logisticslib.web;

import android.view.View;

import com.baidu.waimai.logisticslib.web.model.WebTitleBarModel;
import com.baidu.waimai.logisticslib.web.model.WebTitleModel;
import com.baidu.waimai.webview.JsBridge;

import org.json.JSONObject;

final class TitleBarActionClickListener implements android.view.View.OnClickListener {
    final JsBridge responder;
    final WebTitleBarModel titleBarModel;
    final WebBridge bridge;

    TitleBarActionClickListener(WebBridge bridge, WebTitleBarModel titleBarModel, JsBridge responder) {
        this.bridge = bridge;
        this.titleBarModel = titleBarModel;
        this.responder = responder;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Index 1 is used. A bar with zero or one action, or a null second entry, ignores the
            // click. A null action list throws, and the exception is only logged.
            if (titleBarModel.getActionList().size() > 1 && titleBarModel.getActionList().get(1) != null) {
                WebTitleModel webTitleModel = (WebTitleModel) titleBarModel.getActionList().get(1);
                JSONObject jSONObject1 = new JSONObject();
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("id", webTitleModel.getId());
                jSONObject1.put("result", jSONObject2);
                this.responder.notifyListener(webTitleModel.getListener(), jSONObject1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
