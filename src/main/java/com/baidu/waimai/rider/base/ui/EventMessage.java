/*
 * Event payload for EventBus: code and message are final, while data is set only by the
 * three-argument constructor and stays null otherwise.
 */
package com.baidu.waimai.rider.base.ui;

public final class EventMessage {
    private final int code;
    private final String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public EventMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public EventMessage(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
