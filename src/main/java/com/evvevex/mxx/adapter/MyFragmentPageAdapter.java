/*
 * Feeds a ViewPager from a caller-supplied fragment list: getItem reads that list by index and
 * getCount returns its size, so the list's order and length fix the pages.
 */
package com.evvevex.mxx.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 页面适配器
 */
public class MyFragmentPageAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied. Changing the list later changes what getItem and getCount
     * return.
     */
    private List<Fragment> mFragments;

    public MyFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0..size-1 makes the list throw IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
