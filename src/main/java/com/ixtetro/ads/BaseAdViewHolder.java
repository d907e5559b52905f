/*
 * Shared RecyclerView holder for ad rows; each subclass fills the title, description, action
 * button and logo fields from its own layout in its constructor.
 */
package com.ixtetro.ads;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class BaseAdViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;

    TextView descView;

    Button actionButton;

    ImageView logo;

    public BaseAdViewHolder(View itemView) {
        super(itemView);
    }

}
