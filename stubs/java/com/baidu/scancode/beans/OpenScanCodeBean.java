// Stand-in for the absent wallet SDK class com.baidu.scancode.beans.OpenScanCodeBean: opens code payment (answers a failure, see BaseBean).
package com.baidu.scancode.beans;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;

public class OpenScanCodeBean extends BaseBean {
    public OpenScanCodeBean(Context context) {
        super(context, ScanCodeBeanFactory.OPEN_SCAN_CODE);
    }
}
