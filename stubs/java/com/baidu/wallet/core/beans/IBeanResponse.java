// Stand-in for the absent wallet SDK class com.baidu.wallet.core.beans.IBeanResponse: a parsed server answer.
package com.baidu.wallet.core.beans;

import android.content.Context;

public interface IBeanResponse {
    boolean checkResponseValidity();

    void storeResponse(Context context);
}
