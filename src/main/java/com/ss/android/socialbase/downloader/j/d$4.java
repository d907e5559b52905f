/*
 * Adapts an ab listener to the t base class. Each callback checks the final flag a. When a is
 * true, the callback wraps its arguments in one of the d$4$N runnables, hands it to d_2.a.post and
 * returns before the listener runs. When a is false, it calls the listener directly on the current
 * thread. The flag is set once at construction, so a single instance always uses one mode.
 */
package com.ss.android.socialbase.downloader.j;

import com.ss.android.socialbase.downloader.c.ab;
import com.ss.android.socialbase.downloader.c.t;

// Forwards each callback to the listener, posting it through the shared handler when the flag is set.
final class d$4 extends t {
    /**
     * This flag is chosen once in the constructor and decides for every callback whether the
     * listener call is posted or made directly.
     */
    final boolean a;
    final ab bIB;

    d$4(final boolean async, final ab listener) {
        this.a = async;
        this.bIB = listener;
    }

    @Override
    public void a(com.ss.android.socialbase.downloader.f.c_2 info) {
        if (this.a) {
            // When posted, the listener runs after this method returns, so an exception it throws
            // never reaches this caller, and it receives the same info reference passed here.
            d_2.a.post(new d$4$1(this, info));
        } else {
            this.bIB.a(info);
        }
    }

    @Override
    public void a(com.ss.android.socialbase.downloader.f.c_2 info, com.ss.android.socialbase.downloader.d.a_2 error) {
        if (this.a) {
            d_2.a.post(new d$4$10(this, info, error));
        } else {
            this.bIB.a(info, error);
        }
    }

    @Override
    public void b(com.ss.android.socialbase.downloader.f.c_2 info, com.ss.android.socialbase.downloader.d.a_2 error) {
        if (this.a) {
            d_2.a.post(new d$4$4(this, info, error));
        } else {
            this.bIB.b(info, error);
        }
    }

    @Override
    public void c(com.ss.android.socialbase.downloader.f.c_2 info, com.ss.android.socialbase.downloader.d.a_2 error) {
        if (this.a) {
            d_2.a.post(new d$4$5(this, info, error));
        } else {
            this.bIB.c(info, error);
        }
    }

    @Override
    public void f(com.ss.android.socialbase.downloader.f.c_2 info) {
        if (this.a) {
            // The runnable numbers do not follow the method order: f uses d$4$7, g uses d$4$6 and
            // the two-argument a uses d$4$10, so check each run() body before changing a pairing.
            d_2.a.post(new d$4$7(this, info));
        } else {
            this.bIB.f(info);
        }
    }

    @Override
    public void g(com.ss.android.socialbase.downloader.f.c_2 info) {
        if (this.a) {
            d_2.a.post(new d$4$6(this, info));
        } else {
            this.bIB.g(info);
        }
    }

    @Override
    public void h(com.ss.android.socialbase.downloader.f.c_2 info) {
        if (this.a) {
            d_2.a.post(new d$4$8(this, info));
        } else {
            this.bIB.h(info);
        }
    }

    @Override
    public void i(com.ss.android.socialbase.downloader.f.c_2 info) {
        if (this.a) {
            d_2.a.post(new d$4$9(this, info));
        } else {
            this.bIB.i(info);
        }
    }

    @Override
    public void j(com.ss.android.socialbase.downloader.f.c_2 info) {
        if (this.a) {
            d_2.a.post(new d$4$11(this, info));
        } else {
            this.bIB.j(info);
        }
    }

    @Override
    public void o(com.ss.android.socialbase.downloader.f.c_2 info) {
        if (this.a) {
            d_2.a.post(new d$4$2(this, info));
        } else {
            this.bIB.o(info);
        }
    }

    @Override
    public void p(com.ss.android.socialbase.downloader.f.c_2 info) {
        if (this.a) {
            d_2.a.post(new d$4$3(this, info));
        } else {
            this.bIB.p(info);
        }
    }
}
