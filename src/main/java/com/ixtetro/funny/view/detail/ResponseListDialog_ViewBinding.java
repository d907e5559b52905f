/*
 * Connects a ResponseListDialog to its inflated layout. The constructor looks up eight views by ID
 * and writes each into the matching dialog field, and unbind sets those fields back to null. Each
 * binding object serves one dialog once: unbind clears its target, so a second unbind call throws.
 */
package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

public class ResponseListDialog_ViewBinding<T extends ResponseListDialog> implements Unbinder {
    protected T target;

    public ResponseListDialog_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when source has no view with the ID or the view is of
        // another type, and the string names the field in that error message.
        target.moreCommentBack = Utils.findRequiredViewAsType(source, R.id.more_comment_back, "field 'moreCommentBack'", ImageView.class);
        target.moreCommentBackTitle = Utils.findRequiredViewAsType(source, R.id.more_comment_back_title, "field 'moreCommentBackTitle'", TextView.class);
        target.authorImgView1 = Utils.findRequiredViewAsType(source, R.id.author_img_view1, "field 'authorImgView1'", CircleImageView.class);
        target.authorNameView1 = Utils.findRequiredViewAsType(source, R.id.author_name_view1, "field 'authorNameView1'", TextView.class);
        target.commentContentView1 = Utils.findRequiredViewAsType(source, R.id.comment_content_view1, "field 'commentContentView1'", TextView.class);
        target.commentTimeView1 = Utils.findRequiredViewAsType(source, R.id.comment_time_view1, "field 'commentTimeView1'", TextView.class);
        target.responseRecyclerView = Utils.findRequiredViewAsType(source, R.id.response_recycler_view, "field 'responseRecyclerView'", RecyclerView.class);
        target.moreComment = Utils.findRequiredViewAsType(source, R.id.more_comment, "field 'moreComment'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.moreCommentBack = null;
        target.moreCommentBackTitle = null;
        target.authorImgView1 = null;
        target.authorNameView1 = null;
        target.commentContentView1 = null;
        target.commentTimeView1 = null;
        target.responseRecyclerView = null;
        target.moreComment = null;

        // Dropping the reference lets the dialog be collected and marks this binding as spent.
        this.target = null;
    }
}
