/*
 * Screen that shows one film review's cover, intro and author above a comment list, with the
 * review passed in as JSON. onCreate parses the intent extra, fills the header views, then reuses
 * an existing CommentFragment or adds one to comment_container. Tapping a comment opens a
 * ResponseListDialog for it. The back image finishes the screen and reports RESULT_OK to the
 * caller when hasChanged is true.
 */
package com.ixtetro.funny.view.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixtetro.funny.model.ArticleItem;
import com.ixtetro.funny.model.Comment;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

public class FilmReviewCommentActivity extends AppCompatActivity implements DetailTag, CommentCallback {

    private boolean hasChanged = false;

    ArticleItem film;

    @BindView(R.id.img_left)
    ImageView imgLeft;

    @BindView(R.id.text_title)
    TextView titleView;

    @BindView(R.id.layout_list_header)
    ConstraintLayout titleLayout;

    @BindView(R.id.img_film_cover)
    ImageView filmCoverImgView;

    @BindView(R.id.film_title_view)
    TextView filmTitleView;

    @BindView(R.id.author_name_view)
    TextView authorNameView;

    @BindView(R.id.comment_container)
    FrameLayout commentContainer;

    CommentFragment commentFragment;

    FragmentManager fragmentManager;

    @Override
    public void onCommentItem(Comment comment) {
        // The dialog gets the tapped comment together with this activity.
        ResponseListDialog dialog = new ResponseListDialog(this);
        dialog.bindComment(comment, this);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_review_comment);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.material_blue_grey_800));
        // The header lines below read film without a null check, so this extra must be present.
        String filmSt = getIntent().getStringExtra("intent_param_film");
        if (filmSt != null) {
            film = JSON.parseObject(filmSt, ArticleItem.class);
        }
        GlideApp.with(filmCoverImgView).load(film.getPoster()).into(filmCoverImgView);
        filmTitleView.setText(film.getIntro());
        authorNameView.setText(film.getAuthor().getName());
        updateUpState(film.isUpped(), film.getUp());
        fragmentManager = getSupportFragmentManager();
        // The fragment is looked up by tag first, so after the activity is recreated the restored
        // fragment is reused instead of a second one being added on top.
        commentFragment = (CommentFragment) fragmentManager.findFragmentByTag(CommentFragment.class.getSimpleName());
        if (commentFragment == null) {
            commentFragment = CommentFragment.newInstance(film.getId(), 2);
            // commitAllowingStateLoss lets the add go through even after state has been saved; the
            // cost is that the add may be missing if that saved state is later restored.
            fragmentManager.beginTransaction().add(R.id.comment_container, commentFragment, CommentFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }


    @OnClick(R.id.img_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                // When hasChanged is false, the caller receives the default RESULT_CANCELED.
                if(hasChanged){
                    setResult(Activity.RESULT_OK);
                }
                finish();
                break;
        }
    }

    private void updateUpState(boolean upped, int up) {

    }
}
