/*
 * Ensures a language bundle is chosen before loading continues. If a language is already set, the
 * state completes at once. Otherwise it subscribes and posts either a StartupMarker or a BundleKey
 * for its bundleId. It completes when a BundleKey reaches onEventMainThread, which stores the key
 * as the language and initializes it.
 */
package hu.belmevo.apploader.states;

import android.content.Context;
import android.text.TextUtils;

import com.dordalix.sdk.bundle.event.BundleKey;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.AppLoader;
import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apploader.startup.StartupMarker;
import hu.belmevo.apploader.startup.StartupOptions;

public class StartupBundleState extends LoaderState {

	private final Context context;
	private final PreferredLanguage languageSettings;
	private final String bundleId;

	public StartupBundleState(final AppLoader appLoader, final EventBus eventBus, final Context context,
			final PreferredLanguage languageSettings, final String bundleId) {

		super(appLoader, eventBus, 15);

		this.context = context;
		this.languageSettings = languageSettings;
		this.bundleId = bundleId;
	}

	@Override
	public void enter() {
		try {
			super.enter();

			if (languageSettings.isUnset()) {

				eventBus.register(this);

				if (isBundleIdEmpty()) {
					eventBus.post(new StartupMarker());
				} else {
					// This state is already registered, so it receives its own BundleKey. A
					// non-empty bundleId therefore completes without waiting for other input.
					eventBus.post(new BundleKey(bundleId));
				}
			} else {
				complete();
			}
		} catch (Throwable e) {
			onFailure(e);
		}
	}

	private boolean isBundleIdEmpty() {
		return TextUtils.isEmpty(bundleId);
	}

	@Override
	public void exit() {
		eventBus.unregister(this);

		super.exit();
	}

	/** Loads the bundle named by the event and completes the state. */
	public void onEventMainThread(final BundleKey bundleKey) {
		languageSettings.setLanguage(bundleKey.getKey());
		languageSettings.initialize(context);
		complete();
	}

	@Override
	protected void complete() {
		super.complete();

		// StartupOptions is posted after the base completion has sent message 1000.
		if (loader.shouldShowOnboarding()) {
			eventBus.post(new StartupOptions());
		}
	}
}
