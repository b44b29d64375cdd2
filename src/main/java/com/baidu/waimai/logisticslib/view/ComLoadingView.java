/*
 * Button that draws a row of dots over its content while it is disabled and loading, with one dot
 * highlighted. A LoadingAnimator on the main-thread handler decrements frame and redraws, so the
 * highlight steps along the row. onMeasure captures the size that onDraw uses.
 */
package com.baidu.waimai.logisticslib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

public class ComLoadingView extends Button {

    private float width = 0.0F;
    private float height = 0.0F;
    private float dotRadius = 9.0F; //球的半径
    private float dotSpacing = 21.0F; //两个球之间的间距
    private int dotCount = 3; //一个加载图标里球的个数
    private Paint paint;
    int frame = 0;
    int frameDelay = 250;

    private boolean loading = false; //是否正在加载
    final Handler handler = new Handler(Looper.getMainLooper());
    Runnable ticker = new LoadingAnimator(this);

    private int activeColor = 0xFFFFFFFF;
    private int dimColor = 0xCCFFFFFF;
    private int trailColor = 0x44FFFFFF;


    public ComLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isEnabled() && loading) {
            // Centres the middle of three dots: width 300 gives left 111 and dot centres at 111,
            // 150 and 189.
            float left = width / 2 - dotSpacing - dotRadius * 2;
            for (int i = 0; i < dotCount; i++) {
                // Java's remainder keeps the dividend's sign, and frame only decreases, so values
                // run from -2 to 2. With frame -1 the dots get -1, 0 and 1: dim, active and trail.
                int circlePath = (i + frame) % dotCount;
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                if (circlePath == 0) {
                    paint.setColor(activeColor);
                } else if (circlePath == -1) {
                    paint.setColor(dimColor);
                } else {
                    paint.setColor(trailColor);
                }
                float center = left + i * (dotSpacing + dotRadius * 2);
                canvas.drawCircle(center, height / 2, dotRadius, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }
}
