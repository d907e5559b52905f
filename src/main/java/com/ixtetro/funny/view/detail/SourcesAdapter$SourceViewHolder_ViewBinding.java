/*
 * Fills the three view fields of a SourcesAdapter source-row holder from its item view and nulls
 * them on unbind; calling unbind twice throws.
 */
package com.ixtetro.funny.view.detail;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class SourcesAdapter$SourceViewHolder_ViewBinding<T extends SourcesAdapter.SourceViewHolder> implements Unbinder {
    protected T target;

    public SourcesAdapter$SourceViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing ID or a view of the wrong class makes findRequiredViewAsType throw, naming the
        // field in the message.
        target.textLike = Utils.findRequiredViewAsType(source, R.id.text_like, "field 'textLike'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textLike = null;
        target.imgRight = null;
        target.content = null;

        // Clearing target marks the binding as spent for the null check above.
        this.target = null;
    }
}
