/*
 * Content observer bound to one media URI. Every change notification, whatever actually changed,
 * is forwarded to the manager's handleMediaChange with that URI, on the thread of the handler
 * passed in.
 */
package com.ixtetro.ttqian.utils;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

class ScreenContentObserver extends ContentObserver {

    final ScreenShotListenManager manager;

    private Uri uri;

    public ScreenContentObserver(ScreenShotListenManager manager, Uri uri, Handler handler) {
        super(handler);
        this.manager = manager;
        this.uri = uri;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        this.manager.handleMediaChange(this.uri);
    }
}
