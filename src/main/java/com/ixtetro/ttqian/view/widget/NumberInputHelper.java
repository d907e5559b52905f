/*
 * Restricts an EditText to a given set of characters and calls the callback when typed input has
 * characters stripped.
 */
package com.ixtetro.ttqian.view.widget;

import android.widget.EditText;

public class NumberInputHelper {

    OnInputChangedListener callback;
    String allowedChars;

    public NumberInputHelper(String allowedChars, OnInputChangedListener callback) {
        this.allowedChars = allowedChars;
        this.callback = callback;
    }

    public void bindEditText(EditText editText) {
        // Replaces any existing key listener, and the filter reads allowedChars and callback from
        // this helper on every edit.
        editText.setKeyListener(new NumberKeyFilter(this));
    }
}
