/*
 * Tells each of five order tabs, indexed 0 to 4, whether it must reload. update compares new
 * counts with the stored ones and marks every tab dirty on any change, and needsRefresh returns a
 * tab's flag and clears it. All flags start dirty, so each tab loads once at first.
 */
package com.baidu.waimai.instadelivery.uihelper;

import com.baidu.waimai.instadelivery.model.OrderCountModel;

/**
 * 追踪订单的数量变化。
 */
public final class OrderCountTracker {

    private OrderCountModel orderCount;

    private boolean waitDirty = true;
    private boolean deliverDirty = true;
    private boolean finishDirty = true;
    private boolean cancelDirty = true;
    private boolean extraDirty = true;

    /**
     * 更新新的数量值
     */
    public final void update(OrderCountModel count) {
        if (count == null) {
            return;
        }
        // The first model is stored as is, so the comparison below finds no change. The flags are
        // still true from construction.
        if (orderCount == null) {
            orderCount = count;
        }
        // 如果不一样的个数，则标记为 Dirty
        if (orderCount.getWait() != count.getWait()
                || orderCount.getDeliver() != count.getDeliver()
                || orderCount.getFinish() != count.getFinish()
                || orderCount.getCancel() != count.getCancel()
                ) {
            // Example: a stored wait of 3 and a new wait of 4 mark all five tabs dirty and store
            // the new model. Equal wait, deliver, finish and cancel counts leave the flags and the
            // stored model unchanged.
            waitDirty = true;
            deliverDirty = true;
            finishDirty = true;
            cancelDirty = true;
            extraDirty = true;
            orderCount = count;
        }
    }

    /**
     * 全部标记为 dirty
     */
    public final void resetAll() {
        waitDirty = true;
        deliverDirty = true;
        finishDirty = true;
        cancelDirty = true;
        extraDirty = true;
    }

    /**
     * 是否dirty，读取后清除该标记
     *
     * @param type 0-4
     * @return true dirty
     */
    public final boolean needsRefresh(int type) {
        // Any type outside 0 to 4 returns false and changes nothing.
        boolean dirty = false;
        switch (type) {
            case 0:
                if (waitDirty) {
                    waitDirty = false;
                    dirty = true;
                }
                break;
            case 1:
                if (deliverDirty) {
                    deliverDirty = false;
                    dirty = true;
                }
                break;
            case 2:
                if (finishDirty) {
                    finishDirty = false;
                    dirty = true;
                }
                break;
            case 3:
                if (cancelDirty) {
                    cancelDirty = false;
                    dirty = true;
                }
                break;
            case 4:
                if (extraDirty) {
                    extraDirty = false;
                    dirty = true;
                }
                break;
            default:
                break;
        }
        return dirty;
    }

}
