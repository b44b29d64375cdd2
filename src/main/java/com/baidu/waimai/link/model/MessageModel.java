/*
 * Push message parsed from JSON, with an optional raw string and an apns block holding the aps
 * title, alert and badge. getTitle and getAlert walk the nested objects and return an empty string
 * when any level is missing, so callers need no null checks.
 */
package com.baidu.waimai.link.model;

import com.baidu.waimai.link.net.GsonConverter;

@SuppressWarnings("unused")
public class MessageModel {
    private Apns apns;
    private String raw;

    public static class Apns {

        public static class Aps {
            private int badge;
            private String alert;
            private String title;

            public String getTitle() {
                return title;
            }

            public String getAlert() {
                return alert;
            }

            /**
             * As a primitive int, badge reads 0 when the JSON leaves it out.
             */
            public int getBadge() {
                return badge;
            }
        }

        private Aps aps;

        public Aps getAps() {
            return aps;
        }
    }

    /**
     * Returned as parsed and possibly null, unlike getTitle and getAlert.
     */
    public String getRaw() {
        return raw;
    }

    public Apns getApns() {
        return apns;
    }

    public String getAlert() {
        return (null != apns) && (null != apns.getAps()) && (null != apns.getAps().getAlert()) ?
                apns.getAps().getAlert() : "";
    }

    public String getTitle() {
        return (null != apns) && (null != apns.getAps()) && (null != apns.getAps().getTitle()) ?
                apns.getAps().getTitle() : "";
    }

    public static MessageModel fromJson(String json) {
        return (MessageModel) new GsonConverter<MessageModel>().from(json, MessageModel.class);
    }

    @Override
    public String toString() {
        return new GsonConverter<MessageModel>().to(this);
    }
}
