/*
 * Holder for a single-image ad row; it reads the same view ids as PosterAdViewHolder, including
 * the poster image id for its image.
 */
package com.ixtetro.ads;

import android.view.View;
import android.widget.ImageView;
import com.ixtetro.ttqian.R;

class SingleImageAdViewHolder extends BaseAdViewHolder {

    ImageView image;

    public SingleImageAdViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.txt_title);
        descView = view.findViewById(R.id.txt_desc);
        image = view.findViewById(R.id.img_poster);
        logo = view.findViewById(R.id.img_logo);
        actionButton = view.findViewById(R.id.btn_action);
    }
}
