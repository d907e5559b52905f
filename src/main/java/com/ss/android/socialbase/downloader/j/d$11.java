/*
 * Wraps an aa in the p base class, and a() returns the delegate's answer directly with no error
 * handling of its own.
 */
package com.ss.android.socialbase.downloader.j;

import com.ss.android.socialbase.downloader.c.aa;
import com.ss.android.socialbase.downloader.c.p;

final class d$11 extends p {
    final aa bJk;

    d$11(final aa delegate) {
        this.bJk = delegate;
    }

    @Override
    public boolean a() {
        return this.bJk.a();
    }
}
