/*
 * Bridges ac to an h that can throw RemoteException: reads come back as strings, and writes go out
 * as JSON text.
 */
package com.ss.android.socialbase.downloader.j;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.c.ac;
import com.ss.android.socialbase.downloader.c.h;

import org.json.JSONObject;

final class d$15 implements ac {
    final h bJo;

    d$15(final h delegate) {
        this.bJo = delegate;
    }

    @Override
    public String a() {
        try {
            return this.bJo.a();
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed read gives an empty string rather than the null returned by d$12 and d$2,
            // so callers can use the result without a null check.
            return "";
        }
    }

    @Override
    public void a(JSONObject jsonObject) {
        // The remote side takes the JSON as a string.
        if (jsonObject != null) {
            try {
                this.bJo.a(jsonObject.toString());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
