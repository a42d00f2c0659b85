/*
 * Shows the about screen. The constructor passes DeliveryMode.NONE, false and a navigation-drawer
 * toolbar to the base class, and onCreate sets the layout and title, then formats the injected
 * version name into the version view.
 */
package hu.belmevo;

import android.os.Bundle;
import android.widget.TextView;

import com.dordalix.sdk.event.DeliveryMode;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * About screen, opened from the settings and the navigation drawer: the app's name and version.
 */
public class AboutActivity extends BaseBelmeVoActivity {

    /**
     * Package-private, not private, so the injector in the same package can assign it directly.
     */
    @Inject
    @Named("APP_VERSION_NAME")
    String appVersion;

    public AboutActivity() {
        super(DeliveryMode.NONE, false, ToolbarMode.TOOLBAR_WITH_NAVIGATION_DRAWER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        setupToolbar(true, false);
        setTitle(R.string.about);
        ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, appVersion));
    }

    @Override
    protected int getMenuId() {
        return R.id.menu_about;
    }
}
