// Stand-in for the absent wallet SDK class com.baidu.scancode.beans.ScanCodePayBean: pays a scanned code (answers a failure, see BaseBean).
package com.baidu.scancode.beans;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;

public class ScanCodePayBean extends BaseBean {
    public ScanCodePayBean(Context context) {
        super(context, ScanCodeBeanFactory.SCAN_CODE_PAY);
    }
}
