/*
 * Wraps a z in the m base class, passing D(first, second) to it and returning whatever Uri it
 * produces, null included.
 */
package com.ss.android.socialbase.downloader.j;

import android.net.Uri;

import com.ss.android.socialbase.downloader.c.m;
import com.ss.android.socialbase.downloader.c.z;

final class d$7 extends m {
    final z bJg;

    d$7(final z delegate) {
        this.bJg = delegate;
    }

    @Override
    public Uri D(String first, String second) {
        return this.bJg.D(first, second);
    }
}
