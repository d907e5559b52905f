/*
 * Binds LoadNoMoreHolder's fields: the constructor finds the required text_more_data TextView and
 * the content view in source and assigns them. unbind nulls both fields and the target, so a
 * second call throws IllegalStateException.
 */
package com.ixtetro.funny.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class LoadNoMoreHolder_ViewBinding<T extends LoadNoMoreHolder> implements Unbinder {
    protected T target;

    public LoadNoMoreHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.textMore = Utils.findRequiredViewAsType(source, R.id.text_more_data, "field 'textMore'", android.widget.TextView.class);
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
