/*
 * Generated view binding for RecommendAutherListViewHolder: the constructor looks up the title
 * text and the author RecyclerView by id, failing if either is missing or of another type. unbind
 * clears both fields and the target, and throws if the binding was already cleared.
 */
package com.ixtetro.funny.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecommendAutherListViewHolder_ViewBinding<T extends RecommendAutherListViewHolder> implements Unbinder {
    protected T target;

    public RecommendAutherListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.authorTitleView = Utils.findRequiredViewAsType(source, 2131230802, "field 'authorTitleView'", TextView.class);
        target.authorRecyclerView = Utils.findRequiredViewAsType(source, 2131230800, "field 'authorRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.authorTitleView = null;
        target.authorRecyclerView = null;

        this.target = null;
    }
}
