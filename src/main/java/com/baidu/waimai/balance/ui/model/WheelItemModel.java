package com.baidu.waimai.balance.ui.model;

/**
 * One row of a wheel: its position in the wheel's list, the key sent to the server and the text
 * shown.
 */
public class WheelItemModel {
    private int position;
    private String key;
    private String value;

    public WheelItemModel(int position, String key, String value) {
        this.position = position;
        this.key = key;
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
