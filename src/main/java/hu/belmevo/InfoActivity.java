/*
 * Base for activities that show web pages through an injected WebPageController: onCreate points
 * the controller at the frame container and registers the activity as its host, and both the key
 * events and the toolbar home button are offered to the controller before the default handling.
 */
package hu.belmevo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.WebPageFragmentFactory;
import com.dordalix.sdk.web.WebPageController;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.group.TravelerGroup;

import javax.inject.Inject;

public abstract class InfoActivity extends BaseBelmeVoActivity implements WebPageController.ControllerHost {

	@Inject
	protected WebPageController controller;

	@Inject
	protected WebPageFragmentFactory webPageFragmentFactory;

	@Inject
	protected TravelerGroup travelerGroup;

	public InfoActivity(DeliveryMode deliveryMode, boolean drawerEnabled, BaseBelmeVoActivity.ToolbarMode toolbarMode) {
		super(deliveryMode, drawerEnabled, toolbarMode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		controller.setContainerId(R.id.frame);

		controller.setCallback(this);
	}

	@Override
	public boolean onKeyDown(int i, KeyEvent keyEvent) {
		// If the controller consumes the key, short-circuit evaluation skips super, so the
		// superclass handling runs only when the controller returns false.
		return controller.onKeyDown(i, keyEvent) || super.onKeyDown(i, keyEvent);
	}

	@Override
	@SuppressLint("InlinedApi")
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The home button first asks the controller to go back; only when goBack returns false
			// does the activity's default handling run.
			return controller.goBack() || super.onOptionsItemSelected(item);
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void showFragment(Fragment fragment) {
	}
}
