package com.torroren.himerchant.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torroren.himerchant.core.home.GoodsManageFragment;

/**
 * 商品管理：one GoodsManageFragment per status tab, the tab title being the fragment's param.
 */
public class GoodsManageAdapter extends FragmentPagerAdapter {
    private String[] mTabName;

    /**
     * The plain constructor keeps setUserVisibleHint calls, which GoodsManageFragment loads on.
     */
    public GoodsManageAdapter(FragmentManager fm, String[] tabName) {
        super(fm);
        mTabName = tabName;
    }

    @Override
    public Fragment getItem(int position) {
        return GoodsManageFragment.newInstance(mTabName[position]);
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
