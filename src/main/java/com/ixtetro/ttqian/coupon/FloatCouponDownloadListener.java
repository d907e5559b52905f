package com.ixtetro.ttqian.coupon;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Download listener of the coupon pages (float and JD coupon popups, coupon search, bottom dialog): a download link is
 * handed to the system (browser or store).
 */
class FloatCouponDownloadListener implements DownloadListener {

    final Activity owner;

    FloatCouponDownloadListener(Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.startActivity(intent);
    }
}
