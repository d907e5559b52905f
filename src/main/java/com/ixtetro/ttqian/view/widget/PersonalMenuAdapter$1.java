package com.ixtetro.ttqian.view.widget;

import android.view.View;

import com.ixtetro.ttqian.data.bean.MenuItem;
import com.ixtetro.ttqian.utils.StatisticsUtils;

class PersonalMenuAdapter$1 implements View.OnClickListener {
    final PersonalMenuAdapter adapter;
    final MenuItem menuItem;

    PersonalMenuAdapter$1(PersonalMenuAdapter adapter, MenuItem menuItem) {
        this.adapter  = adapter;
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View view) {

        // The click is logged before dispatch, for both enabled and disabled items.
        StatisticsUtils.onEventWithParam("个人中心Android", "更多服务区", "点击", menuItem.getMenuName());

        // Enabled items go to onItemClick and the others to onItemMore. Nothing happens when no
        // listener is set.
        if (menuItem.isEnable()) {
            if (adapter.listener != null) adapter.listener.onItemClick(menuItem);
        } else {
            if (adapter.listener != null) adapter.listener.onItemMore(menuItem);
        }
    }
}
