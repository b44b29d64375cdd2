// Stand-in for the absent wallet SDK class com.baidu.wallet.base.stastics.GetABTestBean: asks which A/B test group
// this device is in (answers a failure, see BaseBean).
package com.baidu.wallet.base.stastics;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;

public class GetABTestBean extends BaseBean {
    public GetABTestBean(Context context) {
        super(context, 1);
    }
}
