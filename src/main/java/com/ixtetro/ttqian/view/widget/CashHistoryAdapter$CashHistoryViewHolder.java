package com.ixtetro.ttqian.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

import butterknife.BindView;
import butterknife.ButterKnife;

class CashHistoryAdapter$CashHistoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_type)
    ImageView imgType;

    @BindView(R.id.text_num)
    TextView textNum;

    @BindView(R.id.text_time)
    TextView textTime;

    @BindView(R.id.text_title)
    TextView textTitle;

    public CashHistoryAdapter$CashHistoryViewHolder(View itemView) {
        super(itemView);
        // Fills the four @BindView fields. Each id must exist in the inflated item layout, or
        // binding fails.
        ButterKnife.bind(this, itemView);
    }
}
