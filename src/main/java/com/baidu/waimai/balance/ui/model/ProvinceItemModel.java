/*
 * Pair of a province id and a province name, both set in the constructor and read through getters.
 */
package com.baidu.waimai.balance.ui.model;

public class ProvinceItemModel {
    private String province_id, province_name;
    
    public ProvinceItemModel(String provinceId, String provinceName) {
        this.province_id = provinceId;
        this.province_name = provinceName;
    }
    
    public String getProvinceId() {
        return province_id;
    }
    
    public String getProvinceName() {
        return province_name;
    }
}
