/*
 * Callable that, under the lock of the object it wraps, runs f and then conditionally c and
 * access$3900 only when that object's j field is non-null, always returning null.
 */
package com.bumptech.glide.a;

import java.util.concurrent.Callable;

final class b implements Callable {
    final a a_4;

    b(a cache) {
        this.a_4 = cache;
    }

    @Override
    public final Object call() throws Exception {
        synchronized (this.a_4) {
            if (this.a_4.j != null) {
                this.a_4.f();
                if (this.a_4.d()) {
                    this.a_4.c();
                    a.access$3900(this.a_4);
                }
            }
        }
        return null;
    }
}
