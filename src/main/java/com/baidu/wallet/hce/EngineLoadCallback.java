/*
 * Runs once both native libraries are in place. It starts the push service, gets the client
 * through getCpsClient and starts ClientInitThread, which uses the cpsClient set here.
 */
package com.baidu.wallet.hce;

import android.content.Intent;

import com.gieseckedevrient.android.pushclient.HcePushService;

    class EngineLoadCallback implements HceManager.OnLoadDoneListener {

        final HceManager manager;

        EngineLoadCallback(HceManager manager) {
            this.manager = manager;
        }

        @Override
        public void onLoadDone() {
            Intent intent = new Intent(manager.context, HcePushService.class);
            manager.context.startService(intent);
            manager.cpsClient = manager.getCpsClient();
            manager.new ClientInitThread().start();
        }
    }
