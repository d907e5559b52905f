/*
 * Fills the thirteen view fields of a CommentViewHolder from its item view and clears them again,
 * in the shape ButterKnife's Unbinder expects. The constructor finds each view by id in the
 * source, checks its type and stores it in the holder's package-visible field. unbind sets the
 * same fields to null and releases the holder, so one instance serves one bind-unbind cycle.
 */
package com.ixtetro.funny.view.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

public class CommentViewHolder_ViewBinding<T extends CommentViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup must succeed before the holder is usable; any failure aborts the constructor
     * with the remaining fields left unset.
     */
    public CommentViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the source or the view has
        // another class; the quoted string names the field in that error.
        target.authorImgView = Utils.findRequiredViewAsType(source, R.id.img_author, "field 'authorImgView'", CircleImageView.class);
        target.authorNameView = Utils.findRequiredViewAsType(source, R.id.text_author_name, "field 'authorNameView'", TextView.class);
        target.commentContentView = Utils.findRequiredViewAsType(source, R.id.text_comment_content, "field 'commentContentView'", TextView.class);
        target.commentTimeView = Utils.findRequiredViewAsType(source, R.id.text_comment_time, "field 'commentTimeView'", TextView.class);
        target.replyNumView = Utils.findRequiredViewAsType(source, R.id.text_replynum, "field 'replyNumView'", TextView.class);
        target.replyName1 = Utils.findRequiredViewAsType(source, R.id.text_replyname1, "field 'replyName1'", TextView.class);
        target.replyContent1 = Utils.findRequiredViewAsType(source, R.id.text_replycontent1, "field 'replyContent1'", TextView.class);
        target.replyLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_reply1, "field 'replyLayout1'", LinearLayout.class);
        target.replyName2 = Utils.findRequiredViewAsType(source, R.id.text_replyname2, "field 'replyName2'", TextView.class);
        target.replyContent2 = Utils.findRequiredViewAsType(source, R.id.text_replycontent2, "field 'replyContent2'", TextView.class);
        target.replyLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_reply2, "field 'replyLayout2'", LinearLayout.class);
        target.moreReplyLayout = Utils.findRequiredViewAsType(source, R.id.text_morereply, "field 'moreReplyLayout'", TextView.class);
        target.replyContainer = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'replyContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.authorImgView = null;
        target.authorNameView = null;
        target.commentContentView = null;
        target.commentTimeView = null;
        target.replyNumView = null;
        target.replyName1 = null;
        target.replyContent1 = null;
        target.replyLayout1 = null;
        target.replyName2 = null;
        target.replyContent2 = null;
        target.replyLayout2 = null;
        target.moreReplyLayout = null;
        target.replyContainer = null;

        // Clearing target releases this object's hold on the view holder.
        this.target = null;
    }
}
