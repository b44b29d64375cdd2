// Stand-in for the G+D HCE client library's com.gieseckedevrient.android.hceclient.CPSError: an engine call's outcome.
package com.gieseckedevrient.android.hceclient;

public enum CPSError {
    ERROR_NONE, ERROR_NOT_INITIALIZED, ERROR_UNKNOWN
}
