/*
 * Describes the framing around a screen: decorate wraps a root view, show and hide toggle that
 * framing, and the getters expose its toolbar, tab strip and drawer.
 */
package hu.belmevo.view;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public interface ViewChrome {
    /**
     * This no-op framing returns the root unchanged and returns null from every getter, so callers
     * must null-check those results.
     */
    ViewChrome EMPTY = new ViewChrome() {
        @Override
        public View decorate(View root) {
            return root;
        }

        @Override
        public void show() {

        }

        @Override
        public void hide() {

        }

        @Override
        public Toolbar getToolbar() {
            return null;
        }

        @Override
        public TabLayout getTabLayout() {
            return null;
        }

        @Override
        public DrawerLayout getDrawerLayout() {
            return null;
        }
    };

    View decorate(View root);

    void show();

    void hide();

    Toolbar getToolbar();

    TabLayout getTabLayout();

    DrawerLayout getDrawerLayout();
}
