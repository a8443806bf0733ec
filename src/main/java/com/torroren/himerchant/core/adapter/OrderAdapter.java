/*
 * Supplies the order tabs. Position 0 builds a ToShopOrderFragment from its tab title, and any
 * other position builds a TakeOutOrderFragment, which gets no title. The page count and the titles
 * both come from the tab name array.
 */
package com.torroren.himerchant.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torroren.himerchant.core.user.TakeOutOrderFragment;
import com.torroren.himerchant.core.user.ToShopOrderFragment;

/**
 * 我的订单：tab 0 holds the to-shop orders, tab 1 the delivery orders.
 */
public class OrderAdapter extends FragmentPagerAdapter {
    private String[] mTabName;

    public OrderAdapter(FragmentManager fm, String[] tabName) {
        super(fm);
        mTabName = tabName;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return ToShopOrderFragment.newInstance(mTabName[position]);
        }
        // Every position after 0 lands here, so each extra tab name adds another
        // TakeOutOrderFragment page.
        return new TakeOutOrderFragment();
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
