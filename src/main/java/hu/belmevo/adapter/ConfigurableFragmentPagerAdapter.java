/*
 * Keeps an ordered list of fragments and a parallel list of titles, and serves both to a ViewPager
 * through the FragmentPagerAdapter callbacks. addPage, insertPage and replacePage change both
 * lists at the same index, so index i in each list always refers to the same page. None of these
 * methods calls notifyDataSetChanged, so the pager sees a change only after the caller does.
 */
package hu.belmevo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConfigurableFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Both lists must stay the same length, because getCount reads the fragment list and
     * getPageTitle indexes the title list.
     */
    protected final List<String> titles = new ArrayList(4);
    protected final List<Fragment> fragments = new ArrayList(4);

    @Inject
    public ConfigurableFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the fragment's identity rather than its index. A fragment swapped in
        // by replacePage therefore gets a new id, and the pager creates a fresh instance instead
        // of reusing the old one.
        return System.identityHashCode(getItem(position));
    }

    /**
     * The lookup compares references. A fragment that is no longer in the list returns
     * POSITION_NONE, so the pager drops its page.
     */
    @Override public int getItemPosition(Object object) {
        int i = 0;
        for (Fragment f : fragments) {
            if (object == f) return i;
            i++;
        }

        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void addPage(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    public void insertPage(String title, Fragment fragment, int pos) {
        titles.add(pos, title);
        fragments.add(pos, fragment);
    }

    public void replacePage(String title, Fragment fragment, int pos) {
        titles.set(pos, title);
        fragments.set(pos, fragment);
    }
}
