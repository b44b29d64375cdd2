/*
 * Plays short alert sounds from one shared SoundPool. Four raw resources are loaded once when the
 * instance is built, and playSound schedules playback by name through PlaySoundTask. A playing
 * flag, cleared later by ResetPlayingTask, makes further requests in the same window get dropped.
 */
package com.baidu.waimai.instadelivery.map;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Environment;
import android.os.Handler;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.BaiduRiderApplication;

/**
 * 播放提示音的工具类
 */
public final class SoundPlayer implements
        SoundPool.OnLoadCompleteListener {
    private static SoundPlayer instance;
    public static String CANCEL_SOUND = "cancel.wav";
    public static String NEW_MSG_SOUND = "newmsg.wav";
    public static String COMPLETE_SOUND = "complete.wav";
    public static String PICKUP_SOUND = "pickup.wav";
    boolean playing = false;
    private String ttsDirectory;

    SoundPool soundPool;
    int cancelSoundId;
    int newMsgSoundId;
    int completeSoundId;
    int pickupSoundId;

    public static SoundPlayer getInstance() {
        // The first call builds the pool and starts loading all four samples.
        if (instance == null)
            instance = new SoundPlayer();
        return instance;
    }

    private SoundPlayer() {
        if (ttsDirectory == null) {
            ttsDirectory = Environment.getExternalStorageDirectory().toString() + "/baiduTTS";
        }
        // Up to three streams can play at once on the ring stream, so the ringer volume applies.
        soundPool = new SoundPool(3, AudioManager.STREAM_RING, 0);//maxStreams -设置可同时播放的流的最大数量
        soundPool.setOnLoadCompleteListener(this);
        cancelSoundId = soundPool.load(BaiduRiderApplication.getInstance(), R.raw.cancel, 1);
        newMsgSoundId = soundPool.load(BaiduRiderApplication.getInstance(), R.raw.newmsg, 1);//1--优先级设置
        completeSoundId = soundPool.load(BaiduRiderApplication.getInstance(), R.raw.complete, 1);
        pickupSoundId = soundPool.load(BaiduRiderApplication.getInstance(), R.raw.pickup, 1);
    }

    public final void playSound(String text) {
        // Example: a call at 0 ms sets playing, plays the sound at 500 ms and reopens at 4500 ms.
        // Any call before 4500 ms is ignored, not queued.
        if(!playing){
            playing = true;
            // new Handler() binds to the calling thread's Looper, so playSound must run on a
            // thread that has one.
            new Handler().postDelayed(new ResetPlayingTask(this), 4500);
            new Handler().postDelayed(new PlaySoundTask(this, text), 500);
        }
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    }
}
