/*
 * Raises the shared ViewUtils.animating flag when an animation starts and clears it when the
 * animation ends, then runs the optional end callback.
 */
package com.baidu.waimai.rider.base.ui;

import android.animation.Animator;

/**
 * Animation Listener
 */
final class AnimationEndListener implements Animator.AnimatorListener {

    final Runnable runnable;

    AnimationEndListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ViewUtils.animating = true;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The flag is cleared before the callback runs, so a callback that calls
        // ViewUtils.animateTranslation again is not blocked.
        ViewUtils.animating = false;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }
}
