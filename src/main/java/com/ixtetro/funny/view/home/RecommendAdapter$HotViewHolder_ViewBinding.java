/*
 * Binds the hot header's text view into a RecommendAdapter.HotViewHolder by view id, and clears
 * that field and the target on unbind; calling unbind a second time throws because the target is
 * already gone.
 */
package com.ixtetro.funny.view.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecommendAdapter$HotViewHolder_ViewBinding<T extends RecommendAdapter.HotViewHolder> implements Unbinder {
    protected T target;

    public RecommendAdapter$HotViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.hotTxtView = Utils.findRequiredViewAsType(source, 2131231154, "field 'hotTxtView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.hotTxtView = null;

        this.target = null;
    }
}
