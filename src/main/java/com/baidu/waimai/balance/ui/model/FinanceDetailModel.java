/*
 * Holds money, a type code and a list of name and value pairs for one finance detail.
 */
package com.baidu.waimai.balance.ui.model;

import com.baidu.waimai.rider.base.ui.AppUtils;

import java.util.List;

public class FinanceDetailModel {
    private String money, type;
    private List<FinanceDetailItemModel> list;

    public FinanceDetailModel() {

    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public List<FinanceDetailItemModel> getList() {
        return list;
    }

    /**
     * Income matches type "1" and outcome matches "2". Any other value, including an empty one,
     * makes both checks false.
     */
    public boolean isIncome() {
        return !AppUtils.isEmptyText(type) && "1".equals(type);
    }
    
    public boolean isOutcome() {
        return !AppUtils.isEmptyText(type) && "2".equals(type);
    }
    
}
