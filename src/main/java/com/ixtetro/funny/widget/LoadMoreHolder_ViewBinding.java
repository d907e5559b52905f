/*
 * Sets LoadMoreHolder's text and content from views found by id, and the required lookups throw
 * when an id is missing. unbind clears both fields and the target; a second call throws
 * IllegalStateException.
 */
package com.ixtetro.funny.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixtetro.ttqian.R;

public class LoadMoreHolder_ViewBinding<T extends LoadMoreHolder> implements Unbinder {
  protected T target;

  public LoadMoreHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textMore = Utils.findRequiredViewAsType(source, R.id.text_more, "field 'textMore'", TextView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textMore = null;
    target.content = null;

    this.target = null;
  }
}
