/*
 * Keeps the selected Bundle2 in an AtomicReference, saves its bundleId under the SELECTED_BUNDLE
 * setting and reloads it with restore. It registers on the EventBus when constructed, and its
 * onEventMainThread handlers reload the selection from BundleDao when a matching event arrives. A
 * changed selection is posted as a sticky OptionalBundle, while a refresh that swaps in the
 * reloaded object posts SharedInstance.
 */
package com.dordalix.sdk.bundle;

import android.util.Log;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.event.BundleResult;
import com.dordalix.sdk.bundle.event.OptionalBundle;
import com.dordalix.sdk.bundle.event.SharedInstance;
import com.dordalix.sdk.listener.price.BundleEntry;
import com.dordalix.sdk.listener.price.Unset;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SelectedBundleImpl implements SelectedBundle {
  private static final String TAG = SelectedBundleImpl.class.getCanonicalName();

  private final SettingsStore preferences;

  private final BundleDao bundleDao;

  private final EventBus eventBus;

  private final AtomicReference<Bundle2> selectedBundle = new AtomicReference<>();

  @Inject
  public SelectedBundleImpl(SettingsStore preferences,
      BundleDao bundleDao,
      EventBus eventBus) {
    this.preferences = preferences;
    this.bundleDao = bundleDao;
    this.eventBus = eventBus;
    this.eventBus.register(this);
  }

  public void restore() {
    Bundle2 bundle = readStoredBundle();
    selectedBundle.set(bundle);
  }

  /**
   * Any failure reading the setting or querying the DAO is logged and treated as no stored
   * selection.
   */
  private Bundle2 readStoredBundle() {
    try {
      String bundleId = preferences.getString("SELECTED_BUNDLE");
      if(bundleId != null) {
        return bundleDao.findBundleById(bundleId);
      }
    } catch(Exception e) {
      Log.e(TAG, "loadBundle failed", e);
    }
    return null;
  }

  @Override
  public void setSelectedBundle(Bundle2 bundle) {
    Bundle2 previous = selectedBundle.get();
    // If another thread changed the reference after the get above, compareAndSet fails and this
    // call has no effect.
    if(selectedBundle.compareAndSet(previous, bundle)) {
      // Saves and posts only when the bundles differ by bundleId, including a change between null
      // and non-null; an equal bundle still replaces the stored object, without saving or posting.
      if(previous != null ? !previous.equals(bundle) : bundle != null) {
        saveBundle(bundle);
        eventBus.postSticky(OptionalBundle.of(bundle));
      }
    }
  }

  private void saveBundle(Bundle2 bundle) {
    String bundleId = null;
    if(bundle != null) {
      bundleId = bundle.getBundleId();
    }
    preferences.putString("SELECTED_BUNDLE", bundleId);
  }

  @Override
  public Bundle2 getSelectedBundle() {
    return selectedBundle.get();
  }

  public void onEventMainThread(BundleResult event) {
    if (selectedBundle.get() != null && event.getBundleId().equals(selectedBundle.get().getBundleId())) {
      refresh();
    }
  }

  public void onEventMainThread(Unset event) {
    refresh();
  }

  public void onEventMainThread(BundleEntry event) {
    if(event.getBundle().equals(selectedBundle.get())) {
      refresh();
    }
  }

  /**
   * Reloads by rowId and skips the swap and post if the selection changed during the query; unlike
   * setSelectedBundle it neither saves the setting nor posts OptionalBundle.
   */
  public void refresh() {
    Bundle2 current = selectedBundle.get();
    if(current != null) {
      Bundle2 updated = bundleDao.findBundleByRowId(current.getRowId());
      if(selectedBundle.compareAndSet(current, updated)) {
        eventBus.post(SharedInstance.INSTANCE);
      }
    }
  }
}
