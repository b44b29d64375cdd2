/*
 * When SoLoader reports both libraries in place, fills the manager's cpsClient from c.a, which
 * gets the manager's context and the manager itself.
 */
package com.baidu.wallet.hce;

    class ClientCreateCallback implements HceManager.OnLoadDoneListener {

        final HceManager manager;

        ClientCreateCallback(HceManager manager) {
            this.manager = manager;
        }

        @Override
        public void onLoadDone() {
            manager.cpsClient = com.gieseckedevrient.android.hceclient.c.a(manager.context, manager);
        }

    }
