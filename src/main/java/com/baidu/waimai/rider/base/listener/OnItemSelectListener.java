package com.baidu.waimai.rider.base.listener;

/**
 * Told which position of a list was picked.
 */
public interface OnItemSelectListener {
    void onSelect(int position);
}
