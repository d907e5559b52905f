/*
 * Sets LoadErrorHolder's retry text and content from views found by id in the row; ButterKnife's
 * required lookups throw when an id is missing. unbind nulls both fields and the target, so
 * calling it twice throws IllegalStateException.
 */
package com.ixtetro.funny.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixtetro.ttqian.R;

public class LoadErrorHolder_ViewBinding<T extends LoadErrorHolder> implements Unbinder {
  protected T target;

  public LoadErrorHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textRetry = Utils.findRequiredViewAsType(source, R.id.text_retry, "field 'textRetry'", TextView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textRetry = null;
    target.content = null;

    this.target = null;
  }
}
