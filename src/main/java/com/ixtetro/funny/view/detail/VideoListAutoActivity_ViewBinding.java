/*
 * Attaches a VideoListAutoActivity to its layout: the constructor looks up the back image, the
 * recycler view and the progress bar by id, stores them on the target, and sends back-image clicks
 * to onViewClicked; unbind clears those fields, removes the click listener and nulls the target so
 * a second unbind throws.
 */
package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.funny.widget.GoldSandProgressBar;
import com.ixtetro.ttqian.R;

public class VideoListAutoActivity_ViewBinding<T extends VideoListAutoActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the listener from the back image.
     */
    private View backImgClickView;

    public VideoListAutoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        backImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Required lookups throw IllegalStateException when the id is missing under source, so the
        // layout must contain all three views.
        target.videoListRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_list_recycler_view, "field 'videoListRecyclerView'", RecyclerView.class);
        target.goldSandProgressBarView = Utils.findRequiredViewAsType(source, R.id.gold_sand_progress_bar_view, "field 'goldSandProgressBarView'", GoldSandProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backImg = null;
        target.videoListRecyclerView = null;
        target.goldSandProgressBarView = null;

        backImgClickView.setOnClickListener(null);
        backImgClickView = null;

        this.target = null;
    }
}
