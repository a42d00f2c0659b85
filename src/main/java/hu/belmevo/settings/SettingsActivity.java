/*
 * Settings screen with three action rows (about, restore purchases, reset) and a data-roaming
 * switch. The switch starts from the injected AppSettings value, and each toggle is written back
 * to it at once. The activity handles its own clicks and switch changes, sending each row to
 * AboutActivity, ResetController or RestoreController. The back key closes the screen directly.
 */
package hu.belmevo.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dordalix.sdk.event.DeliveryMode;

import hu.belmevo.AboutActivity;
import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.purchase.RestoreController;
import hu.belmevo.reset.ResetController;

import javax.inject.Inject;

public class SettingsActivity extends BaseBelmeVoActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private TextView aboutView;
    private TextView restoreView;
    private TextView resetView;
    private SwitchCompat dataRoamingSwitch;
    private View dataRoamingContainer;
    /**
     * These three fields are package-private so that the injector in the same package can assign
     * them; settings must be set before onCreate reads it.
     */
    @Inject RestoreController restoreController;
    @Inject ResetController resetController;
    @Inject
    AppSettings settings;

    public SettingsActivity() {
        super(DeliveryMode.NORMAL, false, ToolbarMode.TOOLBAR_WITH_NAVIGATION_DRAWER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout);
        aboutView = (TextView) findViewById(R.id.about);
        restoreView = (TextView) findViewById(R.id.restore);
        resetView = (TextView) findViewById(R.id.reset);
        aboutView.setOnClickListener(this);
        restoreView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        dataRoamingContainer = findViewById(R.id.data_roaming_container);
        dataRoamingContainer.setOnClickListener(this);
        dataRoamingSwitch = (SwitchCompat) findViewById(R.id.dataRoamingAllowed);
        // The switch is checked before the listener is attached, so the first value is not echoed
        // back through onCheckedChanged into settings.
        dataRoamingSwitch.setChecked(isDataRoamingAllowed());
        dataRoamingSwitch.setOnCheckedChangeListener(this);
        setupToolbar(true, true);
    }

    private boolean isDataRoamingAllowed() {
        // With SettingsImpl, a value that was never set reads as false here.
        return settings.isDataRoamingAllowed();
    }

    private void setDataRoamingAllowed(boolean set) {
        settings.setDataRoamingAllowed(set);
    }

    @Override
    public void onClick(View v) {
        if (v == aboutView) {
            openActivity(AboutActivity.class);
        } else if (v == resetView) {
            resetController.confirmReset();
        } else if (v == restoreView) {
            restoreController.startRestore();
        } else if (v == dataRoamingContainer) {
            // performClick toggles the switch and fires onCheckedChanged, so tapping anywhere on
            // the row stores the change just as tapping the switch does.
            dataRoamingSwitch.performClick();
        }
    }

    private void openActivity(Class<?> someClass) {
        startActivity(new Intent(this, someClass));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every toggle writes through straight away; SettingsImpl posts an event only when the
        // stored value actually changes.
        setDataRoamingAllowed(isChecked);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and the screen is finished, so the base class's key handling is
        // skipped for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setupToolbar(boolean back, boolean navigation) {
        // The screen's title is set after the base toolbar setup; the action bar shows the
        // activity's title, so it replaces the app's name there.
        super.setupToolbar(back, navigation);
        setTitle(R.string.settings);
    }

    @Override
    protected int getMenuId() {
        return R.id.menu_settings;
    }
}
