/*
 * Connects HealthMainActivity's fields to views in the inflated layout, in the ButterKnife style.
 * The constructor finds the three required views and writes them into the activity, and it
 * attaches a click listener to the left button. unbind undoes each of these steps and clears
 * target, so a second call throws IllegalStateException.
 */
package com.ixtetro.icontrol.health;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class HealthMainActivity_ViewBinding<T extends HealthMainActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View leftBtnView;

    public HealthMainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is not in the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn' and method 'onViewClicked'");
        target.rlayoutLeftBtn = Utils.castView(view, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn'", RelativeLayout.class);
        leftBtnView = view;
        view.setOnClickListener(new LeftBtnClickListener(this, target));
        target.txtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'txtviewTitle'", TextView.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlayoutLeftBtn = null;
        target.txtviewTitle = null;
        target.frame = null;

        // Removing the listener means the button no longer references the listener, which was
        // built with this binding and the activity.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;

        this.target = null;
    }
}
