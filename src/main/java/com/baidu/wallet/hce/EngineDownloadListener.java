/*
 * Watches the download task that SoLoader started for the engine library. At status 8 it copies
 * the file into the client library directory. If the copy passes the digest check, it reports
 * engine state 2, which fires the listener when the push library is also in place.
 */
package com.baidu.wallet.hce;

import com.baidu.wallet.core.download.DownloadHelper;
import com.baidu.wallet.core.download.DownloadItem;
import com.baidu.wallet.core.utils.LogUtil;

import java.io.File;

    class EngineDownloadListener implements DownloadHelper.OnDownloadChangedListener {

        final HceManager.SoLoader owner;
        final HceManager.OnLoadDoneListener listener;
        final long engineId;

        EngineDownloadListener(HceManager.SoLoader owner, HceManager.OnLoadDoneListener listener, long engineId) {
            this.owner = owner;
            this.listener = listener;
            this.engineId = engineId;
        }

        @Override
        public void onChanged(DownloadItem item) {

            LogUtil.i("HceManager", "onChanged = " + item.getStatus());

            // Status 8 and status 16 both unregister this observer for its task. Other statuses
            // keep it listening. After status 16 engineState stays at 1, so later loadLibraries
            // calls skip the engine step.
            if (item.getStatus() == 8) {
                owner.copyLibToCpsDir("libhce-engine.so");
                if (new File(com.gieseckedevrient.android.a.b().a() + "/libhce-engine.so").exists()) {
                    owner.updateLoadState(2, listener);
                }

                DownloadHelper.getInstance(owner.context).unregisterObserver(owner.context, engineId, this);
            } else if (item.getStatus() == 16) {
                DownloadHelper.getInstance(owner.context).unregisterObserver(owner.context, engineId, this);
            }
        }
    }
