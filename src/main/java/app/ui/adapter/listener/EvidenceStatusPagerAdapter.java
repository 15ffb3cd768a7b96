/*
 * Supplies a pager with two tabs: page titles come from statusTitles and pages come from the given
 * fragment list, matched by index.
 */
package app.ui.adapter.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class EvidenceStatusPagerAdapter extends FragmentPagerAdapter {
    public String[] statusTitles = {"未出证", "已出证"};
    public List<Fragment> fragments;

    public EvidenceStatusPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, 0);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The count follows the titles, not the fragment list, so the list needs at least two
        // fragments; position 1 shows the second title and fragments.get(1).
        return statusTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return statusTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
