// Stand-in for the absent wallet SDK class com.baidu.scancode.beans.KeyAndBfbIdBean: asks for the code key and wallet id (answers a failure, see BaseBean).
package com.baidu.scancode.beans;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;

public class KeyAndBfbIdBean extends BaseBean {
    public KeyAndBfbIdBean(Context context) {
        super(context, ScanCodeBeanFactory.GET_KEY_AND_BFB_ID);
    }
}
