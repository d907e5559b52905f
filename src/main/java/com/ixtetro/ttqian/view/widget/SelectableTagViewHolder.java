/*
 * Caches the background view, tag text and check icon of a selectable tag row for the tag adapter
 * and its click listener.
 */
package com.ixtetro.ttqian.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

class SelectableTagViewHolder extends RecyclerView.ViewHolder {

    View tagBackground;
    TextView tagText;
    ImageView checkIcon;

    public SelectableTagViewHolder(View itemView) {
        super(itemView);

        tagBackground = itemView.findViewById(R.id.background);

        tagText = (TextView)itemView.findViewById(R.id.tag);
        checkIcon = (ImageView)itemView.findViewById(R.id.check);
    }
}
