/*
 * Button that, unless morphed, paints a filled rounded bar from its left edge whose width follows
 * progress from 1 to 100; a value of 0 or one outside that range draws nothing.
 */
package com.baidu.waimai.logisticslib.view.morphingbutton.impl;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.baidu.waimai.logisticslib.view.morphingbutton.MorphingButton;

public class LinearProgressButton extends MorphingButton {

    private int color;

    private RectF rect;
    private int progress;
    private Paint paint;
    private int cornerRadius;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!morphed) {
            if (progress > 0 && progress <= 100) {
                // The paint and rect are built on the first frame that draws, and the colour is
                // read only at that point.
                if (paint == null) {
                    paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color);
                }
                if (rect == null) {
                    rect = new RectF();
                }
                // Progress 100 uses the exact full width; other values truncate, so a 300 px
                // button at 40 gives a bar 120 px wide.
                if (progress == 100) {
                    rect.right = getWidth();
                } else {
                    rect.right = (int) (getWidth() / 100.0 * progress);
                }
                rect.bottom = getHeight();
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            }
        }
    }
}
