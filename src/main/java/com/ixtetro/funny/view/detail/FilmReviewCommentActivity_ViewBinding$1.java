/*
 * Click listener that the review comment binding sets on the back image; its ButterKnife
 * debouncing base drops rapid repeat clicks, and doClick passes the view to the activity's
 * onViewClicked.
 */
package com.ixtetro.funny.view.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilmReviewCommentActivity_ViewBinding$1 extends DebouncingOnClickListener {

    final FilmReviewCommentActivity_ViewBinding binding;

    final FilmReviewCommentActivity activity;

    FilmReviewCommentActivity_ViewBinding$1(FilmReviewCommentActivity_ViewBinding binding, FilmReviewCommentActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
