/*
 * Connects a VideoDetailActivty to its inflated layout: the constructor looks up each required
 * view by id under the source view, casts it to the target field's type and stores it on the
 * target, and unbind later clears all of those fields. Six of the views (two author images, two
 * author names, the movie info card and the back button) also get a click listener that forwards
 * to the target's onViewClicked, and these views are kept in private fields so unbind can detach
 * their listeners. The constructor runs once per binding, and unbind may only succeed once.
 */
package com.ixtetro.funny.view.detail;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.funny.share.ShareBoard;
import com.ixtetro.funny.video.GifunVideoPlayer;
import com.ixtetro.funny.widget.GoldSandProgressBar;
import com.ixtetro.view.widget.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import com.ixtetro.ttqian.R;

public class VideoDetailActivty_ViewBinding<T extends VideoDetailActivty> implements Unbinder {
    /**
     * The bound activity; set to null at the end of unbind, which is how a second unbind call is
     * detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on this view; the other five ClickView
     * fields serve the same role for their views.
     */
    private View authorImgClickView;

    private View authorNameClickView;

    private View authorImgClickView1;

    private View authorNameClickView1;

    private View movieInfoClickView;

    private View backBtnClickView;

    public VideoDetailActivty_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup uses ButterKnife's required variant, which throws an IllegalStateException
        // naming the quoted field when the id is absent under source or the view has another type,
        // so a layout change that drops or retypes any of these ids fails here at bind time.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", GifunVideoPlayer.class);
        // Reused for each clickable view in turn; its value is copied into the matching ClickView
        // field before it is reassigned.
        View view;
        // Clickable views are fetched once as a plain View so the same object can be cast into the
        // target field, saved for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.author_img_view, "field 'authorImgView' and method 'onViewClicked'");
        target.authorImgView = Utils.castView(view, R.id.author_img_view, "field 'authorImgView'", CircleImageView.class);
        authorImgClickView = view;
        // DebouncingOnClickListener ignores a repeated click until it re-enables itself on the
        // main thread, so a quick double tap reaches onViewClicked once; the clicked view passed
        // along is the only thing that tells the six sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.author_name_view, "field 'authorNameView' and method 'onViewClicked'");
        target.authorNameView = Utils.castView(view, R.id.author_name_view, "field 'authorNameView'", TextView.class);
        authorNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.videoIntroView = Utils.findRequiredViewAsType(source, R.id.video_intro_view, "field 'videoIntroView'", TextView.class);
        target.filmCoverImgView = Utils.findRequiredViewAsType(source, R.id.film_cover_img_view, "field 'filmCoverImgView'", ImageView.class);
        target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.score_text_view, "field 'scoreTextView'", TextView.class);
        target.scoreRatingBar = Utils.findRequiredViewAsType(source, R.id.score_rating_bar, "field 'scoreRatingBar'", MaterialRatingBar.class);
        target.filmNameView = Utils.findRequiredViewAsType(source, R.id.film_name_view, "field 'filmNameView'", TextView.class);
        target.filmInfoView = Utils.findRequiredViewAsType(source, R.id.film_info_view, "field 'filmInfoView'", TextView.class);
        target.headerMainLayout = Utils.findRequiredViewAsType(source, R.id.headerMainLayout, "field 'headerMainLayout'", NestedScrollView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
        target.moreCommentBack = Utils.findRequiredViewAsType(source, R.id.more_comment_back, "field 'moreCommentBack'", ImageView.class);
        target.moreCommentBackTitle = Utils.findRequiredViewAsType(source, R.id.more_comment_back_title, "field 'moreCommentBackTitle'", TextView.class);
        target.responseRecyclerView = Utils.findRequiredViewAsType(source, R.id.response_recycler_view, "field 'responseRecyclerView'", RecyclerView.class);
        target.moreComment = Utils.findRequiredViewAsType(source, R.id.more_comment, "field 'moreComment'", LinearLayout.class);
        // The views whose ids end in 1 form a second set of author image, name, content and time
        // fields, bound in the same way as the first set.
        view = Utils.findRequiredView(source, R.id.author_img_view1, "field 'authorImgView1' and method 'onViewClicked'");
        target.authorImgView1 = Utils.castView(view, R.id.author_img_view1, "field 'authorImgView1'", CircleImageView.class);
        authorImgClickView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.author_name_view1, "field 'authorNameView1' and method 'onViewClicked'");
        target.authorNameView1 = Utils.castView(view, R.id.author_name_view1, "field 'authorNameView1'", TextView.class);
        authorNameClickView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commentContentView1 = Utils.findRequiredViewAsType(source, R.id.comment_content_view1, "field 'commentContentView1'", TextView.class);
        target.commentTimeView1 = Utils.findRequiredViewAsType(source, R.id.comment_time_view1, "field 'commentTimeView1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.movie_info_view, "field 'movieInfoView' and method 'onViewClicked'");
        target.movieInfoView = Utils.castView(view, R.id.movie_info_view, "field 'movieInfoView'", CardView.class);
        movieInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button goes to the same handler as every other clickable view here, so any
        // handling specific to it happens inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without listeners are only looked up and cast; unbind nulls their fields and has
        // nothing else to undo for them.
        target.shareBoardLayout = Utils.findRequiredViewAsType(source, R.id.share_board_layout, "field 'shareBoardLayout'", ShareBoard.class);
        target.nativeBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", FrameLayout.class);
        target.videoPlayerLayout = Utils.findRequiredViewAsType(source, R.id.video_player_layout, "field 'videoPlayerLayout'", ConstraintLayout.class);
        target.goldSandProgressBarView = Utils.findRequiredViewAsType(source, R.id.gold_sand_progress_bar_view, "field 'goldSandProgressBarView'", GoldSandProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here instead of failing later with a
        // NullPointerException on the already cleared click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields drops its references into the view tree, so the activity
        // holds no bound views after unbinding.
        target.videoPlayer = null;
        target.authorImgView = null;
        target.authorNameView = null;
        target.videoIntroView = null;
        target.filmCoverImgView = null;
        target.scoreTextView = null;
        target.scoreRatingBar = null;
        target.filmNameView = null;
        target.filmInfoView = null;
        target.headerMainLayout = null;
        target.viewpager = null;
        target.mainLayout = null;
        target.moreCommentBack = null;
        target.moreCommentBackTitle = null;
        target.responseRecyclerView = null;
        target.moreComment = null;
        target.authorImgView1 = null;
        target.authorNameView1 = null;
        target.commentContentView1 = null;
        target.commentTimeView1 = null;
        target.movieInfoView = null;
        target.backBtn = null;
        target.shareBoardLayout = null;
        target.nativeBannerAdContainer = null;
        target.videoPlayerLayout = null;
        target.goldSandProgressBarView = null;

        // Listeners are removed because each anonymous listener holds the target; leaving them
        // would keep the activity reachable from any view that outlives this binding.
        authorImgClickView.setOnClickListener(null);
        authorImgClickView = null;
        authorNameClickView.setOnClickListener(null);
        authorNameClickView = null;
        authorImgClickView1.setOnClickListener(null);
        authorImgClickView1 = null;
        authorNameClickView1.setOnClickListener(null);
        authorNameClickView1 = null;
        movieInfoClickView.setOnClickListener(null);
        movieInfoClickView = null;
        backBtnClickView.setOnClickListener(null);
        backBtnClickView = null;

        // Cleared last; this null is what the check at the top of unbind looks for.
        this.target = null;
    }
}
