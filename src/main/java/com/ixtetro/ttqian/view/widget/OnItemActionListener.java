/*
 * Callback pair for a menu item's tap and its "more" action.
 */
package com.ixtetro.ttqian.view.widget;

import com.ixtetro.ttqian.data.bean.MenuItem;

public interface OnItemActionListener {
    void onItemClick(MenuItem menuItem);

    void onItemMore(MenuItem menuItem);
}
