/*
 * Coordinates the waiting-for-payment animation of a ShiftWaveView and an icon view. The
 * constructor builds an enter set (an endless wave shift plus a one-second amplitude ramp) and an
 * endless up-and-down bounce of the icon. startAnimation starts both. stopAnimation cancels the
 * bounce and plays a one-second exit that returns the icon to its starting Y and flattens the
 * wave, after which ExitAnimatorListener cancels the enter set. The running flag keeps start and
 * stop from running twice in a row.
 */
package com.baidu.waimai.cashier.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public final class WaveAnimator {


    /**
     * 等待支付状态的进入动画
     */
    AnimatorSet  enterAnimator;
    /**
     * 离开动画
     */
    AnimatorSet  exitAnimator;
    /**
     * 图标跳动的上下动画
     */
    private ObjectAnimator bounceAnimator;

    /**
     * 运行状态
     */
    boolean      running = false;

    /**
     * 布局中进行波动的波形
     */
    private ShiftWaveView waveView;
    /**
     * 布局中进行上下浮动/跳动的类型view
     */
    private View          targetView;
    /**
     * 进行上下浮动/跳动的View的初始Y值
     */
    private float originalY;

    /**
     * 这里要注意的是图标的View的高度(iconView的动画效果是在变换Y的坐标)
     *
     * @param waveView   波形ShiftWaveView view
     * @param targetView 要进行上下浮动/跳动的View
     */
    public WaveAnimator(ShiftWaveView waveView, View targetView) {

        this.waveView = waveView;
        this.targetView = targetView;

        List<Animator> animators = new ArrayList<>();

        // 波形不断向右移动
        ObjectAnimator waterLevelAnim1 =
                ObjectAnimator.ofFloat(this.waveView,
                        "waveShiftRatio",
                        0.0f,
                        1.0f
                );
        // Repeats forever with linear timing, so the wave moves one full width every 3000 ms with
        // no pause between cycles.
        waterLevelAnim1.setRepeatCount(ValueAnimator.INFINITE);
        waterLevelAnim1.setDuration(30 * 100);
        waterLevelAnim1.setInterpolator(new LinearInterpolator());
        animators.add(waterLevelAnim1);

        // 波形振幅从无到有的过程
        ObjectAnimator waveAnim = ObjectAnimator.ofFloat(this.waveView,
                "amplitudeRatio",
                1e-5f,
                0.06f
        );
        // Rises from a tiny non-zero ratio to 0.06 over 1000 ms and plays once.
        waveAnim.setDuration(10 * 100);
        waveAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveAnim);

        enterAnimator = new AnimatorSet();
        enterAnimator.playTogether(animators);



        // 在竖直方向上跳动
        originalY = this.targetView.getY();
        // Bounces between the Y read at construction and 10% more, reversing every 1500 ms; for
        // example, Y 100 moves between 100 and 110. At Y 0 the range is empty.
        bounceAnimator = ObjectAnimator.ofFloat(this.targetView,
                "Y",
                originalY,
                originalY * 1.1f
        );
        bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);
        bounceAnimator.setInterpolator(new LinearInterpolator());
        bounceAnimator.setDuration(15 * 100);


    }

    /**
     * 动画是否在执行
     *
     * @return true 正在进行左右/上下振动动画
     * 否则，没在振动
     */
    public final boolean isAnimating() {
        // The enter set keeps running because its shift repeats forever, so this turns false once
        // stopAnimation cancels the bounce.
        return bounceAnimator != null &&
                enterAnimator != null &&
                bounceAnimator.isRunning() &&
                enterAnimator.isRunning();
    }

    /**
     * 停止之前两个动画
     */
    public final void stopAnimation() {
        if (running) {
            exitAnimator = new AnimatorSet();
            exitAnimator.setDuration(10 * 100);
            exitAnimator.setInterpolator(new LinearInterpolator());

            // Cancelled first so the exit animation starts from the icon's current Y.
            bounceAnimator.cancel();

            ObjectAnimator bounceAnim = ObjectAnimator.ofFloat(
                    targetView,
                    "Y",
                    targetView.getY(),
                    originalY
            );

            ObjectAnimator waveAnim = ObjectAnimator.ofFloat(
                    waveView,
                    "amplitudeRatio",
                    0.06f,
                    1e-5f
            );

            exitAnimator.playTogether(bounceAnim, waveAnim);
            exitAnimator.start();
            // Attached after start, it still gets the end or cancel callback, which stops the
            // enter set.
            exitAnimator.addListener(new ExitAnimatorListener(this));
            // Cleared at once, so a startAnimation during the exit cancels it and restarts.
            running = false;
        }

    }

    /**
     * 开启动画共同组成一个动画集合
     */
    public final void startAnimation() {
        if (!running) {

            if (exitAnimator != null) {
                // Cancelling the exit fires ExitAnimatorListener, which cancels the enter set just
                // before it is started again below.
                exitAnimator.cancel();
            }

            running = true;
            // Lets the wave view draw its shader.
            waveView.startAnimation();

            if (enterAnimator != null) {
                enterAnimator.start();
            }

            if (bounceAnimator != null) {
                bounceAnimator.start();
            }

        }

    }
}
