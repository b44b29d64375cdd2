/*
 * Holds one count value as a string, read through a getter; the class never assigns it.
 */
package com.baidu.waimai.pass.model;

public class SmsCodeModel {

    /**
     * 手机验证码统计
     */
    private String count;

    public String getCount() {
        return count;
    }
}
