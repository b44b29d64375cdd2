/*
 * Holds one finance list row: creation time, trade code, amounts, balance date, flow type, order
 * flag and two remark texts.
 */
package com.baidu.waimai.balance.ui.model;

import com.baidu.waimai.rider.base.ui.AppUtils;

public class FinanceItemModel {

    private String ui_create_time, trade_code, is_order, ui_ie_amount, balance_date, flow_type, account_amount, note, remark;

    public FinanceItemModel() {
        
    }

    public String getUi_create_time() {
        return ui_create_time;
    }

    public String getTrade_code() {
        return trade_code;
    }

    public String getUi_ie_amount() {
        return ui_ie_amount;
    }

    public String getBalanceDate() {
        return balance_date;
    }

    public String getBalanceType() {
        return flow_type;
    }

    public String getAccount_amount() {
        return account_amount;
    }

    /**
     * These constants hold the same codes that isIncome and isOutcome compare flow_type against.
     */
    public static final String TYPE_IN = "1";
    public static final String TYPE_OUT = "2";

    /**
     * Prefers note, then remark, and falls back to an empty string when both are empty.
     */
    public String getRemark() {
        return !AppUtils.isEmptyText(note) ? note : !AppUtils.isEmptyText(remark) ? remark : "";
    }

    public boolean isIncome() {
        return !AppUtils.isEmptyText(flow_type) && "1".equals(flow_type);
    }
    
    public boolean isOutcome() {
        return !AppUtils.isEmptyText(flow_type) && "2".equals(flow_type);
    }

    /**
     * True only when is_order is exactly "1".
     */
    public boolean isOrder() {
        return !AppUtils.isEmptyText(is_order) && "1".equals(is_order);
    }
    
}
