/*
 * Plain holder for the empty-state row, with no binding of its own.
 */
package com.ixtetro.funny.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyStateHolder extends RecyclerView.ViewHolder {
    public EmptyStateHolder(View itemView) {
        super(itemView);
    }
}
