/*
 * Binds the edit field and close icon of a SingleLineWithClearEditText and routes close taps to
 * its onViewClicked. unbind clears both fields, removes the click listener from the stored close
 * view, and then drops the target.
 */
package com.ixtetro.ttqian.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class SingleLineWithClearEditText_ViewBinding<T extends SingleLineWithClearEditText> implements Unbinder {
    protected T target;

    private View closeView;

    public SingleLineWithClearEditText_ViewBinding(final T target, View source) {
        this.target = target;

        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        // Kept so that unbind can detach the listener even after target.close has been set to
        // null.
        closeView = view;
        // DebouncingOnClickListener ignores further clicks until the frame after one is handled,
        // so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edit = null;
        target.close = null;

        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
