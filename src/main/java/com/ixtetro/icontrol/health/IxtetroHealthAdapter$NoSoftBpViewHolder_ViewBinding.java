/*
 * Fills a NoSoftBpViewHolder's red-dot image and clickable container from the row view, failing if
 * a view is missing or has another type. unbind sets both fields back to null and clears target,
 * so calling it twice throws IllegalStateException.
 */
package com.ixtetro.icontrol.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class IxtetroHealthAdapter$NoSoftBpViewHolder_ViewBinding<T extends IxtetroHealthAdapter.NoSoftBpViewHolder>
        implements Unbinder {
    protected T target;

    public IxtetroHealthAdapter$NoSoftBpViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mImgViewRedDot = Utils.findRequiredViewAsType(source, R.id.imgview_red_dot, "field 'mImgViewRedDot'", ImageView.class);
        // The container is looked up as a RelativeLayout, which must match the type of the
        // holder's field.
        target.mLlayoutNoSoftBp = Utils.findRequiredViewAsType(source, R.id.llayout_no_soft_bp, "field 'mLlayoutNoSoftBp'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImgViewRedDot = null;
        target.mLlayoutNoSoftBp = null;

        this.target = null;
    }
}
