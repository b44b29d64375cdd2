/*
 * Completes a contact-list request by placing all loaded contacts into the caller's model and
 * sending it to JavaScript. When the bridge is in MODE_BASE64, the cnt part is serialized to JSON
 * and Base64-encoded into a separate model. Otherwise the model is sent as plain JSON, and either
 * way the payload is escaped and double-quoted.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.core.utils.Base64Utils;
import com.baidu.wallet.core.utils.JsonUtils;
import com.baidu.wallet.core.utils.contacts.PhoneContactsMananger;
import com.baidu.wallet.paysdk.datamodel.LightAppContactSelectModel;
import com.baidu.wallet.paysdk.datamodel.LightAppContactSelectModelBase64;

import java.util.List;

class ContactsLoadCallback implements PhoneContactsMananger.LoadAllContactListener {

    final LightAppBridge bridge;

    final LightAppContactSelectModel model;

    final JsCallback callback;

    ContactsLoadCallback(LightAppBridge lightAppBridge, LightAppContactSelectModel lightAppContactSelectModel, JsCallback jsCallback) {
        this.bridge = lightAppBridge;
        this.model = lightAppContactSelectModel;
        this.callback = jsCallback;
    }

    @Override
    public void onLoadSuccess(List list, int count) {
        this.model.cnt.all = list;
        // The mode is read from the bridge when loading finishes, not when the request started, so
        // the mode at that moment decides the format.
        if (this.bridge.contactSelectMode == LightAppBridge.MODE_BASE64) {
            LightAppContactSelectModelBase64 base64Model = new LightAppContactSelectModelBase64();
            base64Model.result = this.model.result;
            if (this.model.cnt != null) {
                // Only cnt is encoded, and result stays a plain field the page can read without
                // decoding.
                base64Model.cnt = Base64Utils.encodeToString(JsonUtils.toJson(this.model.cnt).getBytes());
            }
            this.callback.onSuccess("\"" + this.bridge.escapeForJs(base64Model.toJson()) + "\"");
            // Returning here keeps the plain-JSON reply from also being sent.
            return;
        }
        this.callback.onSuccess("\"" + this.bridge.escapeForJs(this.model.toJson()) + "\"");
    }
}
