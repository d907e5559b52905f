/*
 * Turns a c.c_2 whose bK can throw RemoteException into a downloader.i, so callers never see the
 * checked exception.
 */
package com.ss.android.socialbase.downloader.j;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.downloader.i;

final class d$13 implements i {
    final com.ss.android.socialbase.downloader.c.c_2 bJm;

    d$13(final com.ss.android.socialbase.downloader.c.c_2 delegate) {
        this.bJm = delegate;
    }

    @Override
    public int bK(long value) {
        try {
            return this.bJm.bK(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            // On remote failure the result is 0, which looks the same as a genuine 0.
            return 0;
        }
    }
}
