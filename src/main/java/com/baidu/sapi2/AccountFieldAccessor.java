/*
 * Implements the abstract hooks of the shared account-field base class for SapiAccount, giving it
 * read and write access to three string fields and a whole-account copy, each as a one-line
 * delegation to the account object.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.share.AbstractAccountFields;

/**
 * 完成一些SapiAccount的域的getter/setter/copyFrom
 *
 */
final class AccountFieldAccessor extends AbstractAccountFields {

    @Override
    protected final String getPrimarySharedValue(SapiAccount account) {
        return account.primarySharedValue;
    }

    @Override
    protected final void setPrimarySharedValue(SapiAccount account, String value) {
        // Stores the value as given, null included, with no checks; the other two setters behave
        // the same way.
        account.primarySharedValue = value;
    }

    @Override
    protected final String getSecondarySharedValue(SapiAccount account) {
        return account.secondarySharedValue;
    }

    @Override
    protected final void setSecondarySharedValue(SapiAccount account, String value) {
        account.secondarySharedValue = value;
    }

    @Override
    protected final String getTertiarySharedValue(SapiAccount account) {
        return account.tertiarySharedValue;
    }

    @Override
    protected final void setTertiarySharedValue(SapiAccount account, String value) {
        account.tertiarySharedValue = value;
    }

    @Override
    protected final void copyFrom(SapiAccount account, SapiAccount newAccount) {
        // Direction matters: account is updated from newAccount by SapiAccount's own copyFrom, and
        // newAccount is only read.
        account.copyFrom(newAccount);
    }

}
