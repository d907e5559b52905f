/*
 * Fills and clears the six view fields of MasterAdapter.ViewHolder. The constructor finds each by
 * numeric id in the row and casts it to the field's type, throwing if the view is missing or of
 * another type; unbind nulls all six and then target, so a second call throws.
 */
package com.ixtetro.ttqian.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.view.widget.CircleImageView;

public class MasterAdapter$ViewHolder_ViewBinding<T extends MasterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MasterAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These numeric ids must stay equal to the @BindView values on MasterAdapter.ViewHolder, or
    // each field would be filled from a different view.
    target.mRankingImg = Utils.findRequiredViewAsType(source, 2131231511, "field 'mRankingImg'", ImageView.class);
    target.mRankingTxt = Utils.findRequiredViewAsType(source, 2131231512, "field 'mRankingTxt'", TextView.class);
    target.mMasterImg = Utils.findRequiredViewAsType(source, 2131231372, "field 'mMasterImg'", CircleImageView.class);
    target.mMasterName = Utils.findRequiredViewAsType(source, 2131231375, "field 'mMasterName'", TextView.class);
    target.mApprenticeTxt = Utils.findRequiredViewAsType(source, 2131230793, "field 'mApprenticeTxt'", TextView.class);
    target.mTributeTxt = Utils.findRequiredViewAsType(source, 2131231892, "field 'mTributeTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRankingImg = null;
    target.mRankingTxt = null;
    target.mMasterImg = null;
    target.mMasterName = null;
    target.mApprenticeTxt = null;
    target.mTributeTxt = null;

    this.target = null;
  }
}
