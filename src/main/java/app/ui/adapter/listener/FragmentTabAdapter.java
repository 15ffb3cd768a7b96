/*
 * Feeds a pager with fragments from a list the caller supplies and titles from a fixed two-entry
 * array. The page count comes from the titles, not from the list.
 */
package app.ui.adapter.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 已申请 + 未申请 tab 容器
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    public String[] titles = new String[]{"已申请", "未申请"};

    public List<Fragment> fragments;


    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        // The behavior value 0 is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT constant.
        super(fm,0);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The count is always 2, so fragments needs at least two entries or getItem throws
        // IndexOutOfBoundsException.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
