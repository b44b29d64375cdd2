/*
 * Holds the login configuration response: a common part with the service phone and the message and
 * sound switches, plus the user profile. ComMsg reads its switch strings as booleans. User
 * supplies a display name that falls back to the phone number.
 */
package com.baidu.waimai.rider.base.model;

import android.text.TextUtils;

import com.baidu.waimai.rider.base.ui.AppUtils;

public class LoginConfigModel {
    private static final String CLOSE = "0";
    private ComMsg common;
    private User user;

    public User getUser() {
        return this.user;
    }

    public ComMsg getCommon() {
        return this.common;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing LoginConfigModel.
     */
    public class ComMsg {
        private String customer_service_phone;
        private String msg_switch;
        private String sound_switch;

        public ComMsg() {
        }

        public boolean isMsgSwitchOpen() {
            // A switch is on for any non-empty value other than "0", the value of CLOSE; null or
            // empty means off.
            return !TextUtils.isEmpty(this.msg_switch) && !"0".equals(this.msg_switch);
        }

        public boolean isSoundSwitchOpen() {
            return !TextUtils.isEmpty(this.sound_switch) && !"0".equals(this.sound_switch);
        }

        public String getCustomer_service_phone() {
            return this.customer_service_phone;
        }
    }

    public static class User {
        private String level_name;
        private String newuser_privilege_flag;
        private String newuser_privilege_name;
        private String phone;
        private String real_name;
        private String uid;
        private String username;

        public User() {
        }

        public String getUid() {
            return this.uid;
        }

        public String getReal_name() {
            return this.real_name;
        }

        public String getLevel_name() {
            return this.level_name;
        }

        public String getNewuser_privilege_flag() {
            return this.newuser_privilege_flag;
        }

        public String getNewuser_privilege_name() {
            return this.newuser_privilege_name;
        }

        public String getUsername() {
            return this.username;
        }

        /**
         * Returns real_name, or phone when real_name is empty, so setPhone also changes this
         * result for users without a real name.
         */
        public String getRealName() {
            return AppUtils.defaultIfEmpty(this.real_name, this.phone);
        }

        public String getPhone() {
            return this.phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
