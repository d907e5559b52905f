package com.ixtetro.funny.view.detail;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;

/**
 * Holds the views of one row_detail_resource_two row.
 */
class FilmResourceAdapter$ResourceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_like)
    TextView textLike;

    @BindView(R.id.img_right)
    ImageView imgRight;

    @BindView(R.id.pass_text_view)
    TextView passTextView;

    @BindView(R.id.copy_pass_btn)
    TextView copyPassBtn;

    @BindView(R.id.layout_pass)
    ConstraintLayout passLayout;

    FilmResourceAdapter$ResourceViewHolder(View view) {
        super(view);
        // Fills the annotated fields from the row view. Every annotated id must exist in the row
        // layout, or binding throws.
        ButterKnife.bind(this, view);
    }
}
