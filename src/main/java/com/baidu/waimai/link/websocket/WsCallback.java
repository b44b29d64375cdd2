/*
 * Listener for events that LinkWsInterface relays; as called there, onClose always receives 0 as
 * its code, with details in the reason.
 */
package com.baidu.waimai.link.websocket;

import com.baidu.waimai.link.model.WsBaseModel;

public interface WsCallback {
    void onOpen(final String res);

    void onMessage(final WsBaseModel model, final String reqArgs);

    void onPing();

    void onPong();

    void onError(final Exception e);

    void onClose(final int code, final String reason, final boolean remote);
}
