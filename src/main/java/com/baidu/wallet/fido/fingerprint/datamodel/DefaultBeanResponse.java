/*
 * Implements IBeanResponse with a response that always passes its validity check and whose
 * storeResponse does nothing with the given context.
 */
package com.baidu.wallet.fido.fingerprint.datamodel;

import android.content.Context;

import com.baidu.wallet.core.beans.IBeanResponse;

class DefaultBeanResponse implements IBeanResponse {
    DefaultBeanResponse() {
    }

    @Override // com.baidu.wallet.core.beans.IBeanResponse
    public boolean checkResponseValidity() {
        return true;
    }

    @Override // com.baidu.wallet.core.beans.IBeanResponse
    public void storeResponse(Context context) {
    }
}
