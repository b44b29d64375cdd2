package com.baidu.waimai.rider.base.callback;

/**
 * The two-choice dialog listeners report 0 for the left option and 1 for the right.
 */
public interface ItemSelectCallback {
        /**
         * item selected callback
         *
         * @param index index of item
         */
        void onSelect(int index);
    }
