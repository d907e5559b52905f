/*
 * Supplies a ViewPager with three feed pages. Titles come from a fixed array, and fragments come
 * from the caller's list, matched by position.
 */
package com.ixtetro.ttqian.view.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FeedPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles = {"推荐", "影评", "段子"};

    private List<Fragment> fragments;

    public FeedPagerAdapter(FragmentManager manager, List<Fragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so the fragment list needs at least three entries,
        // or getItem throws IndexOutOfBoundsException.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter may destroy pages that are off screen and call this again
        // later, so the list must keep returning a fragment for each position.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
