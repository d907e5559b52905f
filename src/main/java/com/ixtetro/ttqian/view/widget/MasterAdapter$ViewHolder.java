package com.ixtetro.ttqian.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.view.widget.CircleImageView;

/**
 * Caches the row's views. getView stores it as the row's tag, so recycled rows skip the lookups.
 */
class MasterAdapter$ViewHolder {
    @BindView(2131231511)
        ImageView mRankingImg;
    @BindView(2131231512)
        TextView mRankingTxt;
    @BindView(2131231372)
        CircleImageView mMasterImg;
    @BindView(2131231375)
        TextView mMasterName;
    @BindView(2131230793)
        TextView mApprenticeTxt;
    @BindView(2131231892)
        TextView mTributeTxt;

    MasterAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
