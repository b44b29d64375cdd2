/*
 * A name and value string pair, as used for the final price list entries.
 */
package com.baidu.waimai.instadelivery.model;

public class NameValue {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
