/*
 * Binds the four child views of a cash history row into its view holder's fields and clears them
 * again on unbind, in the ButterKnife binding style. The constructor throws if any of the required
 * ids is missing or has the wrong view type. unbind may run only once per binding.
 */
package com.ixtetro.ttqian.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CashHistoryAdapter$CashHistoryViewHolder_ViewBinding<T extends CashHistoryAdapter.CashHistoryViewHolder> implements Unbinder {
    /**
     * The holder being bound; it is null once unbind has run.
     */
    protected T target;

    public CashHistoryAdapter$CashHistoryViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws rather than passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields drops the holder's references to the row views.
        target.imgType = null;
        target.textTitle = null;
        target.textTime = null;
        target.textNum = null;
        // Clearing the target marks the binding as released for the check above.
        this.target = null;
    }
}
