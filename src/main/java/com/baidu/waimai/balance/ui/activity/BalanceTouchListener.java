/*
 * Touch handler that remembers where a touch began and hides the header once the finger has moved
 * far enough upward.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * touch listener，上滑超过一定距离时更新头部
 */
final class BalanceTouchListener implements View.OnTouchListener {
    final BalanceHomeActivity activity;

    /**
     * @param balanceHomeActivity activity
     */
    BalanceTouchListener(final BalanceHomeActivity balanceHomeActivity) {
        this.activity = balanceHomeActivity;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Action 0 is MotionEvent.ACTION_DOWN: the starting Y is stored in the activity's
            // scale field.
            case 0:
                this.activity.scale = motionEvent.getY();
                break;
            // Action 2 is ACTION_MOVE. An upward move of more than 100 px from the down point
            // hides the header, e.g. from y=500 to y=380 gives -120.
            case 2:
                if (motionEvent.getY() - this.activity.scale < -100.0f) {
                    this.activity.animateHeader(false);
                    break;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
