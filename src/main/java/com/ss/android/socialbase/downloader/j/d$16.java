/*
 * Wraps an al in the aj base class and forwards a(int) unchanged, without catching anything.
 */
package com.ss.android.socialbase.downloader.j;

import com.ss.android.socialbase.downloader.c.aj;
import com.ss.android.socialbase.downloader.c.al;

final class d$16 extends aj {
    final al bJp;

    d$16(final al delegate) {
        this.bJp = delegate;
    }

    @Override
    public void a(int i) {
        this.bJp.a(i);
    }
}
