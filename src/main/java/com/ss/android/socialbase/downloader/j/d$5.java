/*
 * Wraps an af in the ad base class and passes all three methods straight through with arguments
 * and results unchanged, so any exception from the delegate reaches the caller.
 */
package com.ss.android.socialbase.downloader.j;

import com.ss.android.socialbase.downloader.c.ad;
import com.ss.android.socialbase.downloader.c.af;

final class d$5 extends ad {
    final af bJe;

    d$5(final af delegate) {
        this.bJe = delegate;
    }

    @Override
    public String a() {
        return this.bJe.a();
    }

    @Override
    public void a(int i, com.ss.android.socialbase.downloader.f.c_2 info, String first, String second) {
        this.bJe.a(i, info, first, second);
    }

    @Override
    public boolean a(boolean flag) {
        return this.bJe.a(flag);
    }
}
