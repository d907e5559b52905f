package com.ixtetro.funny.behavior;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

/**
 * ContentBehavior calls this each time it copies the header translation onto its child.
 */
public interface HeaderChangeListener {
    void onHeaderChanged(CoordinatorLayout coordinatorLayout, View directTargetChild, View target);
}
