/*
 * Implements ab by passing each of its eleven callbacks to the g method with the same name and
 * arguments. Every call sits in its own try block that prints a RemoteException and discards it,
 * so a failed remote call never reaches the caller and later callbacks are still sent. No argument
 * is checked for null here, unlike in d$14, and nothing is retried or queued.
 */
package com.ss.android.socialbase.downloader.j;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.c.ab;
import com.ss.android.socialbase.downloader.c.g;

final class d$3 implements ab {
    final g bJa;

    d$3(final g delegate) {
        this.bJa = delegate;
    }

    /**
     * The call runs on the caller's thread and returns only after the remote call completes or
     * fails, with no posting as d$4 does when its flag is set.
     */
    @Override
    public void a(com.ss.android.socialbase.downloader.f.c_2 info) {
        try {
            this.bJa.a(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The two-argument overloads a, b and c also pass the error object, and the delegate receives
     * it exactly as given, null included.
     */
    @Override
    public void a(com.ss.android.socialbase.downloader.f.c_2 info, com.ss.android.socialbase.downloader.d.a_2 error) {
        try {
            this.bJa.a(info, error);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(com.ss.android.socialbase.downloader.f.c_2 info, com.ss.android.socialbase.downloader.d.a_2 error) {
        try {
            this.bJa.b(info, error);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void c(com.ss.android.socialbase.downloader.f.c_2 info, com.ss.android.socialbase.downloader.d.a_2 error) {
        try {
            this.bJa.c(info, error);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void f(com.ss.android.socialbase.downloader.f.c_2 info) {
        try {
            this.bJa.f(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void g(com.ss.android.socialbase.downloader.f.c_2 info) {
        try {
            this.bJa.g(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void h(com.ss.android.socialbase.downloader.f.c_2 info) {
        try {
            this.bJa.h(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void i(com.ss.android.socialbase.downloader.f.c_2 info) {
        try {
            this.bJa.i(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void j(com.ss.android.socialbase.downloader.f.c_2 info) {
        try {
            this.bJa.j(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void o(com.ss.android.socialbase.downloader.f.c_2 info) {
        try {
            this.bJa.o(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void p(com.ss.android.socialbase.downloader.f.c_2 info) {
        try {
            this.bJa.p(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
