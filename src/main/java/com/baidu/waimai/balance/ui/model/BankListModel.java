/*
 * Holds a list of BankItemModel entries, with a getter but no setter.
 */
package com.baidu.waimai.balance.ui.model;

import java.util.List;

public class BankListModel {
    private List<BankItemModel> list;

    public BankListModel() {

    }

    public List<BankItemModel> getList() {
        return list;
    }

}
