/*
 * Button base that records its first non-zero size and exposes a morphed flag, which subclasses
 * check before drawing progress.
 */
package com.baidu.waimai.logisticslib.view.morphingbutton;

import android.widget.Button;

public class MorphingButton extends Button {

    private int savedHeight;
    private int savedWidth;

    protected boolean morphed;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recorded only once: after the saved values are non-zero, later size changes leave them
        // unchanged.
        if (savedHeight == 0 && savedWidth == 0 && w != 0 && h != 0) {
            savedHeight = getHeight();
            savedWidth = getWidth();
        }
    }

    protected MorphingButton() {
        super(null);
    }

}
