/*
 * A dialog that holds a ShareBoard and a cancel button that dismisses it. The constructor inflates
 * and installs the layout. setShareContent must then be called before the share icons do anything.
 * It records the activity, derives contentId and a share link from the feed item's category, and
 * asks the board to build and attach a ShareChannel for that item.
 */
package com.ixtetro.funny.share;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtetro.funny.model.Film;
import com.ixtetro.funny.model.FeedItem;
import com.ixtetro.funny.model.FilmRecommend;
import com.ixtetro.funny.model.MovieItem;
import com.ixtetro.funny.model.Post;
import com.ixtetro.funny.model.VideoItem;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.view.BaseDialog;

public class ShareDialog extends BaseDialog {
    ShareBoard shareBoardLayout;

    TextView cancelView;


    ShareChannel listener;

    String shareUrl;
    long contentId;
    FragmentActivity activity;


    public ShareDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent and then set as content, so the dialog window supplies the
        // layout params of the root view.
        View childView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        shareBoardLayout = ButterKnife.findById(childView, R.id.layout_share_board);
        cancelView = ButterKnife.findById(childView, R.id.cancel_view);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(childView);
    }

    public void setShareContent(FragmentActivity activity, FeedItem feedItem) {
        this.activity = activity;
        // A missing user gives sharer id 0; with a user whose id is 7, each link ends in
        // sharer_id=7.
        long userId = VariableManager.INSTANCE.getUserInfo() == null ? 0 : VariableManager.INSTANCE.getUserInfo().getId();
        // Builds the share link for the content's category
        switch (feedItem.getCategory()) {
            // Each category casts getContent() to its own model class, so content of another class
            // throws ClassCastException. A category outside 1 to 5 leaves contentId and shareUrl
            // as they were. Category 3 with a MovieItem of id 42 and user 7, for example, yields
            // the part_detail page with content_id=42&sharer_id=7.
            case 1:
                contentId = ((Film) feedItem.getContent()).getId();
                shareUrl = "https://h5.share.example/h5/app/film_detail.html?content_id=" + contentId + "&sharer_id=" + userId;
                break;
            case 2:
                contentId = ((FilmRecommend) feedItem.getContent()).getId();
                shareUrl = "https://h5.share.example/h5/app/film_share.html?content_id=" + contentId + "&sharer_id=" + userId;
                break;
            case 3:
                contentId = ((MovieItem) feedItem.getContent()).getId();
                shareUrl = "https://h5.share.example/h5/app/part_detail.html?content_id=" + contentId + "&sharer_id=" + userId;
                break;
            case 4:
                contentId = ((VideoItem) feedItem.getContent()).getId();
                shareUrl = "https://h5.share.example/h5/app/story_detail.html?content_id=" + contentId + "&sharer_id=" + userId;
                break;
            case 5:
                contentId = ((Post) feedItem.getContent()).getId();
                shareUrl = "https://h5.share.example/h5/app/joke_detail.html?content_id=" + contentId + "&sharer_id=" + userId;
                break;
        }
        // Runs for every category, including unmatched ones, and replaces whatever channel the
        // board held before.
        listener = shareBoardLayout.attachShareListener(activity, feedItem);
    }

}
