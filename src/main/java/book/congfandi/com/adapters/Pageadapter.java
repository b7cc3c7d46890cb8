/*
 * Supplies the two pages behind the home screen's tabs. getItem makes a fresh fragment on every
 * call, and the state-pager base class keeps only saved state for pages that are off screen.
 */
package book.congfandi.com.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import book.congfandi.com.fragment.PemasukanFragment;
import book.congfandi.com.fragment.PengeluaranFragment;

/**
 * Pages of the home screen's tabs: 0 is income, 1 is spending.
 */
public class Pageadapter extends FragmentStatePagerAdapter {

    /**
     * Taken from the caller; the pager shows this many pages.
     */
    private int tabCount;

    public Pageadapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets a spending page. With tabCount 3, pages 1 and 2 would
        // both be spending lists.
        return position == 0 ? new PemasukanFragment() : new PengeluaranFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
