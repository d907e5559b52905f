/*
 * Shows movie items as rows with a rounded, resized poster, an intro line and a length, and
 * reports the tapped row's item to a StoryCallback. onCreateViewHolder inflates a row whose views
 * ButterKnife binds. onBindViewHolder loads the poster through Glide with shared request options,
 * fills the texts and attaches a click listener that holds the position.
 */
package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.ixtetro.funny.model.MovieItem;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util2.AppUtil;

import java.util.List;

public class FilmVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Glide's RoundedCorners takes its radius in pixels, so this is 6 px on every screen density.
     */
    com.bumptech.glide.load.resource.bitmap.RoundedCorners imagePool = new com.bumptech.glide.load.resource.bitmap.RoundedCorners(6);

    List<MovieItem> list;


    /**
     * Built once per adapter and applied on every bind: the rounding transform plus an override
     * size computed by AppUtil.dipToPx from 220 and 160, so Glide loads each poster at that one
     * size.
     */
    RequestOptions requestOptions = RequestOptions.bitmapTransform(imagePool).override(AppUtil.dipToPx(TtApplication.getAppContext(), 220), AppUtil.dipToPx(TtApplication.getAppContext(), 160));

    StoryCallback listener;

    public FilmVideoAdapter(List<MovieItem> list, StoryCallback listener) {

        this.list = list;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoHolder viewHolder = (VideoHolder) holder;
        GlideApp.with(viewHolder.imgPortrait).load(list.get(position).getPoster()).apply(requestOptions).into(viewHolder.imgPortrait);
        viewHolder.filmTitleView.setText(list.get(position).getIntro());
        // An empty intro hides the title with GONE instead of leaving a blank line; getIntro must
        // not return null here, because length() is called on it directly.
        viewHolder.filmTitleView.setVisibility(list.get(position).getIntro().length() == 0 ? View.GONE : View.VISIBLE);
        viewHolder.filmLengthView.setText(list.get(position).getLength());
        viewHolder.itemView.setOnClickListener(new VideoClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_story, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public int getItemCount() {
        // Unlike the resource adapter, this has no null check, so list must be non-null.
        return list.size();
    }

    static class VideoClickListener implements View.OnClickListener {

        final FilmVideoAdapter viewHolder;

        final int position;

        VideoClickListener(FilmVideoAdapter viewHolder, int i) {
            super();
            this.viewHolder = viewHolder;
            this.position = i;
        }

        @Override
        public void onClick(View v) {
            // With a null listener a tap does nothing; otherwise the item is read from the list at
            // click time using the stored position.
            if (viewHolder.listener != null) {
                viewHolder.listener.onVideoClick(viewHolder.list.get(position));
            }
        }
    }

    static class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_portrait)
        ImageView imgPortrait;

        @BindView(R.id.film_video_title_view)
        TextView filmTitleView;

        @BindView(R.id.film_length_view)
        TextView filmLengthView;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
