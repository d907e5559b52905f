/*
 * Holder for an ad row with three images (left, middle and right) plus the shared title,
 * description, logo and action button, all looked up by fixed view ids in the constructor.
 */
package com.ixtetro.ads;

import android.view.View;
import android.widget.ImageView;
import com.ixtetro.ttqian.R;

class GroupAdViewHolder extends BaseAdViewHolder {

    ImageView imageLeft;

    ImageView imageMiddle;

    ImageView imageRight;

    public GroupAdViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.txt_title);
        descView = view.findViewById(R.id.txt_desc);
        imageLeft = view.findViewById(R.id.img_left);
        imageMiddle = view.findViewById(R.id.img_middle);
        imageRight = view.findViewById(R.id.img_right);
        logo = view.findViewById(R.id.img_logo);
        actionButton = view.findViewById(R.id.btn_action);
    }
}
