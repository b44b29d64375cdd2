// Stand-in for the absent wallet SDK class com.baidu.scancode.beans.QueryScanCodeResultBean: asks for a code payment's result (answers a failure, see BaseBean).
package com.baidu.scancode.beans;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;

public class QueryScanCodeResultBean extends BaseBean {
    public QueryScanCodeResultBean(Context context) {
        super(context, ScanCodeBeanFactory.QUERY_SCAN_CODE_RESULT);
    }
}
