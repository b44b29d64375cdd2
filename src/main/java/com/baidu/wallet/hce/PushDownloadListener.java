/*
 * Watches the download task that SoLoader started for the push library. At status 8 it copies the
 * file into the client library directory. If the copy passes the digest check, it reports push
 * state 3, which fires the listener when the engine is also in place.
 */
package com.baidu.wallet.hce;

import com.baidu.wallet.core.download.DownloadHelper;
import com.baidu.wallet.core.download.DownloadItem;
import com.baidu.wallet.core.utils.LogUtil;

import java.io.File;

    class PushDownloadListener implements DownloadHelper.OnDownloadChangedListener {


        final HceManager.SoLoader owner;
        final HceManager.OnLoadDoneListener listener;
        final long pushId;

        PushDownloadListener(HceManager.SoLoader owner, HceManager.OnLoadDoneListener listener, long pushTaskId) {
            this.owner = owner;
            this.listener = listener;
            this.pushId = pushTaskId;
        }

        @Override
        public void onChanged(DownloadItem item) {
            LogUtil.i("HceManager", "onChanged = " + item.getStatus());
            // Status 8 and status 16 both unregister this observer for its task. Other statuses
            // keep it listening. After status 16 pushState stays at 1, so later loadLibraries
            // calls skip the push step.
            if (item.getStatus() == 8) {
                owner.copyLibToCpsDir("libhce-push.so");
                if (new File(com.gieseckedevrient.android.a.b().a() + "/libhce-push.so").exists()) {
                    owner.updateLoadState(3, listener);
                }

                DownloadHelper.getInstance(owner.context).unregisterObserver(owner.context, pushId, this);
            } else if (item.getStatus() == 16) {
                DownloadHelper.getInstance(owner.context).unregisterObserver(owner.context, pushId, this);
            }
        }
    }
