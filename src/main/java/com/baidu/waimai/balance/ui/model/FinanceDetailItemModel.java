/*
 * One name and value pair, read-only through its two getters, used as a list entry by the finance
 * detail models.
 */
package com.baidu.waimai.balance.ui.model;

public class FinanceDetailItemModel {
    private String name, value;

    public FinanceDetailItemModel() {
        
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
    
}
