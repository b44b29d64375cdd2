/*
 * Serializable configuration key/value pair, exposed read-only through two getters.
 */
package com.baidu.waimai.rider.base.model;

import java.io.Serializable;

public class ConfigModel implements Serializable {
    private static final long serialVersionUID = 5111752203202886587L;
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
