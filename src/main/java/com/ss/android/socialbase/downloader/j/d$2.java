/*
 * Implements z by calling D(first, second) on a c.e_2 that can throw RemoteException and returning
 * the Uri it gives back.
 */
package com.ss.android.socialbase.downloader.j;

import android.net.Uri;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.c.z;

final class d$2 implements z {
    final com.ss.android.socialbase.downloader.c.e_2 bIZ;

    d$2(final com.ss.android.socialbase.downloader.c.e_2 delegate) {
        this.bIZ = delegate;
    }

    @Override
    public Uri D(String first, String second) {
        try {
            return this.bIZ.D(first, second);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed remote call returns null, so callers must handle a missing Uri.
            return null;
        }
    }
}
