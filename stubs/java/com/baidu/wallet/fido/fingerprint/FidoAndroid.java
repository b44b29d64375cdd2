// Stand-in for the absent wallet SDK class com.baidu.wallet.fido.fingerprint.FidoAndroid: the fingerprint (FIDO)
// authenticator; none is here, so no fingerprints are enrolled.
package com.baidu.wallet.fido.fingerprint;

import android.content.Context;

public final class FidoAndroid {
    private static final FidoAndroid INSTANCE = new FidoAndroid();

    private FidoAndroid() {
    }

    public static FidoAndroid getInstance() {
        return INSTANCE;
    }

    public boolean hasEnrolledFingerprints(Context context) {
        return false;
    }
}
