// Stand-in for the G+D HCE client library's com.gieseckedevrient.android.hceclient.c (a device engine; the names are the ones the wallet code calls on the vendor library): a(context, app) makes the client.
package com.gieseckedevrient.android.hceclient;

import android.content.Context;

public final class c {
    private c() {
    }

    public static CPSClient a(Context context, CPSApplicationInterface application) {
        return new CPSClient();
    }
}
