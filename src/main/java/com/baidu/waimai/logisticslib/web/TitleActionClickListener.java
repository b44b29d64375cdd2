/*
 * Click handler for one title-bar action. It sends {"result":{"id":<action id>}} through the
 * JsBridge to the listener named by that action model.
 */
package com.baidu.waimai.logisticslib.web;

import android.view.View;

import com.baidu.waimai.logisticslib.web.model.WebTitleModel;
import com.baidu.waimai.webview.JsBridge;

import org.json.JSONObject;

final class TitleActionClickListener implements View.OnClickListener {
    final JsBridge responder;
    final WebTitleModel titleModel;
    final WebBridge bridge;

    TitleActionClickListener(WebBridge bridge, WebTitleModel titleModel, JsBridge responder) {
        this.bridge = bridge;
        this.titleModel = titleModel;
        this.responder = responder;
    }

    @Override
    public final void onClick(View v) {
        // A null model makes the click a no-op. Any failure while building or sending the payload
        // is caught and logged, so a click never throws.
        if (titleModel != null) {
            try {
                JSONObject jSONObject1 = new JSONObject();
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("id", titleModel.getId());
                jSONObject1.put("result", jSONObject2);
                this.responder.notifyListener(titleModel.getListener(), jSONObject1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
