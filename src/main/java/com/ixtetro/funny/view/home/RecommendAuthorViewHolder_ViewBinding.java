/*
 * Generated view binding for RecommendAuthorViewHolder: the constructor finds the portrait, name,
 * signature and follow button by id, each one required and cast to its declared type. unbind nulls
 * all four fields and then the target.
 */
package com.ixtetro.funny.view.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.view.widget.CircleImageView;

public class RecommendAuthorViewHolder_ViewBinding<T extends RecommendAuthorViewHolder> implements Unbinder {
    protected T target;

    public RecommendAuthorViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.circleImageView = Utils.findRequiredViewAsType(source, 2131230891, "field 'circleImageView'", CircleImageView.class);
        target.authorNameView = Utils.findRequiredViewAsType(source, 2131230798, "field 'authorNameView'", TextView.class);
        target.authorSignatureView = Utils.findRequiredViewAsType(source, 2131230801, "field 'authorSignatureView'", TextView.class);
        target.followBtn = Utils.findRequiredViewAsType(source, 2131231104, "field 'followBtn'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.circleImageView = null;
        target.authorNameView = null;
        target.authorSignatureView = null;
        target.followBtn = null;

        this.target = null;
    }
}
