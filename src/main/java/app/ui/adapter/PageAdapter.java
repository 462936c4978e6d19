/*
 * Supplies a ViewPager with fragments and tab titles, held in two parallel lists that addFragment
 * fills in pairs, so one index yields both a page and its title. Only the current page's fragment
 * is resumed, and saveState returns null, so no adapter state is saved.
 */
package app.ui.adapter;

import android.database.DataSetObserver;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PageAdapter extends FragmentStatePagerAdapter {
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    public Parcelable saveState() {
        return null;
    }

    public PageAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * The pager learns of added pages only through notifyDataSetChanged, which this method does
     * not call.
     */
    public void addFragment(BaseFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public BaseFragment getItem(int position) {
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

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Null observers are skipped, so the superclass only ever receives a real observer to
        // remove.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
