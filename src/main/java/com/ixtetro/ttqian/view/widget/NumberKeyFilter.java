/*
 * Key listener that accepts only the owning helper's allowed characters and tells the helper's
 * callback whenever an edit was altered by the filter.
 */
package com.ixtetro.ttqian.view.widget;

import android.text.Spanned;
import android.text.method.NumberKeyListener;

class NumberKeyFilter extends NumberKeyListener {

    final NumberInputHelper owner;

    NumberKeyFilter(NumberInputHelper owner) {
        this.owner = owner;
    }

    @Override
    public int getInputType() {
        // Reports a plain text input type, so the soft keyboard is a full text keyboard and
        // filtering alone enforces the character set.
        return android.text.InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The inherited filter returns null when the whole source is accepted as is, so the
        // callback runs only when some typed characters were rejected.
        CharSequence filterResult = super.filter(source, start, end, dest, dstart, dend);
        if (filterResult != null) {
            owner.callback.onInputChanged();
        }
        return filterResult;
    }

    @Override
    protected char[] getAcceptedChars() {

        // Rebuilt from the string on every call, so changing allowedChars on the helper takes
        // effect on the next keystroke.
        return owner.allowedChars.toCharArray();
    }
}
