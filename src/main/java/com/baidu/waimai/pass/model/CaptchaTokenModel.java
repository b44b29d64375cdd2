/*
 * Holds a single token string behind a getter; the class never sets it.
 */
package com.baidu.waimai.pass.model;

public class CaptchaTokenModel {
    private String token;

    public String getToken() {
        return token;
    }
}
