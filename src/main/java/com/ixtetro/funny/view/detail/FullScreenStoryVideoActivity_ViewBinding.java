/*
 * Connects the story activity's fields to views in its layout and forwards back-image clicks to
 * onViewClicked. The back view is kept in backImgView so unbind can detach the click listener.
 * unbind nulls every bound field and clears target, so a second call throws.
 */
package com.ixtetro.funny.view.detail;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.funny.widget.GoldSandProgressBar;
import com.ixtetro.ttqian.R;

public class FullScreenStoryVideoActivity_ViewBinding<T extends FullScreenStoryVideoActivity> implements Unbinder {
    protected T target;

    private View backImgView;

    public FullScreenStoryVideoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding, so the view found here must be
        // castable to ImageView or castView throws.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        backImgView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double
        // tap on back reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Each remaining view must exist with the given type, or binding fails with an exception
        // naming the field.
        target.storyRecyclerView = Utils.findRequiredViewAsType(source, R.id.story_recycler_view, "field 'storyRecyclerView'", RecyclerView.class);
        target.commentImgleft = Utils.findRequiredViewAsType(source, R.id.comment_img_left, "field 'commentImgleft'", ImageView.class);
        target.commentTitleView = Utils.findRequiredViewAsType(source, R.id.comment_title_view, "field 'commentTitleView'", TextView.class);
        target.commentTitleLayout = Utils.findRequiredViewAsType(source, R.id.comment_title_layout, "field 'commentTitleLayout'", ConstraintLayout.class);
        target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recycler_view, "field 'commentRecyclerView'", RecyclerView.class);
        target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentContainer'", ConstraintLayout.class);
        target.hasNoCommentView = Utils.findRequiredViewAsType(source, R.id.has_no_comment_view, "field 'hasNoCommentView'", TextView.class);
        target.goldSandProgressBarView = Utils.findRequiredViewAsType(source, R.id.gold_sand_progress_bar_view, "field 'goldSandProgressBarView'", GoldSandProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backImg = null;
        target.storyRecyclerView = null;
        target.commentImgleft = null;
        target.commentTitleView = null;
        target.commentTitleLayout = null;
        target.commentRecyclerView = null;
        target.commentContainer = null;
        target.hasNoCommentView = null;
        target.goldSandProgressBarView = null;

        // Removing the listener stops clicks from reaching an activity whose fields are already
        // cleared.
        backImgView.setOnClickListener(null);
        backImgView = null;

        this.target = null;
    }
}
