/*
 * Implements al over an s whose a(int) can throw RemoteException; the failure is printed and the
 * call returns normally, so the caller never learns it failed.
 */
package com.ss.android.socialbase.downloader.j;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.c.al;
import com.ss.android.socialbase.downloader.c.s;

final class d$17 implements al {
    final s bJq;

    d$17(final s delegate) {
        this.bJq = delegate;
    }

    @Override
    public void a(int i) {
        try {
            this.bJq.a(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
