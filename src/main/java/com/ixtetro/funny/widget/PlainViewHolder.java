package com.ixtetro.funny.widget;

import android.support.v7.widget.do_;
import android.view.View;

/**
 * Holder with no bound views; the item view is used as passed in.
 */
public class PlainViewHolder extends do_ {
    public PlainViewHolder(final View itemView) {
        super(itemView);
    }
}
