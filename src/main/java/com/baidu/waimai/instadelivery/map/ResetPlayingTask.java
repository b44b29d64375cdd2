/*
 * Clears SoundPlayer's playing flag so that the next playSound call is accepted again.
 */
package com.baidu.waimai.instadelivery.map;

final class ResetPlayingTask implements Runnable{
    final SoundPlayer parent;

    ResetPlayingTask(SoundPlayer soundPlayer) {
        parent = soundPlayer;
    }

    @Override
    public final void run() {
        parent.playing = false;
    }
}
