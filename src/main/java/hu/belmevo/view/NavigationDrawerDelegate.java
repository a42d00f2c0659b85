/*
 * Builds the screen's chrome in two layers: the parent delegate first wraps the content with the
 * toolbar, then that toolbar container is placed inside a drawer layout inflated from
 * navigation_drawer. The drawer layout becomes the root view and is also handed out through
 * getDrawerLayout.
 */
package hu.belmevo.view;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

/**
 * Toolbar chrome inside a drawer layout that holds the app's navigation drawer.
 */
public class NavigationDrawerDelegate extends ToolbarDelegate {

  private DrawerLayout drawerLayout;

  public NavigationDrawerDelegate(AppCompatActivity activity) {
    super(activity);
  }

  @Override
  public View decorate(View content) {
    View toolbarContainer = super.decorate(content);
    // The drawer is inflated and filled only on the first call. Later calls still run
    // super.decorate, but they return the first drawer without adding the newly built toolbar
    // container to it.
    if (drawerLayout == null) {
      drawerLayout = (DrawerLayout) activity.getLayoutInflater().inflate(R.layout.navigation_drawer, null);
      ((ViewGroup) drawerLayout.findViewById(R.id.drawer_content)).addView(toolbarContainer,
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    return drawerLayout;
  }

  @Override
  public DrawerLayout getDrawerLayout() {
    // Null until decorate has run once.
    return drawerLayout;
  }
}
