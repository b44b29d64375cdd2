// Stand-in for the absent account SDK class com.baidu.sapi2.share.AbstractAccountFields: reads and writes an
// account's shared values for the share package.
package com.baidu.sapi2.share;

import com.baidu.sapi2.SapiAccount;

public abstract class AbstractAccountFields {
    protected abstract String getPrimarySharedValue(SapiAccount account);

    protected abstract void setPrimarySharedValue(SapiAccount account, String value);

    protected abstract String getSecondarySharedValue(SapiAccount account);

    protected abstract void setSecondarySharedValue(SapiAccount account, String value);

    protected abstract String getTertiarySharedValue(SapiAccount account);

    protected abstract void setTertiarySharedValue(SapiAccount account, String value);

    protected abstract void copyFrom(SapiAccount account, SapiAccount newAccount);
}
