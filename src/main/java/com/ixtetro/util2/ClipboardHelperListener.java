/*
 * Clipboard-change callback that keeps ClipboardHelper's cached text current. On each primary clip
 * change with at least one item, it copies the first item's text into the helper's clipText field,
 * reaching it through the package-private back-reference.
 */
package com.ixtetro.util2;

import android.content.ClipboardManager;

class ClipboardHelperListener implements ClipboardManager.OnPrimaryClipChangedListener {

    final ClipboardHelper outerHelper;

    ClipboardHelperListener(ClipboardHelper outerHelper) {
        this.outerHelper = outerHelper;
    }

    @Override
    public void onPrimaryClipChanged() {
        if (outerHelper.clipboardManager.hasPrimaryClip() && outerHelper.clipboardManager.getPrimaryClip().getItemCount() > 0) {
            outerHelper.clipText = outerHelper.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
        }
    }
}
