/*
 * Fills the four view fields of a SourcesAdapter add-row holder from its item view and clears them
 * again on unbind. A second unbind throws because the target is already null.
 */
package com.ixtetro.funny.view.detail;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class SourcesAdapter$AddViewHolder_ViewBinding<T extends SourcesAdapter.AddViewHolder> implements Unbinder {
    protected T target;

    public SourcesAdapter$AddViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the ID or the view has another type.
        target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
        target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
        target.llayoutState = Utils.findRequiredViewAsType(source, R.id.llayout_state, "field 'llayoutState'", LinearLayout.class);
        // SourceViewHolder's binding uses the same content ID, but each lookup runs against its
        // own row view, so the two don't collide.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgAdd = null;
        target.textState = null;
        target.llayoutState = null;
        target.content = null;

        this.target = null;
    }
}
