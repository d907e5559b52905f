/*
 * Shows one comment with all of its responses in a dialog. The constructor inflates the layout,
 * binds the views and makes the back arrow dismiss the dialog. bindComment then fills the header
 * with the comment's author, text and time, and hands the responses to a ResponseAdapter in the
 * list. bindComment relies on the views bound in the constructor, so the list shows nothing until
 * it is called.
 */
package com.ixtetro.funny.view.detail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.funny.model.Comment;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.view.BaseDialog;
import com.ixtetro.view.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ResponseListDialog extends BaseDialog {

    /**
     * Kept for string lookups and for building the layout manager and adapter in bindComment.
     */
    Context context;

    @BindView(R.id.author_img_view1)
    CircleImageView authorImgView1;

    @BindView(R.id.author_name_view1)
    TextView authorNameView1;

    @BindView(R.id.comment_content_view1)
    TextView commentContentView1;

    @BindView(R.id.comment_time_view1)
    TextView commentTimeView1;

    @BindView(R.id.response_recycler_view)
    RecyclerView responseRecyclerView;

    @BindView(R.id.more_comment_back)
    ImageView moreCommentBack;

    @BindView(R.id.more_comment_back_title)
    TextView moreCommentBackTitle;

    @BindView(R.id.more_comment)
    LinearLayout moreComment;

    /**
     * Set by bindComment; the same callback is also handed to the ResponseAdapter.
     */
    DetailTag commentListener;

    ResponseAdapter responseAdapter;

    /**
     * A comment from the current year shows as month-day hour:minute, and one from any other year
     * gets a two-digit year in front.
     */
    SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    SimpleDateFormat longDateFormat = new SimpleDateFormat("yy-MM-dd HH:mm");

    public ResponseListDialog(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.more_comment, null);
        setContentView(view);
        // Binding must come before the listener below, because moreCommentBack stays null until
        // then.
        ButterKnife.bind(this, view);
        moreCommentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void bindComment(Comment comment, DetailTag callback) {

        this.commentListener = callback;

        // The title formats the string resource with the number of responses, so a comment with
        // three responses passes 3.
        moreCommentBackTitle.setText(context.getString(R.string.text_more_response_count, comment.getResponses().size()));

        GlideApp.with(authorImgView1)
                .load(comment.getAuthor().getPortrait())
                .placeholder(R.drawable.default_head_img)
                .into(authorImgView1);

        authorNameView1.setText(comment.getAuthor().getName());
        commentContentView1.setText(comment.getContent());

        Calendar calendar = Calendar.getInstance();
        // The clone starts from the current instant and then takes the comment time, so both
        // calendars use the same time zone when their years are compared.
        Calendar times = (Calendar) calendar.clone();
        times.setTime(comment.getTime());

        // Comments from the current year omit the year
        if (calendar.get(Calendar.YEAR) == times.get(Calendar.YEAR)) {
            commentTimeView1.setText(shortDateFormat.format(comment.getTime()));
        } else {
            commentTimeView1.setText(longDateFormat.format(comment.getTime()));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        responseRecyclerView.setLayoutManager(layoutManager);

        responseAdapter = new ResponseAdapter(context, comment.getResponses(), callback);
        responseRecyclerView.setAdapter(responseAdapter);
    }
}
