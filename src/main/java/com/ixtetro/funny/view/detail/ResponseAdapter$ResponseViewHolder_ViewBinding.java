/*
 * Fills a ResponseViewHolder's five comment-row fields by id from the row view: avatar, author
 * name, at-author name, content and time. unbind nulls them again. No listeners are attached.
 */
package com.ixtetro.funny.view.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

public class ResponseAdapter$ResponseViewHolder_ViewBinding<T extends ResponseAdapter.ResponseViewHolder> implements Unbinder {
  protected T target;

  public ResponseAdapter$ResponseViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another class, so the
    // layout and the field types must agree.
    target.authorImgView = Utils.findRequiredViewAsType(source, R.id.author_img, "field 'authorImgView'", CircleImageView.class);
    target.authorNameView = Utils.findRequiredViewAsType(source, R.id.text_author_name, "field 'authorNameView'", TextView.class);
    target.atAuthorNameView = Utils.findRequiredViewAsType(source, R.id.at_author_name, "field 'atAuthorNameView'", TextView.class);
    target.commentContentView = Utils.findRequiredViewAsType(source, R.id.text_comment_content, "field 'commentContentView'", TextView.class);
    target.commentTimeView = Utils.findRequiredViewAsType(source, R.id.text_comment_time, "field 'commentTimeView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.authorImgView = null;
    target.authorNameView = null;
    target.atAuthorNameView = null;
    target.commentContentView = null;
    target.commentTimeView = null;

    this.target = null;
  }
}
