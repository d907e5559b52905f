/*
 * Exposes a downloader.i instance through the c.i base class by forwarding bK, its only override,
 * with the argument and result unchanged.
 */
package com.ss.android.socialbase.downloader.j;

import com.ss.android.socialbase.downloader.c.i;

final class d$10 extends i {
    final com.ss.android.socialbase.downloader.downloader.i bJj;

    d$10(final com.ss.android.socialbase.downloader.downloader.i delegate) {
        this.bJj = delegate;
    }

    @Override
    public int bK(long value) {
        return this.bJj.bK(value);
    }
}
