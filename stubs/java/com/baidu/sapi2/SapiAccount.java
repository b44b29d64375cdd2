// Stand-in for the absent account SDK class com.baidu.sapi2.SapiAccount: a signed-in account's values shared
// with other apps.
package com.baidu.sapi2;

public class SapiAccount {
    String primarySharedValue;
    String secondarySharedValue;
    String tertiarySharedValue;

    public void copyFrom(SapiAccount other) {
        this.primarySharedValue = other.primarySharedValue;
        this.secondarySharedValue = other.secondarySharedValue;
        this.tertiarySharedValue = other.tertiarySharedValue;
    }
}
