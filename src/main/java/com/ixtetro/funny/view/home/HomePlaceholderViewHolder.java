/*
 * RecyclerView holder that adds nothing to its base class; it only wraps the given view.
 */
package com.ixtetro.funny.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HomePlaceholderViewHolder extends RecyclerView.ViewHolder {
    public HomePlaceholderViewHolder(View itemView) {
        super(itemView);

    }
}
