/*
 * Implements y by passing a(info, error, i) on to a c.d_2, printing the stack trace of any
 * RemoteException and discarding it.
 */
package com.ss.android.socialbase.downloader.j;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.c.y;

final class d$14 implements y {
    final com.ss.android.socialbase.downloader.c.d_2 bJn;

    d$14(final com.ss.android.socialbase.downloader.c.d_2 delegate) {
        this.bJn = delegate;
    }

    @Override
    public void a(com.ss.android.socialbase.downloader.f.c_2 info, com.ss.android.socialbase.downloader.d.a_2 error, int i) {
        // A null info is dropped here, so the delegate never gets a call without it, while error
        // is passed on without any check.
        if (info != null) {
            try {
                this.bJn.a(info, error, i);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
