/*
 * Implements t on top of an r whose bJ(i, j) can throw RemoteException.
 */
package com.ss.android.socialbase.downloader.j;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.c.r;
import com.ss.android.socialbase.downloader.downloader.t;

final class d$18 implements t {
    final r bJr;

    d$18(final r delegate) {
        this.bJr = delegate;
    }

    @Override
    public long bJ(int i, int j) {
        try {
            return this.bJr.bJ(i, j);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed remote call yields 0L, the same as a real zero result.
            return 0L;
        }
    }
}
