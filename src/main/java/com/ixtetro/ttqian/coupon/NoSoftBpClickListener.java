/*
 * Builds a pinned desktop shortcut to the coupon panel and closes the dialog right after asking
 * for it.
 */
package com.ixtetro.ttqian.coupon;

import android.content.Intent;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.view.View;

import com.ixtetro.ttqian.R;

/**
 * Confirm button of CouponShortCutCreateDialog: asks the launcher for a desktop shortcut that opens the coupon panel
 * (FloatCouponStartUpHelpActivity), then closes the dialog.
 */
class NoSoftBpClickListener implements View.OnClickListener {

    final CouponShortCutCreateDialog dialog;

    NoSoftBpClickListener(CouponShortCutCreateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog, FloatCouponStartUpHelpActivity.class);
        // Shortcut intents must carry an action, so one is set before the shortcut is built.
        intent.setAction(Intent.ACTION_MAIN);
        // The fixed id float_coupon names this one shortcut on every request.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(dialog, "float_coupon")
                .setShortLabel(dialog.getString(R.string.title_coupon))
                .setIcon(IconCompat.createWithResource(dialog, R.drawable.img_float_hong))
                .setIntent(intent)
                .build();
        // No callback is passed, so the dialog closes without learning whether the launcher
        // accepted the request.
        ShortcutManagerCompat.requestPinShortcut(dialog, shortcut, null);
        dialog.finish();
    }
}
