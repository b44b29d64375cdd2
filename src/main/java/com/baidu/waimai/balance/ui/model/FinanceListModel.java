/*
 * Page model for the finance list, built on BasePageModel. It holds the rows, a total count
 * string, a yyyyMM month string and an account amount.
 */
package com.baidu.waimai.balance.ui.model;

import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.NumberUtils;
import com.baidu.waimai.rider.base.model.BasePageModel;

import java.util.Calendar;
import java.util.List;

public class FinanceListModel extends BasePageModel<FinanceItemModel> {

    private String total, month, account_amount;

    private List<FinanceItemModel> list;

    public FinanceListModel() {
        
    }

    public String getAccount_amount() {
        return account_amount;
    }
    
    @Override
    public int getTotal() {
        // The total arrives as a string and is converted with NumberUtils.toInt on each call.
        return NumberUtils.toInt(total);
    }

    @Override
    public List<FinanceItemModel> getList() {
        return list;
    }
    
    @Override
    public void setList(List<FinanceItemModel> list) {
        this.list = list;
    }

    /**
     * Parses month as yyyyMM, formats it back with the yyyy pattern and converts that to an int.
     * With no month it uses the device's current year.
     */
    public int getCurrentYear() {
        return !AppUtils.isEmptyText(month) ? NumberUtils.toInt(AppUtils.formatDate(AppUtils.parseDate(month,
                "yyyyMM").getTime(), "yyyy")) : Calendar.getInstance().get(Calendar.YEAR);
    }
    
    /**
     * Calendar.MONTH counts from zero, so one is added to match the 1 to 12 value taken from the
     * MM pattern.
     */
    public int getCurrentMonth() {
        return !AppUtils.isEmptyText(month) ? NumberUtils.toInt(AppUtils.formatDate(AppUtils.parseDate(month,
                "yyyyMM").getTime(), "MM")) : (Calendar.getInstance().get(Calendar.MONTH) + 1);
    }
    
    /**
     * Parses month with no empty check and formats it as year and month with Chinese markers.
     */
    public String getMonth() {
        return AppUtils.formatDate(AppUtils.parseDate(month, "yyyyMM").getTime(), "yyyy年MM月");
    }
}
