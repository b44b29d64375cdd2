/*
 * Three login types, each tied to a string code. fromCode maps a code to its type and toString
 * gives the code back, so the two round-trip.
 */
package com.baidu.waimai.pass.enums;

/**
 * Login模式枚举
 */
public enum LoginType {

    // 密码+验证码
    PWD_CAPTCHA("1"),
    // 手机验证码
    SMS("2"),
    // 密码+手机验证码
    PWD_SMS("3");

    private String type;

    LoginType(String type) {
        this.type = type;
    }

    /**
     * Any code other than "1", "2" or "3", including null, falls back to PWD_CAPTCHA instead of
     * failing.
     */
    public static LoginType fromCode(String type) {
        if ("1".equals(type)) {
            return PWD_CAPTCHA;
        } else if ("2".equals(type)) {
            return SMS;
        } else if ("3".equals(type)) {
            return PWD_SMS;
        }

        return PWD_CAPTCHA;
    }

    @Override
    public final String toString() {
        return String.valueOf(type);
    }

}
