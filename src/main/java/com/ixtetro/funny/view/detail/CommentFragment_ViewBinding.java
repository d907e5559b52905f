/*
 * Fills CommentFragment's view fields from an inflated layout and clears them later, in the shape
 * ButterKnife's Unbinder expects. The constructor looks up each view by id in the source, checks
 * its type and assigns it to the fragment's package-visible field. unbind nulls the same fields
 * and drops the target.
 */
package com.ixtetro.funny.view.detail;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class CommentFragment_ViewBinding<T extends CommentFragment> implements Unbinder {
    protected T target;

    public CommentFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.imgError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'imgError'", ImageView.class);
        target.textError = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'textError'", TextView.class);
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
        target.llayoutError = Utils.findRequiredViewAsType(source, R.id.llayout_error, "field 'llayoutError'", LinearLayout.class);
        target.textNone = Utils.findRequiredViewAsType(source, R.id.text_none, "field 'textNone'", TextView.class);
        target.llayoutNone = Utils.findRequiredViewAsType(source, R.id.llayout_none, "field 'llayoutNone'", LinearLayout.class);
        target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'nestScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.imgError = null;
        target.textError = null;
        target.btnRetry = null;
        target.llayoutError = null;
        target.textNone = null;
        target.llayoutNone = null;
        target.nestScrollView = null;

        // Dropping the target releases this object's reference to the fragment.
        this.target = null;
    }
}
