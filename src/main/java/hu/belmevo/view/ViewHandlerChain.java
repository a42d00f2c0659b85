/*
 * Treats an ordered array of ViewChrome handlers as one: decorate passes the view through each
 * handler in turn, show and hide reach each handler, and each getter returns the first non-null
 * answer in array order.
 */
package hu.belmevo.view;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ViewHandlerChain implements ViewChrome {

  private final ViewChrome[] handlers;

  public ViewHandlerChain(ViewChrome... handlers) {
    this.handlers = handlers;
  }

  @Override
  public View decorate(View view) {
    for (ViewChrome handler : handlers) {
      // Example: with a toolbar delegate and then a second handler, the second wraps the toolbar
      // container returned by the first; with no handlers the view comes back unchanged.
      view = handler.decorate(view);
    }
    return view;
  }

  @Override
  public void show() {
    for (ViewChrome handler : handlers) {
      handler.show();
    }
  }

  @Override
  public void hide() {
    for (ViewChrome handler : handlers) {
      handler.hide();
    }
  }

  @Override
  public Toolbar getToolbar() {
    // With two handlers that both supply a toolbar, the earlier one in the array wins; if none
    // does, null is returned.
    for (ViewChrome handler : handlers) {
      Toolbar toolbar = handler.getToolbar();
      if (toolbar != null){
        return toolbar;
      }
    }
    return null;
  }

  @Override
  public TabLayout getTabLayout() {
    for (ViewChrome handler : handlers) {
      TabLayout tabLayout = handler.getTabLayout();
      if (tabLayout != null) {
        return tabLayout;
      }
    }
    return null;
  }

  @Override
  public DrawerLayout getDrawerLayout() {
    for (ViewChrome handler : handlers) {
      DrawerLayout drawerLayout = handler.getDrawerLayout();
      if (drawerLayout != null) {
        return drawerLayout;
      }
    }
    return null;
  }

}
