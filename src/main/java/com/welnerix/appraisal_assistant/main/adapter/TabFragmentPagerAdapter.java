/*
 * Serves a list of fragments to a view pager: page N shows the list's Nth fragment, and the page
 * count is the list's size.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tab screen: one fragment per page, in list order.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, so positions index straight into the caller's list; a null list fails on
     * the first getCount call.
     */
    private List<Fragment> mList;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
