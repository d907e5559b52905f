/*
 * Shows recommended videos as rows with cover, duration, title and author, and marks the row at
 * selectedPosition as playing. Rows are created as VideoViewHolder and filled in bindVideo. Each
 * row gets an ItemClickListener that reads and writes this adapter's videos, selectedPosition and
 * listener fields directly. updateData replaces the whole list and redraws every row.
 */
package com.ixtetro.funny.view.detail;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ads.AdsListener;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.MovieItem;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;

import java.util.List;

public class RecommendVideoAdapter extends RecyclerView.Adapter<RecommendVideoAdapter.VideoViewHolder> implements AdsListener {

    List<MovieItem> videos;
    private Activity activity;
    private Context context;
    VideoSelectListener listener;
    /**
     * Index into videos of the row shown as playing. It starts at 0, so the first row is marked
     * until updateData or a tap changes it.
     */
    int selectedPosition;

    /**
     * Rounded-corner transform with an 8-pixel radius, built once and shared by every cover load
     * through requestOptions.
     */
    com.bumptech.glide.load.resource.bitmap.RoundedCorners bitmapPool = new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8);
    com.bumptech.glide.request.RequestOptions requestOptions = com.bumptech.glide.request.RequestOptions.bitmapTransform(bitmapPool);

    public RecommendVideoAdapter(Activity activity, List<MovieItem> videos, VideoSelectListener listener) {
        this.activity = activity;
        this.context = activity;
        this.videos = videos;
        this.listener = listener;
    }

    private void bindVideo(final VideoViewHolder h, final int position) {
        // Loads the poster with the rounded-corner options; if loading fails, Glide shows the
        // drawable passed to error instead.
        GlideApp.with(h.videoCoverView).load(videos.get(position).getPoster()).apply(requestOptions).error(2131166000).into(h.videoCoverView);
        h.videoDurationView.setText(videos.get(position).getLength());
        h.videoTitleView.setText(videos.get(position).getIntro());
        h.authorNameView.setText(videos.get(position).getAuthor().getName());
        // The playing row hides its title and shows playingLayout; every other row does the
        // reverse. This also resets a recycled holder that last showed the selected row.
        if (position == selectedPosition) {
            h.videoTitleView.setVisibility(View.GONE);
            h.playingLayout.setVisibility(View.VISIBLE);
        } else {
            h.videoTitleView.setVisibility(View.VISIBLE);
            h.playingLayout.setVisibility(View.GONE);
        }

        // A fresh listener on each bind captures this position, so a recycled holder always
        // reports the row it now shows.
        h.recommendVideoLayout.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public void onAdReady() {

    }

    @Override
    public void onBindViewHolder(VideoViewHolder h, int position) {
        bindVideo(h, position);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(2131427553, parent, false);
        return new VideoViewHolder(v);
    }

    public void updateData(List<MovieItem> videos, AdInfo ad, int selectedPosition) {
        this.videos = videos;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, which RecommendVideoFragment passes before data arrives, counts as zero
        // rows.
        return videos == null ? 0 : videos.size();
    }

    public int getItemViewType(int position) {
        return 31;
    }

    @Override
    public void onAdAttached() {

    }

    @Override
    public void onAdPositionChanged(int position) {
        notifyItemChanged(position);
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_cover)
        ImageView videoCoverView;
        @BindView(R.id.text_duration)
        TextView videoDurationView;
        @BindView(R.id.layout_playing)
        LinearLayout playingLayout;
        @BindView(R.id.text_title)
        TextView videoTitleView;
        @BindView(R.id.text_author_name)
        TextView authorNameView;
        @BindView(R.id.recommend_video_layout)
        ConstraintLayout recommendVideoLayout;

        VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
