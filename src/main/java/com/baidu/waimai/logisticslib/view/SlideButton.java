/*
 * Layout that draws a filled bar behind its thumb ImageView. The bar is a rectangle from half the
 * thumb's width to the thumb's centre, plus a half-disc on the left, so its length follows the
 * thumb as it moves. Each layout pass records the view's size.
 */
package com.baidu.waimai.logisticslib.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SlideButton extends RelativeLayout {

    int width;
    ImageView thumb;

    int height;
    //画笔
    private Paint paint;
    //大矩形
    private RectF barRect;
    private RectF capRect;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.w("onDraw", "before");
        // Nothing is drawn until the thumb has been laid out and both paint and barRect exist.
        if (thumb != null && thumb.getHeight() != 0 && paint != null && barRect != null) {
            Log.w("onDraw", "drawRect");
            //按钮的过程 动画效果 跟随 按钮的右侧边缘 设置 线条的长度
            //整个矩形大小
            int rightPadding = thumb.getRight() - thumb.getWidth() / 2;
            // Example: a thumb 80 wide with its right edge at 300 gives a bar from 40 to 260,
            // ending at the thumb's centre.
            barRect.set(thumb.getWidth() / 2, 0, rightPadding, thumb.getHeight());
            //绘制一个 全裁切的 矩形
            canvas.drawRect(barRect, paint);

            //左侧是一个以按钮大小为外框的半圆
            capRect.set(0, 0, thumb.getWidth(), thumb.getHeight());
            // Sweeping 180 degrees clockwise from 90 fills the left half of a circle centred at x
            // = thumb width / 2, which caps the bar's left end.
            canvas.drawArc(capRect, 90, 180, true, paint);

            Log.w("position:", "left" + barRect.left + "top" + barRect.top + "right" + barRect.right + "bottom" + barRect.bottom);
        }
    }

    protected SlideButton() {
        super(null);
    }
}
