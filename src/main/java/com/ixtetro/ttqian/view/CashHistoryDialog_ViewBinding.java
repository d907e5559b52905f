/*
 * Fills CashHistoryDialog's package-visible view fields from a source view and clears them again
 * on unbind. The constructor looks each view up by id and type through ButterKnife's Utils. unbind
 * sets every field back to null and drops the target, so a binding can be unbound only once.
 */
package com.ixtetro.ttqian.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.MaterialRippleLayout;

public class CashHistoryDialog_ViewBinding<T extends CashHistoryDialog> implements Unbinder {
    protected T target;

    public CashHistoryDialog_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the source or the view has a different type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerHistory = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'recyclerHistory'", RecyclerView.class);
        target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negative_button, "field 'negativeButton'", Button.class);
        target.negativeLayout = Utils.findRequiredViewAsType(source, R.id.negative_layout, "field 'negativeLayout'", MaterialRippleLayout.class);
        target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'positiveButton'", Button.class);
        target.positiveLayout = Utils.findRequiredViewAsType(source, R.id.positive_layout, "field 'positiveLayout'", MaterialRippleLayout.class);
        target.textNone = Utils.findRequiredViewAsType(source, R.id.text_none, "field 'textNone'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.recyclerHistory = null;
        target.negativeButton = null;
        target.negativeLayout = null;
        target.positiveButton = null;
        target.positiveLayout = null;
        target.textNone = null;

        this.target = null;
    }
}
