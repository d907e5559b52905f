package com.ixtetro.icontrol.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click of the title bar's back button, bound by HealthMainActivity_ViewBinding.
 */
class LeftBtnClickListener extends DebouncingOnClickListener {

    private final HealthMainActivity target;

    LeftBtnClickListener(HealthMainActivity_ViewBinding<?> binding, HealthMainActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked();
    }
}
