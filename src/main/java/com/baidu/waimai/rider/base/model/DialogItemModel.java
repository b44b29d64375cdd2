package com.baidu.waimai.rider.base.model;

/**
 * One row of the choice dialogs: a key, the shown value and whether it is selected.
 */
public class DialogItemModel {
    private String key;
    private String value;
    private boolean selected;

    public DialogItemModel(String key, String value, boolean selected) {
        this.key = key;
        this.value = value;
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
