/*
 * When WaveAnimator's exit animation ends or is cancelled, cancels the owner's enter animation.
 * The endless wave shift therefore stops only after the exit has played out.
 */
package com.baidu.waimai.cashier.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ExitAnimatorListener extends AnimatorListenerAdapter {

    final WaveAnimator owner;

    ExitAnimatorListener(WaveAnimator waveAnimator) {

        owner = waveAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        owner.enterAnimator.cancel();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.enterAnimator.cancel();
    }
}
