/*
 * Wraps screen content in an inflated toolbar layout and makes its toolbar the activity's action
 * bar. The container is inflated on first use and kept. decorate places the content in the
 * container's content slot, show installs the toolbar, and the tab and drawer getters return null,
 * so a chain falls through to other handlers.
 */
package hu.belmevo.view;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class ToolbarDelegate implements ViewChrome {

  private ViewGroup toolbarContainer;
  protected final AppCompatActivity activity;
  private final int layoutResId;

  public ToolbarDelegate(AppCompatActivity activity) {
    this(activity, R.layout.toolbar);
  }

  protected ToolbarDelegate(AppCompatActivity activity, int layoutResId) {
    this.activity = activity;
    this.layoutResId = layoutResId;
  }

  @Override
  public Toolbar getToolbar() {
    // Looks up the toolbar by the id it has in the toolbar layout.
    return (Toolbar) getToolbarContainer().findViewById(R.id.toolbar);
  }

  public ViewGroup getContentContainer() {
    return (ViewGroup) getToolbarContainer().findViewById(R.id.content_view_container);
  }

  protected ViewGroup getToolbarContainer() {
    // Inflated once; later calls, including through a subclass override of the inflation, reuse
    // the same container.
    if (toolbarContainer == null) {
      toolbarContainer = inflateToolbarContainer();
    }
    return toolbarContainer;
  }

  protected ViewGroup inflateToolbarContainer() {
    // With a null parent the container stays detached until the caller of decorate adds it
    // somewhere.
    return (ViewGroup) activity.getLayoutInflater().inflate(layoutResId, null);
  }

  @Override
  public View decorate(View content) {
    ViewGroup contentContainer = getContentContainer();
    // Clearing first means a second decorate replaces the earlier content instead of stacking on
    // it.
    contentContainer.removeAllViews();
    contentContainer.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    // getContentContainer above has already filled the field, so this is never null here.
    return toolbarContainer;
  }

  @Override
  public void show() {
    activity.setSupportActionBar(getToolbar());
  }

  @Override
  public void hide() {
  }

  @Override
  public TabLayout getTabLayout() {
    return null;
  }

  @Override
  public DrawerLayout getDrawerLayout() {
    return null;
  }
}
