/*
 * Uses the page's console output as a channel to the JsBridge: the message "WMAppReady" makes the
 * bridge send its init data, and any other non-null message goes to the bridge's listener.
 */
package com.baidu.waimai.webview;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public class ConsoleClient extends WebChromeClient {

    public JsBridge bridge;

    public ConsoleClient(JsBridge bridge){
        super();
        this.bridge = bridge;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

        if (consoleMessage != null && consoleMessage.message() != null){
            // The ready message is only used to start sendInitData and is not passed on to the
            // listener.
            if (consoleMessage.message().equals("WMAppReady")){
                bridge.sendInitData();
                return true;
            }

            bridge.handleConsoleMessage(consoleMessage);
            return true;
        }

        // Null messages, or messages with null text, get the default WebChromeClient handling.
        return super.onConsoleMessage(consoleMessage);
    }
}
