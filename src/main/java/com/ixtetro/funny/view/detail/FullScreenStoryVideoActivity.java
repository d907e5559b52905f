/*
 * Shows a vertical, page-by-page feed of video stories full screen, with a comment panel and a
 * progress bar overlay. onCreate reads the starting story, author and source from the intent and
 * builds a StoryFeedPresenter. It then attaches a PagerSnapHelper and CenterLayoutManager to the
 * story list before asking the presenter for stories. The presenter fills the feed by calling back
 * showStories and is handed every scroll event. Video playback sits in the static VideoManager,
 * which this activity pauses, resumes and releases in step with its own lifecycle, while comment,
 * share and ad events arrive through the implemented listener interfaces.
 */
package com.ixtetro.funny.view.detail;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.Author;
import com.ixtetro.funny.model.Comment;
import com.ixtetro.funny.model.FeedItem;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.model.VideoItem;
import com.ixtetro.funny.share.ShareDialog;
import com.ixtetro.funny.video.VideoManager;
import com.ixtetro.funny.widget.CenterLayoutManager;
import com.ixtetro.funny.widget.GoldSandProgressBar;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import java.util.List;

public class FullScreenStoryVideoActivity extends BaseActivity implements DetailTag, ReplyListener,CommentView,ListCallback, StoryActionListener {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.story_recycler_view)
    RecyclerView storyRecyclerView;

    /*评论*/
    @BindView(R.id.comment_img_left)
    ImageView commentImgleft;
    @BindView(R.id.comment_title_view)
    TextView commentTitleView;
    @BindView(R.id.comment_title_layout)
    ConstraintLayout commentTitleLayout;
    @BindView(R.id.comment_recycler_view)
    RecyclerView commentRecyclerView;
    @BindView(R.id.comment_container)
    ConstraintLayout commentContainer;
    @BindView(R.id.has_no_comment_view)
    TextView hasNoCommentView;

    /**
     * Presenter that loads the feed and reacts to scrolling; it is created in onCreate from the
     * intent data.
     */
    ScrollCallback storyPresenter;
    CenterLayoutManager layoutManager;
    StoryAdapter storyAdapter;
    PagerSnapHelper snapHelper;

    @BindView(R.id.gold_sand_progress_bar_view)
    GoldSandProgressBar goldSandProgressBarView;
    private int storyFrom;
    private long storyId = 0;
    private Author userInfo;
    private VideoItem story;
    FilmCallback commentPresenter;
    CommentAdapter commentAdapter;
    ShareDialog shareDialog;

    @Override
    public void onCommentsLoading() {
        commentPresenter.onFilmLoaded(storyId);
    }

    @Override
    public void onAdShow() {
        // Marks the progress bar as having watched an ad once an ad is shown.
        goldSandProgressBarView.setHasWatchAd(true);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open comment panel, then lets VideoManager consume the press, and
        // only then leaves the activity. Reversing this order would leave the screen while the
        // panel is still open.
        if (commentContainer.getVisibility() == View.VISIBLE) {
            hideCommentPanel();
            return;
        }
        if (VideoManager.handleBackPressed(this)) return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_story);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorBlack));
        // Missing extras default to story id 0 and source 0. The user and story JSON are optional,
        // and their fields stay null when absent; the presenter receives them as they are.
        long intentStoryId = getIntent().getLongExtra("intent_param_story_id", 0);
        storyFrom = getIntent().getIntExtra("intent_param_story_from", 0);
        String jsonUser = getIntent().getStringExtra("intent_param_user_info");
        if (jsonUser != null) {
            userInfo = JSON.parseObject(jsonUser, Author.class);
        }
        String jsonSotry = getIntent().getStringExtra("intent_param_story");
        if (jsonSotry != null) {
            story = JSON.parseObject(jsonSotry, VideoItem.class);
        }
        storyPresenter = new StoryFeedPresenter(this,storyFrom,story,userInfo,intentStoryId);
        // PagerSnapHelper settles each fling on a single item, so one story fills the screen at a
        // time.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(storyRecyclerView);
        layoutManager = new CenterLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        storyRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no items; content arrives later through showStories.
        storyAdapter = new StoryAdapter(this, null, this);
        storyRecyclerView.setAdapter(storyAdapter);

        storyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both scroll callbacks only forward to the presenter, handing it the snap helper
                // and layout manager along with the scroll values.
                storyPresenter.onStoryScrolled(recyclerView, snapHelper, layoutManager, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                storyPresenter.onStoryScrollStateChanged(recyclerView, snapHelper, layoutManager, newState);
            }
        });
        // Called last so that stories delivered back through showStories find the adapter and
        // layout manager already set.
        storyPresenter.showStories();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the shared video player is tied to the destruction of this screen.
        VideoManager.releaseVideo();
    }

    @OnClick({R.id.back_img})
    public void onViewClicked(View view) {
        // The view binding wires only the back image to this handler, and it behaves like the
        // system back key.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
        }
    }

    @Override
    public void showStories(List<RecommendItem> storyItems, AdInfo adInfo, int index) {
        storyAdapter.bindItems(storyItems,adInfo);
        // Index 0 is already the first item, so scrolling happens only for a positive index. For
        // example, index 3 jumps straight to the fourth story without animation.
        if (index > 0) {
            layoutManager.scrollToPosition(index);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video and the progress bar pause and resume together with the activity.
        VideoManager.onPause();
        goldSandProgressBarView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoManager.onResume();
        goldSandProgressBarView.onResume();
    }

    private void hideCommentPanel() {
        // The fade-out animation is started on the container just before it is set to GONE.
        Animation hideAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        commentContainer.startAnimation(hideAnimation);
        commentContainer.setVisibility(View.GONE);
    }

    @Override
    public void onStoryClick(VideoItem story) {
        // The share dialog is created on first use and reused for later stories. Each click
        // replaces its content with a FeedItem of category 4 that wraps the clicked story.
        if (shareDialog == null) shareDialog = new ShareDialog(this);
        FeedItem feedItem = new FeedItem();
        feedItem.setCategory(4);
        feedItem.setContent(story);
        shareDialog.setShareContent(this, feedItem);
        shareDialog.show();
    }


    @Override
    public void showMessage(String s) {
        Toast.makeText(this,s,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showComments(List<Comment> commentItems, int conunt) {
        // Loaded comments replace the empty-state text with the list and are appended, with the
        // count passed through to the adapter.
        hasNoCommentView.setVisibility(View.GONE);
        commentRecyclerView.setVisibility(View.VISIBLE);
        commentAdapter.appendComments(commentItems, conunt);
    }

    @Override
    public void setCommentEnabled(boolean enabled) {

    }

    @Override
    public void onCommentAdded(Comment comment) {
        // A new reply dialog is built for each added comment and bound to it, with this activity
        // passed as the second argument.
        ResponseListDialog dialog = new ResponseListDialog(this);
        dialog.bindComment(comment, this);
        dialog.show();
    }

    @Override
    public void onCommentRemoved(Comment comment) {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onLoadEmpty() {

    }
}
