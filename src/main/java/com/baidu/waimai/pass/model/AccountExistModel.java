/*
 * Holds one phone number, read-only; nothing in this class assigns it.
 */
package com.baidu.waimai.pass.model;

/**
 * 用户账户检查
 */
public class AccountExistModel {
    /**
     * 手机号
     */
    private String phone;

    public String getPhone() {
        return phone;
    }
}
