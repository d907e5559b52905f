/*
 * Binds LoadingHolder's fields: the constructor finds the required img_loading ImageView and the
 * content view in source and assigns them. unbind nulls both fields and the target, so a second
 * call throws IllegalStateException.
 */
package com.ixtetro.funny.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class LoadingHolder_ViewBinding<T extends LoadingHolder> implements Unbinder {
    protected T target;

    public LoadingHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.imgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", android.widget.ImageView.class);
        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgLoading = null;
        target.content = null;

        this.target = null;
    }
}
