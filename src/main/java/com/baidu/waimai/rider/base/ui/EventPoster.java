/*
 * Wraps the default greenrobot EventBus. Each post method builds an EventMessage, using an empty
 * message where none is given, and posts it. All methods are static, so getInstance() only returns
 * a holder-based singleton that callers may go through.
 */
package com.baidu.waimai.rider.base.ui;

import de.greenrobot.event.EventBus;

public final class EventPoster {
    private EventPoster() {
    }

    public static EventPoster getInstance() {
        return EventPosterHolder.INSTANCE;
    }

    public static void post(int code) {
        EventBus.getDefault().post(new EventMessage(code, ""));
    }

    public static void post(int code, String message) {
        EventBus.getDefault().post(new EventMessage(code, message));
    }
    
    public static void postEvent(int code) {
        // Same as post(code).
        post(code);
    }

    public static void postWithData(int code, Object data){
        EventBus.getDefault().post(new EventMessage(code, "", data));
    }

    static final class EventPosterHolder {
        static final EventPoster INSTANCE = new EventPoster();
    }
}
