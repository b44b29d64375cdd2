/*
 * Lists the known app identifiers, each with its string id value.
 */
package com.baidu.waimai.link;

public enum WaimaiAppIds {
    WAIMAI_PUSHTEST("1000"),
    WAIMAIAPP("1001");
    public String value;
    WaimaiAppIds(String v){
        this.value = v;
    }
}
