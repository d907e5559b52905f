/*
 * Exposes a t through the ah base class by forwarding bJ(i, j) and returning its long result as it
 * is.
 */
package com.ss.android.socialbase.downloader.j;

import com.ss.android.socialbase.downloader.c.ah;
import com.ss.android.socialbase.downloader.downloader.t;

final class d$6 extends ah {
    final t bJf;

    d$6(final t delegate) {
        this.bJf = delegate;
    }

    @Override
    public long bJ(int i, int j) {
        return this.bJf.bJ(i, j);
    }
}
