package app.ui.adapter.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import b.o.d.a0;

import java.util.List;

public class EvidenceStatusPagerAdapter extends a0 {
    /**
     * Titles line up by index with fragments, so keep both lists in the same order.
     */
    public String[] statusTitles = {"未出证", "已出证"};
    public List<Fragment> fragments;

    public EvidenceStatusPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, 0);
        this.fragments = fragments;
    }

    @Override
    public int c() {
        // The page count comes from the titles, so fragments must hold at least two entries.
        return statusTitles.length;
    }

    @Override
    public CharSequence e(int position) {
        return statusTitles[position];
    }

    @Override
    public Fragment m(int position) {
        return fragments.get(position);
    }
}
