/*
 * Builds BonusPurchaseController instances for Dagger by taking each constructor argument from its
 * own provider. It keeps seven providers, one per constructor parameter, and caches nothing: every
 * get() returns a new controller. Because that constructor removes the progress-dialog fragment,
 * each get() also acts on the fragment helper it receives. create is a static shortcut to the
 * constructor, returned under the Factory interface.
 */
package hu.belmevo.purchase.bonus;

import android.app.Activity;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.media.MediaQueue;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.remote.RemoteService;

import javax.inject.Provider;

public final class BonusPurchaseController_Factory implements Factory<BonusPurchaseController> {
  private final Provider<RemoteService> remoteProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<BundleOwnershipUpdateStrategy> ownershipStrategyProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<BundleDao> bundleDaoProvider;
  private final Provider<MediaQueue> mediaHelperProvider;

  public BonusPurchaseController_Factory(Provider<RemoteService> remoteProvider, Provider<EventBus> eventBusProvider, Provider<BundleOwnershipUpdateStrategy> ownershipStrategyProvider, Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<BundleDao> bundleDaoProvider, Provider<MediaQueue> mediaHelperProvider) {
    // These null checks are active only when the JVM runs with assertions enabled.
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert ownershipStrategyProvider != null;
    this.ownershipStrategyProvider = ownershipStrategyProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert mediaHelperProvider != null;
    this.mediaHelperProvider = mediaHelperProvider;
  }

  @Override
  public BonusPurchaseController get() {  
    // Arguments go in the constructor's parameter order; Java evaluates them left to right, so
    // each provider is queried once per call in that order.
    return new BonusPurchaseController(remoteProvider.get(), eventBusProvider.get(), ownershipStrategyProvider.get(), activityProvider.get(), fragmentHelperProvider.get(), bundleDaoProvider.get(), mediaHelperProvider.get());
  }

  /**
   * Same as calling the constructor, but typed as Factory so callers depend only on the interface.
   */
  public static Factory<BonusPurchaseController> create(Provider<RemoteService> remoteProvider, Provider<EventBus> eventBusProvider, Provider<BundleOwnershipUpdateStrategy> ownershipStrategyProvider, Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<BundleDao> bundleDaoProvider, Provider<MediaQueue> mediaHelperProvider) {  
    return new BonusPurchaseController_Factory(remoteProvider, eventBusProvider, ownershipStrategyProvider, activityProvider, fragmentHelperProvider, bundleDaoProvider, mediaHelperProvider);
  }
}
