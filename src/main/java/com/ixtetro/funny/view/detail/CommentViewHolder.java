/*
 * Binds one Comment to a list row: author name and portrait, content, a timestamp whose format
 * depends on the year, a reply count and previews of up to two replies. Views are bound once in
 * the constructor, while bind runs again each time the row is reused. For that reason the reply
 * views' visibility is set again on each call. Clicks on the content, the reply count and the
 * reply container are routed to the ReplyListener passed in at construction.
 */
package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.funny.model.Comment;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.view.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_author)
    CircleImageView authorImgView;
    @BindView(R.id.text_author_name)
    TextView authorNameView;
    @BindView(R.id.text_comment_content)
    TextView commentContentView;
    @BindView(R.id.text_comment_time)
    TextView commentTimeView;
    @BindView(R.id.text_replynum)
    TextView replyNumView;

    @BindView(R.id.text_replyname1)
    TextView replyName1;
    @BindView(R.id.text_replycontent1)
    TextView replyContent1;
    @BindView(R.id.layout_reply1)
    LinearLayout replyLayout1;
    @BindView(R.id.text_replyname2)
    TextView replyName2;
    @BindView(R.id.text_replycontent2)
    TextView replyContent2;
    @BindView(R.id.layout_reply2)
    LinearLayout replyLayout2;
    @BindView(R.id.text_morereply)
    TextView moreReplyLayout;
    @BindView(R.id.layout_reply)
    LinearLayout replyContainer;

    /**
     * Both formats use the default locale and time zone; the second adds a two-digit year.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
    SimpleDateFormat yearTimeFormat = new SimpleDateFormat("yy-MM-dd HH:mm");

    /**
     * May be null, in which case clicks do nothing.
     */
    ReplyListener listener;

    public CommentViewHolder(View itemView, ReplyListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(final Comment comment) {
        Calendar currentCalendar = Calendar.getInstance();
        // The clone keeps the calendar's zone and locale; setTime then replaces the instant so
        // only the years are compared below.
        Calendar commentCalendar = (Calendar) currentCalendar.clone();
        commentCalendar.setTime(comment.getTime());
        authorNameView.setText(comment.getAuthor().getName());
        // The placeholder shows while the portrait loads.
        GlideApp.with(authorImgView).load(comment.getAuthor().getPortrait())
                .placeholder(R.drawable.default_portrait_small)
                .into(authorImgView);
        commentContentView.setText(comment.getContent());
        // A comment from the current year shows as month-day hour:minute; an older one also gets a
        // two-digit year in front.
        if (currentCalendar.get(Calendar.YEAR) == commentCalendar.get(Calendar.YEAR)) {
            commentTimeView.setText(timeFormat.format(comment.getTime()));
        } else {
            commentTimeView.setText(yearTimeFormat.format(comment.getTime()));
        }
        // size is 0 for a null or empty list, otherwise the reply count; the string resource
        // formats it.
        int size = (comment.getResponses() != null && comment.getResponses().size() != 0) ? comment.getResponses().size() : 0;
        replyNumView.setText(TtApplication.getAppContext().getString(R.string.replynum, size));
        // With no replies, both the count and the preview container are hidden.
        if (comment.getResponses() == null || comment.getResponses().size() == 0) {
            replyContainer.setVisibility(View.GONE);
            replyNumView.setVisibility(View.GONE);
        } else {
            replyContainer.setVisibility(View.VISIBLE);
            replyNumView.setVisibility(View.VISIBLE);
            // Only the first two replies are previewed; each name gets a trailing colon.
            replyName1.setText(comment.getResponses().get(0).getAuthor().getName() + ":");
            replyContent1.setText(comment.getResponses().get(0).getContent());

            // With two or more replies, the second preview and the more-replies label are shown;
            // with exactly one, both are hidden.
            if (comment.getResponses().size() != 1) {
                replyLayout2.setVisibility(View.VISIBLE);
                replyContent2.setVisibility(View.VISIBLE);
                moreReplyLayout.setVisibility(View.VISIBLE);
                replyName2.setText(comment.getResponses().get(1).getAuthor().getName() + ":");
                replyContent2.setText(comment.getResponses().get(1).getContent());
            } else {
                replyLayout2.setVisibility(View.GONE);
                moreReplyLayout.setVisibility(View.GONE);
            }
        }

        // Listeners are set again on each bind so they capture the current comment, not one from
        // an earlier use of this row.
        commentContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the content calls onCommentRemoved, while the count and container call
                // onCommentAdded.
                if (listener != null)
                    listener.onCommentRemoved(comment);
            }
        });
        replyNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onCommentAdded(comment);
            }
        });
        replyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onCommentAdded(comment);
            }
        });
    }
}
