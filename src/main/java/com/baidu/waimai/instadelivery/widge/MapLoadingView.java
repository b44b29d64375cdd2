/*
 * A button that draws three animated dots across its middle while loading. startLoading sets the
 * loading flag and posts loadingTask, a LoadingRunnable that lowers frame by one and redraws every
 * frameDelay ms. onDraw colours each dot from frame, so the bright dot moves along the row. Dots
 * are drawn only while the view is both loading and disabled, so callers must disable it too.
 */
package com.baidu.waimai.instadelivery.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import com.baidu.waimai.rider.base.ui.AppUtils;

public class MapLoadingView extends Button {
    /**
     * 画布宽度
     */
    private float viewWidth = 0.0F;
    /**
     * 画布高度
     */
    private float viewHeight = 0.0F;
    private Paint paint;
    /**
     * 点的半径
     */
    private float dotRadius = AppUtils.dpToPx(3.0F);
    private float dotSpacing = AppUtils.dpToPx(7.0F);


    private int dotCount = 3;
    /**
     * LoadingRunnable decrements this on every tick, so it is zero or negative while loading.
     */
    int frame = 0;
    int frameDelay = 250;
    private int activeColor = 0xFFFFFFFF;
    private int inactiveColor = 0xCCFFFFFF;
    private int trailColor = 0x44FFFFFF;


    private boolean loading = false;

    final Handler handler = new Handler(Looper.getMainLooper());
    Runnable loadingTask = new LoadingRunnable(this);


    public MapLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isEnabled() && loading) {
            // Centres the middle dot: the first centre sits one dot width plus one gap left of the
            // middle. For a 300 px wide view with radius 6 and gap 14, the centres fall at 124,
            // 150 and 176.
            float startX = (float) (viewWidth / 2 - dotSpacing - 2 * dotRadius);
            for (int x = 0; x < dotCount; x++) {
                // Java's % keeps the dividend's sign, so with a negative frame the values are 0,
                // -1 or -2. At frame -1 the dots get -1, 0, 1 (inactive, active, trail); at -2
                // they get -2, -1, 0, so the active dot moves right.
                int frameValue = (frame + x) % dotCount;
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                if (frameValue == 0) {
                    paint.setColor(activeColor);
                } else if (frameValue == -1) {
                    paint.setColor(inactiveColor);
                } else {
                    paint.setColor(trailColor);
                }
                canvas.drawCircle(startX + x * (2 * dotRadius + dotSpacing), viewHeight / 2, dotRadius, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size is cached here for onDraw, which runs after measuring.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the animation when the view is attached again while still loading; removing
        // first avoids two chains.
        if (loading) {
            handler.removeCallbacks(loadingTask);
            handler.post(loadingTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the repeating task for a detached view; loading stays set so that attaching again
        // can resume it.
        handler.removeCallbacks(loadingTask);
        super.onDetachedFromWindow();
    }

    public final void startLoading() {
        // Clears any running chain and resets frame before posting, so repeated calls do not speed
        // up the animation.
        stopLoading();
        loading = true;
        handler.post(loadingTask);
    }

    public final void stopLoading() {
        if (handler != null) {
            loading = false;
            frame = 0;
            handler.removeCallbacks(loadingTask);
            // With loading false, onDraw skips the dots, so this redraw clears them.
            invalidate();
        }
    }
}
