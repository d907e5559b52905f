package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;

/**
 * Holds the views of one row_item_story row.
 */
class FilmVideoAdapter$VideoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_portrait)
    ImageView imgPortrait;

    @BindView(R.id.film_video_title_view)
    TextView filmTitleView;

    @BindView(R.id.film_length_view)
    TextView filmLengthView;

    FilmVideoAdapter$VideoHolder(View view) {
        super(view);
        // Fills the annotated fields. All three ids must exist in row_item_story, or binding
        // throws.
        ButterKnife.bind(this, view);
    }
}
