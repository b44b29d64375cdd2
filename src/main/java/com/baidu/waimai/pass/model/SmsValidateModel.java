/*
 * Holds one token string, read-only; the class itself never assigns it.
 */
package com.baidu.waimai.pass.model;

public class SmsValidateModel {
    /**
     * 手机验证码校验
     */
    private String token;

    public String getToken() {
        return token;
    }
}
