package com.ixtetro.funny.view.detail;

import android.support.v7.widget.do_;
import android.view.View;

/**
 * Holder that only wraps the given view and binds nothing.
 */
class PlaceholderViewHolder extends do_ {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
