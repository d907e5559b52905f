/*
 * Implements aa over an f whose a() can throw RemoteException.
 */
package com.ss.android.socialbase.downloader.j;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.c.aa;
import com.ss.android.socialbase.downloader.c.f;

final class d$19 implements aa {
    final f bJs;

    d$19(final f delegate) {
        this.bJs = delegate;
    }

    @Override
    public boolean a() {
        try {
            return this.bJs.a();
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failure maps to false, so a remote error looks like a negative answer.
            return false;
        }
    }
}
