// Stand-in for the G+D HCE client library's com.gieseckedevrient.android.hceclient.b (a device engine; the names are the ones the wallet code calls on the vendor library): a card application request (product a, card number b).
package com.gieseckedevrient.android.hceclient;

public class b {
    public String a;
    public String b;
}
