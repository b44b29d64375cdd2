/*
 * Holds a list of CityItemModel entries. setList stores the given reference as is, without copying
 * it.
 */
package com.baidu.waimai.balance.ui.model;

import java.util.List;

public class CityListModel {
    private List<CityItemModel> list;

    public CityListModel() {
        
    }

    public List<CityItemModel> getList() {
        return list;
    }

    public void setList(List<CityItemModel> list) {
        this.list = list;
    }

}
