/*
 * Connects an IntroHolder to its layout: the constructor, reached through ButterKnife.bind in the
 * holder, looks up the text_desc view and stores it in textDesc, and unbind later nulls that field
 * and drops the target.
 */
package com.ixtetro.funny.view.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class FilmIntroAdapter$IntroHolder_ViewBinding<T extends FilmIntroAdapter.IntroHolder> implements Unbinder {
  protected T target;

  public FilmIntroAdapter$IntroHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textDesc = null;

    // With target cleared, any further unbind call fails the null check above.
    this.target = null;
  }
}
