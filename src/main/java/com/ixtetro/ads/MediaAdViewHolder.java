/*
 * Holder for a media ad row: the shared title, description, logo and action button views, plus the
 * FrameLayout with the video container id.
 */
package com.ixtetro.ads;

import android.view.View;
import android.widget.FrameLayout;
import com.ixtetro.ttqian.R;

class MediaAdViewHolder extends BaseAdViewHolder {

    FrameLayout mediaContainer;

    public MediaAdViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.txt_title);
        descView = view.findViewById(R.id.txt_desc);
        mediaContainer = view.findViewById(R.id.video_container);
        logo = view.findViewById(R.id.img_logo);
        actionButton = view.findViewById(R.id.btn_action);
    }
}
