/*
 * Holds a list of BranchBankItemModel entries, readable through getList but with no setter.
 */
package com.baidu.waimai.balance.ui.model;

import java.util.List;

public class BranchBankListModel {
    private List<BranchBankItemModel> list;

    public BranchBankListModel() {

    }

    public List<BranchBankItemModel> getList() {
        return list;
    }

}
