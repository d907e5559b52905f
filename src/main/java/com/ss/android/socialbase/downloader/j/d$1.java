/*
 * Adapts an object of type i to the d_2 base class it extends by sending every getter to the
 * wrapped delegate. Apart from NR, which returns the delegate's value unchanged, each getter
 * passes the delegate's result through a static overload on d_2. Nothing is cached, so every call
 * reads the delegate again and builds a new result.
 */
package com.ss.android.socialbase.downloader.j;

import com.ss.android.socialbase.downloader.c.f;
import com.ss.android.socialbase.downloader.c.g;
import com.ss.android.socialbase.downloader.c.h;
import com.ss.android.socialbase.downloader.c.o;
import com.ss.android.socialbase.downloader.c.r;
import com.ss.android.socialbase.downloader.f.i;

final class d$1 extends com.ss.android.socialbase.downloader.f.d_2 {
    final i bIY;

    d$1(final i delegate) {
        this.bIY = delegate;
    }

    @Override
    public com.ss.android.socialbase.downloader.f.c_2 NR() {
        return this.bIY.NR();
    }

    @Override
    public com.ss.android.socialbase.downloader.c.c_2 NS() {
        return d_2.d(this.bIY.Pn());
    }

    @Override
    public g NT() {
        return d_2.a(this.bIY.Ph(), true);
    }

    @Override
    public g NU() {
        // This uses the same d_2.a overload as NT and NV but passes false instead of true, so keep
        // each getter's flag when editing.
        return d_2.a(this.bIY.Pj(), false);
    }

    @Override
    public g NV() {
        return d_2.a(this.bIY.Pi(), true);
    }

    @Override
    public o NW() {
        return d_2.c(this.bIY.Pp());
    }

    @Override
    public f NX() {
        return d_2.b(this.bIY.Pk());
    }

    @Override
    public com.ss.android.socialbase.downloader.c.d_2 NY() {
        return d_2.b(this.bIY.Pl());
    }

    @Override
    public r NZ() {
        return d_2.b(this.bIY.Po());
    }

    @Override
    public h Oa() {
        return d_2.b(this.bIY.Pm());
    }

    @Override
    public com.ss.android.socialbase.downloader.c.e_2 Ob() {
        return d_2.c(this.bIY.Pq());
    }
}
