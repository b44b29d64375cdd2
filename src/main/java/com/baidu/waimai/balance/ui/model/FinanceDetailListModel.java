/*
 * Holds one finance detail entry: an amount, a flow type code, an order flag and a form list of
 * name and value pairs.
 */
package com.baidu.waimai.balance.ui.model;

import com.baidu.waimai.rider.base.ui.AppUtils;

import java.util.List;

public class FinanceDetailListModel {
    private String amount, flow_type, is_order;

    private List<FinanceDetailItemModel> form;

    public FinanceDetailListModel() {

    }

    public String getAmount() {
        return amount;
    }
    
    public String getFlow_type() {
        return flow_type;
    }

    public List<FinanceDetailItemModel> getForm() {
        return form;
    }

    /**
     * True only when flow_type is exactly "1". "2" makes isOutcome true, and any other value makes
     * both checks false.
     */
    public boolean isIncome() {
        return !AppUtils.isEmptyText(flow_type) && "1".equals(flow_type);
    }
    
    public boolean isOutcome() {
        return !AppUtils.isEmptyText(flow_type) && "2".equals(flow_type);
    }
    
    /**
     * True only for an is_order value of exactly "1".
     */
    public boolean isOrder() {
        return !AppUtils.isEmptyText(is_order) && "1".equals(is_order);
    }
}
