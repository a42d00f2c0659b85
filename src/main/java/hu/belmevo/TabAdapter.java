/*
 * Keeps titles and views in two lists appended together by addTab, so one position indexes both.
 * Each view is its own page key, matched by identity in isViewFromObject.
 */
package hu.belmevo;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a TabbedActivity: views of its layout, each with a tab title. A page is added to the
 * pager only if it is not inside it already, and it stays there when the pager lets it go.
 */
public class TabAdapter extends PagerAdapter {

    private final List<String> titles = new ArrayList<>();
    private final List<View> views = new ArrayList<>();

    public void addTab(String title, View view) {
        titles.add(title);
        views.add(view);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // addView throws for a view that already has a parent, so a view attached earlier is
        // returned without being added again.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    /**
     * Left empty so a page is never detached, which is why instantiateItem checks the parent.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
