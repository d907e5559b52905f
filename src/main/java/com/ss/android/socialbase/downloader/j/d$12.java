/*
 * Implements af by calling through to an o whose methods can throw RemoteException, so each call
 * may cross a process boundary.
 */
package com.ss.android.socialbase.downloader.j;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.c.af;
import com.ss.android.socialbase.downloader.c.o;

// Local adapter over a remote callback; remote failures are logged and a default is returned.
final class d$12 implements af {
    final o bJl;

    d$12(final o delegate) {
        this.bJl = delegate;
    }

    @Override
    public String a() {
        try {
            return this.bJl.a();
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed remote call yields null here, so callers of a() must accept null.
            return null;
        }
    }

    @Override
    public void a(int i, com.ss.android.socialbase.downloader.f.c_2 info, String first, String second) {
        try {
            this.bJl.a(i, info, first, second);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean a(boolean flag) {
        try {
            return this.bJl.a(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed remote call reads as false, and callers cannot tell it apart from a real
            // false answer.
            return false;
        }
    }
}
