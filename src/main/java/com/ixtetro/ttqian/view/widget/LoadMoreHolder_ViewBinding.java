/*
 * Assigns and releases a LoadMoreHolder's view fields. The constructor resolves text_more as a
 * TextView and content as any View, throwing if either is missing; unbind nulls both, then nulls
 * target.
 */
package com.ixtetro.ttqian.view.widget;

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
    public void unbind( ) {
        T target = this.target;
        // Makes a second unbind throw once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textMore = null;

        target.content = null;

        this.target = null;
    }
}
