// Stand-in for the G+D HCE client library's com.gieseckedevrient.android.a (a device engine; the names are the ones the wallet code calls on the vendor library): b() is the shared instance, a(path) keeps the engine's directory and a() gives it back.
package com.gieseckedevrient.android;

public final class a {
    private static final a INSTANCE = new a();
    private String dir = "";

    private a() {
    }

    public static a b() {
        return INSTANCE;
    }

    public synchronized void a(String dir) {
        this.dir = dir;
    }

    public synchronized String a() {
        return dir;
    }
}
