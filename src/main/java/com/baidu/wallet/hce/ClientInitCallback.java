/*
 * Receives the result of the client call that ClientInitThread makes through cpsClient.a, and
 * starts the client on the manager when no error comes back.
 */
package com.baidu.wallet.hce;

import com.gieseckedevrient.android.hceclient.CPSClient;
import com.gieseckedevrient.android.hceclient.CPSError;

    class ClientInitCallback implements CPSClient.a {

        final HceManager.ClientInitThread owner;

        ClientInitCallback(HceManager.ClientInitThread owner) {
            this.owner = owner;
        }

        @Override
        public void onInitializeCompleted(CPSError cpsError, String s) {
            // A null error counts as success, the same as ERROR_NONE. Any other error ends here
            // and startCps is not called.
            if (cpsError != null && cpsError != CPSError.ERROR_NONE) {
                return;
            }
            owner.manager.startCps();
        }
    }
