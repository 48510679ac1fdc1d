package com.seltarel.xyhc.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over a given list of fragments. titles is parallel to fragments: page i is labelled
 * titles.get(i).
 */
public class TypePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public TypePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /** A page, once built, stays: the fragments keep their rows in fields and don't rebuild them. */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /** The pager lays out only the pages near the current one: a kept page that comes back is laid out anew. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.requestLayout();
        return super.instantiateItem(container, position);
    }
}
