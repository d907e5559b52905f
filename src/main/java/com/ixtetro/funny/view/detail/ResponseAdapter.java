/*
 * Shows a list of comments, each row with the author's name and avatar, the content and a
 * timestamp. onCreateViewHolder inflates a row and ResponseViewHolder binds its views.
 * onBindViewHolder hands off to bindComment, which reads the comment at that position. The
 * comments list is set only in the constructor.
 */
package com.ixtetro.funny.view.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.funny.model.Comment;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ResponseAdapter extends RecyclerView.Adapter<ResponseAdapter.ResponseViewHolder> {

    private List<Comment> comments;
    private Context context;
    /**
     * timeFormat leaves the year out for comments from the current year, and fullTimeFormat adds a
     * two-digit year for older ones.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
    SimpleDateFormat fullTimeFormat = new SimpleDateFormat("yy-MM-dd HH:mm");

    private DetailTag listener;

    public ResponseAdapter(Context context, List<Comment> comments, DetailTag listener) {
        this.context = context;
        this.comments = comments;
        this.listener = listener;
    }

    private void bindComment(final ResponseViewHolder holder, final int position) {
        // Cloning now keeps the same calendar settings, and setTime then moves the copy to the
        // comment's moment so the two years can be compared.
        Calendar now = Calendar.getInstance();
        Calendar timeDate = (Calendar) now.clone();
        timeDate.setTime(comments.get(position).getTime());
        holder.authorNameView.setText(comments.get(position).getAuthor().getName());
        // The placeholder drawable is shown while the avatar loads.
        GlideApp.with(holder.authorImgView).load(comments.get(position).getAuthor().getPortrait()).placeholder(2131165673).into(holder.authorImgView);
        holder.commentContentView.setText(comments.get(position).getContent());
        // Only the calendar year is compared, so a comment from the last hours of the previous
        // year shows its year even though it is only hours old.
        if (now.get(Calendar.YEAR) == timeDate.get(Calendar.YEAR)) {
            holder.commentTimeView.setText(timeFormat.format(comments.get(position).getTime()));
        } else {
            holder.commentTimeView.setText(fullTimeFormat.format(comments.get(position).getTime()));
        }

    }

    @Override
    public void onBindViewHolder(final ResponseViewHolder h, final int position) {
        bindComment(h, position);
    }

    @Override
    public ResponseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(2131427555, parent, false);
        return new ResponseViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null comments list counts as zero rows rather than throwing.
        return comments == null ? 0 : comments.size();
    }

    static class ResponseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.author_img)
        CircleImageView authorImgView;
        @BindView(R.id.text_author_name)
        TextView authorNameView;
        @BindView(R.id.at_author_name)
        TextView atAuthorNameView;
        @BindView(R.id.text_comment_content)
        TextView commentContentView;
        @BindView(R.id.text_comment_time)
        TextView commentTimeView;

        ResponseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
