/*
 * Binds the LinearLayout of the trailing more cell into RecommendAuthorListAdapter.MoreViewHolder
 * by view id, failing if it is missing. unbind nulls that field and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.ixtetro.funny.view.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecommendAuthorListAdapter$MoreViewHolder_ViewBinding<T extends RecommendAuthorListAdapter.MoreViewHolder> implements Unbinder {
    protected T target;

    public RecommendAuthorListAdapter$MoreViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.moreLayout = Utils.findRequiredViewAsType(source, 2131231385, "field 'moreLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.moreLayout = null;

        this.target = null;
    }
}
