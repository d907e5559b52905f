/*
 * A view holder that only wraps the item view and adds no state or behaviour.
 */
package com.ixtetro.funny.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PlainViewHolder extends RecyclerView.ViewHolder {
    public PlainViewHolder(final View itemView) {
        super(itemView);
    }
}
