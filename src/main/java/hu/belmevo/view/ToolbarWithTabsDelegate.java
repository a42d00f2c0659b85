/*
 * Variant of ToolbarDelegate that inflates a layout with tabs and keeps its TabLayout, set to
 * scrollable mode, for getTabLayout.
 */
package hu.belmevo.view;

import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class ToolbarWithTabsDelegate extends ToolbarDelegate {

  private TabLayout tabLayout;

  public ToolbarWithTabsDelegate(AppCompatActivity activity) {
    super(activity, R.layout.toolbar_with_tabs);
  }

  @Override
  protected ViewGroup inflateToolbarContainer() {
    ViewGroup toolbarContainer = super.inflateToolbarContainer();
    tabLayout = (TabLayout) toolbarContainer.findViewById(R.id.sliding_tabs);
    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    return toolbarContainer;
  }

  /**
   * Stays null until the container is first inflated, for example by decorate or getToolbar.
   */
  @Override
  public TabLayout getTabLayout() {
    return tabLayout;
  }
}
