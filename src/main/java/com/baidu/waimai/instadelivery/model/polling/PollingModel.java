/*
 * Wraps the latest-info result of a poll. It holds a count and one message whose fields are
 * returned unchanged, except that empty content becomes "" and the count is read as an int.
 */
package com.baidu.waimai.instadelivery.model.polling;

import android.text.TextUtils;

import com.baidu.waimai.rider.base.ui.NumberUtils;

public class PollingModel {

    private LastInfo latestInfo;

    public LastInfo getLatestInfo() {
        return latestInfo;
    }

    /**
     * Static nested class, so it can be created without a PollingModel instance.
     */
    public static class LastInfo {

        private Msg msg;
        private String num;

        /**
         * Converts the stored count string with NumberUtils.toInt on every call, and the string
         * itself is never exposed.
         */
        public int getNum() {
            return NumberUtils.toInt(num);
        }

        public Msg getMsg() {
            return msg;
        }

        public static class Msg {

            private String url;
            private String msg_id;
            private String msg_type;
            private String msg_name;
            private String msg_content;

            public String getUrl() {
                return url;
            }

            public String getMsg_id() {
                return msg_id;
            }

            public String getMsg_type() {
                return msg_type;
            }

            public String getMsg_name() {
                return msg_name;
            }

            /**
             * Null or empty content becomes "", so the result can be shown without a null check.
             */
            public String getMsg_content() {
                return TextUtils.isEmpty(msg_content) ? "" : msg_content;
            }
        }

    }

}
