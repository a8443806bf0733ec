/*
 * Pages through the report tabs and builds one IncomeReportFragment from each tab title. The tab
 * name array sets both the page count and the titles, so the array's order fixes the tab order.
 */
package com.torroren.himerchant.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torroren.himerchant.core.home.IncomeReportFragment;

/**
 * 收款码报表：one IncomeReportFragment per period tab (日报/周报/月报).
 */
public class IncomeReportAdapter extends FragmentPagerAdapter {
    private String[] mTabName;

    public IncomeReportAdapter(FragmentManager fm, String[] tabName) {
        super(fm);
        mTabName = tabName;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment stored for this
        // position, so each fragment keeps the title it was created with.
        return IncomeReportFragment.newInstance(mTabName[position]);
    }

    @Override
    public int getCount() {
        return mTabName.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabName[position];
    }
}
