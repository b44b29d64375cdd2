/*
 * Holds a list of ProvinceItemModel entries. setList stores the reference it is given without
 * copying it.
 */
package com.baidu.waimai.balance.ui.model;

import java.util.List;

public class ProvinceListModel {
    private List<ProvinceItemModel> list;

    public ProvinceListModel() {

    }

    public List<ProvinceItemModel> getList() {
        return list;
    }

    public void setList(List<ProvinceItemModel> list) {
        this.list = list;
    }

}
