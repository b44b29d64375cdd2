/*
 * Holds the pay_params string, returned by getAppParams. The one-argument constructor sets it, and
 * the no-argument one leaves it null.
 */
package com.baidu.waimai.balance.ui.model;

public class RechargeResultModel {
    public RechargeResultModel() {
        super();
    }

    public RechargeResultModel(String appParams) {
        super();
        this.pay_params = appParams;
    }

    private String pay_params;
    
    public String getAppParams() {
        return pay_params;
    }
}
