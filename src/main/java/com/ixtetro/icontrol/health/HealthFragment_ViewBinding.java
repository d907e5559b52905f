package com.ixtetro.icontrol.health;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

/**
 * Binds the health list of HealthFragment (in place of the binding ButterKnife's processor
 * generates, which is not part of this build).
 */
public class HealthFragment_ViewBinding<T extends HealthFragment> implements Unbinder {
    protected T target;

    public HealthFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mListHealths = Utils.findRequiredViewAsType(source, R.id.list_healths, "field 'mListHealths'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mListHealths = null;

        this.target = null;
    }
}
