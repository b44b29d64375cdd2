/*
 * When SoLoader reports both libraries in place, stores the card id on the manager and then starts
 * the card activation thread, which reads it.
 */
package com.baidu.wallet.hce;

    class CardIdCallback implements HceManager.OnLoadDoneListener {

        final HceManager manager;
        final String cardId;

        CardIdCallback(HceManager manager, String cardId) {
            this.manager = manager;
            this.cardId = cardId;
        }

        @Override
        public void onLoadDone() {
            manager.cardNo = cardId;
            manager.new CardActivationThread().start();

        }
    }
