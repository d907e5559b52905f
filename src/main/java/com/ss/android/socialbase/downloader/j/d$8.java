/*
 * Wraps a y in the k base class and forwards a(info, error, i) directly, with no null check on
 * info, unlike d$14.
 */
package com.ss.android.socialbase.downloader.j;

import com.ss.android.socialbase.downloader.c.k;
import com.ss.android.socialbase.downloader.c.y;

final class d$8 extends k {
    final y bJh;

    d$8(final y delegate) {
        this.bJh = delegate;
    }

    @Override
    public void a(com.ss.android.socialbase.downloader.f.c_2 info, com.ss.android.socialbase.downloader.d.a_2 error, int i) {
        this.bJh.a(info, error, i);
    }
}
