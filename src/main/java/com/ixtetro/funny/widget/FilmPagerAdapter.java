/*
 * Serves a fixed list of fragments to a ViewPager, with the page index equal to the list index.
 */
package com.ixtetro.funny.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a detail screen, one fragment each, in list order.
 */
public class FilmPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public FilmPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never needs to ask getItem for a page.
        return fragments == null ? 0 : fragments.size();
    }
}
