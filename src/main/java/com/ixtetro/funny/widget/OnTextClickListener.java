/*
 * A callback that ReadMoreSpan calls in place of toggling, when one is set.
 */
package com.ixtetro.funny.widget;

import android.view.View;

public interface OnTextClickListener {
    void onTextClick(View view);
}
