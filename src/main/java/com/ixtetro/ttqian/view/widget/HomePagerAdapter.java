/*
 * Supplies a ViewPager with two home pages, using fixed titles and the caller's fragment list. It
 * logs a statistics event when the adapter asks for each page's fragment.
 */
package com.ixtetro.ttqian.view.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixtetro.ttqian.utils.StatisticsUtils;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private String[] titles = {"有看点", "看头条"};

    private List<Fragment> fragments;

    public HomePagerAdapter(FragmentManager manager, List<Fragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment attached for that
        // position yet, so this event fires when a page is first created, not each time it is
        // shown.
        if (position==0) {
            StatisticsUtils.onEventWithValue("首页模块","展示","有看点");
        }else if (position==1){
            StatisticsUtils.onEventWithValue("首页模块","展示","看头条");
        }
        // Positions other than 0 and 1 log nothing but still read from the list.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
