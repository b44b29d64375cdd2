// Stand-in for the wallet SDK's com.baidu.wallet.voice.controller.VoiceprintController: voiceprint settings; none here (answers false).
package com.baidu.wallet.voice.controller;

import android.content.Context;

public final class VoiceprintController {
    public interface IShowVoiceSettingListener {
        void onResult(boolean shown);
    }

    private static final VoiceprintController INSTANCE = new VoiceprintController();

    private VoiceprintController() {
    }

    public static VoiceprintController getInstance() {
        return INSTANCE;
    }

    public void showHideSettings(Context context, IShowVoiceSettingListener listener) {
        listener.onResult(false);
    }
}
