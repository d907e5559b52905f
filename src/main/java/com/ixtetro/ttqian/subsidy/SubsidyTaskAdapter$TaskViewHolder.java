package com.ixtetro.ttqian.subsidy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidessence.lib.RichTextView;
import com.ixtetro.ttqian.R;

/**
 * Holds the views of one item_subsidy_task row. All seventeen fields are bound in the constructor,
 * so every id must exist in that layout.
 */
class SubsidyTaskAdapter$TaskViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.img_dot)
    ImageView imgDot;
    @BindView(R.id.rlayout_progress)
    RelativeLayout rlayoutProgress;
    @BindView(R.id.text_task_title)
    TextView textTaskTitle;
    /**
     * A RichTextView, so the adapter can colour the price span inside the description.
     */
    @BindView(R.id.text_task_desc)
    RichTextView textTaskDesc;
    @BindView(R.id.rlayout_task_desc)
    RelativeLayout rlayoutTaskDesc;
    @BindView(R.id.start_progress_bar)
    ProgressBar startProgress;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_more)
    Button btnMore;
    @BindView(R.id.rlayout_doing)
    RelativeLayout rlayoutDoing;
    @BindView(R.id.img_state)
    ImageView imgState;
    @BindView(R.id.rlayout_state)
    RelativeLayout rlayoutState;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.rlayout_status_progress)
    RelativeLayout rlayoutStatusProgress;
    @BindView(R.id.img_done)
    ImageView imgDone;
    @BindView(R.id.end_progress_bar)
    ProgressBar progressBarEnd;
    @BindView(R.id.text_unit)
    TextView textUnit;

    SubsidyTaskAdapter$TaskViewHolder(View itemView) {
        super(itemView);
        // Binds once per inflated row. onBindViewHolder only updates these views afterwards.
        ButterKnife.bind(this, itemView);
    }

}
