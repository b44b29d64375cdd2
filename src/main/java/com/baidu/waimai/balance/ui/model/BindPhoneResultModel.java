/*
 * Holds one bound phone string, read through getBindPhone, with no setter.
 */
package com.baidu.waimai.balance.ui.model;

public class BindPhoneResultModel {
    private String bind_phone;

    public BindPhoneResultModel() {
        
    }
    
    public String getBindPhone() {
        return bind_phone;
    }
    
}
