/*
 * Runs one delayed playback for SoundPlayer. The name is matched against SoundPlayer's four sound
 * names and the matching preloaded sample is played; any other name plays nothing.
 */
package com.baidu.waimai.instadelivery.map;

final class PlaySoundTask implements Runnable {
    final SoundPlayer parent;
    final String text;

    PlaySoundTask(SoundPlayer soundPlayer, String text) {
        parent = soundPlayer;
        this.text = text;
    }

    @Override
    public final void run() {
        if (SoundPlayer.CANCEL_SOUND.equals(text)) {
            // The arguments are full left and right volume, priority 0, no loop and normal rate.
            parent.soundPool.play(parent.cancelSoundId, 1, 1, 0, 0, 1);
        } else if (SoundPlayer.NEW_MSG_SOUND.equals(text)) {
            parent.soundPool.play(parent.newMsgSoundId, 1, 1, 0, 0, 1);
        } else if (SoundPlayer.COMPLETE_SOUND.equals(text)) {
            parent.soundPool.play(parent.completeSoundId, 1, 1, 0, 0, 1);
        }else if (SoundPlayer.PICKUP_SOUND.equals(text)) {
            parent.soundPool.play(parent.pickupSoundId, 1, 1, 0, 0, 1);
        }
    }
}
