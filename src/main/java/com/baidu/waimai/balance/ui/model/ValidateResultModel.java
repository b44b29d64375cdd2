/*
 * Holds a check token and two public type code constants, "1" and "2", which this class itself
 * does not read.
 */
package com.baidu.waimai.balance.ui.model;

public class ValidateResultModel {
    private String check_token;

    public static final String TYPE_OPEN_BALANCE = "2";
    
    public static final String TYPE_ID_CARD = "1";
    
    public ValidateResultModel() {
        
    }
    
    public String getCheckToken() {
        return check_token;
    }
    
}
