package com.ixtetro.ttqian.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;

/**
 * Row view cache kept in the row's tag. The field imgviewTag is bound as a TextView.
 */
class PersonalMenuAdapter$ViewHolder {
    @BindView(R.id.imgview_tag)
        TextView        imgviewTag;
    @BindView(R.id.imgview_icon)
        ImageView       imgviewIcon;
    @BindView(R.id.txtview_name)
        TextView        txtviewName;
    @BindView(R.id.item_content)
        RelativeLayout  itemContent;

    PersonalMenuAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
