/*
 * Dagger Factory for GooglePurchaseController. It holds one Provider for each constructor
 * dependency plus a MembersInjector. Each get() call draws a value from every provider, builds a
 * new controller and runs member injection on it before returning it. The factory caches nothing
 * itself, so whether callers share instances depends only on the providers it was given.
 */
package hu.belmevo.purchase.google;

import android.app.Activity;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.media.MediaQueue;

import de.greenrobot.event.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.purchase.PurchaseReporter;
import hu.belmevo.purchase.dao.PurchaseDao;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class GooglePurchaseController_Factory implements Factory<GooglePurchaseController> {
  /**
   * Applied to each controller after construction, so injected fields are set only after the
   * constructor has run.
   */
  private final MembersInjector<GooglePurchaseController> membersInjector;

  private final Provider<SettingsStore> sdkProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<EventBus> activityBusProvider;

  private final Provider<BundleDao> bundleDaoProvider;

  private final Provider<BundleOwnershipUpdateStrategy> ownershipStrategyProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<PurchaseDao> purchaseDaoProvider;

  private final Provider<PurchaseReporter> reporterProvider;

  /**
   * This single provider supplies both the main and the background executor arguments.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<IabHelperProxy> iabHelperProxyProvider;

  private final Provider<MediaQueue> mediaProvider;

  /**
   * The arguments are stored in the same order that create() passes them.
   */
  public GooglePurchaseController_Factory(
      MembersInjector<GooglePurchaseController> membersInjector,
      Provider<SettingsStore> sdkProvider,
      Provider<EventBus> busProvider,
      Provider<EventBus> activityBusProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<BundleOwnershipUpdateStrategy> ownershipStrategyProvider,
      Provider<Activity> activityProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<PurchaseDao> purchaseDaoProvider,
      Provider<PurchaseReporter> reporterProvider,
      Provider<Executor> executorProvider,
      Provider<IabHelperProxy> iabHelperProxyProvider,
      Provider<MediaQueue> mediaProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sdkProvider != null;
    this.sdkProvider = sdkProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert activityBusProvider != null;
    this.activityBusProvider = activityBusProvider;
    assert bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert ownershipStrategyProvider != null;
    this.ownershipStrategyProvider = ownershipStrategyProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert purchaseDaoProvider != null;
    this.purchaseDaoProvider = purchaseDaoProvider;
    assert reporterProvider != null;
    this.reporterProvider = reporterProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert iabHelperProxyProvider != null;
    this.iabHelperProxyProvider = iabHelperProxyProvider;
    assert mediaProvider != null;
    this.mediaProvider = mediaProvider;
  }

  @Override
  public GooglePurchaseController get() {
    // The arguments follow the constructor's parameter order, so activityProvider comes sixth,
    // after ownershipStrategyProvider, and not in field order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GooglePurchaseController(
            sdkProvider.get(),
            busProvider.get(),
            activityBusProvider.get(),
            bundleDaoProvider.get(),
            ownershipStrategyProvider.get(),
            activityProvider.get(),
            fragmentHelperProvider.get(),
            purchaseDaoProvider.get(),
            reporterProvider.get(),
            executorProvider.get(),
            executorProvider.get(),
            iabHelperProxyProvider.get(),
            mediaProvider.get()));
  }

  /**
   * Static entry point that returns a factory identical to one built with the public constructor.
   */
  public static Factory<GooglePurchaseController> create(
      MembersInjector<GooglePurchaseController> membersInjector,
      Provider<SettingsStore> sdkProvider,
      Provider<EventBus> busProvider,
      Provider<EventBus> activityBusProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<BundleOwnershipUpdateStrategy> ownershipStrategyProvider,
      Provider<Activity> activityProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<PurchaseDao> purchaseDaoProvider,
      Provider<PurchaseReporter> reporterProvider,
      Provider<Executor> executorProvider,
      Provider<IabHelperProxy> iabHelperProxyProvider,
      Provider<MediaQueue> mediaProvider) {
    // The arguments are forwarded unchanged and in the same order.
    return new GooglePurchaseController_Factory(
        membersInjector,
        sdkProvider,
        busProvider,
        activityBusProvider,
        bundleDaoProvider,
        ownershipStrategyProvider,
        activityProvider,
        fragmentHelperProvider,
        purchaseDaoProvider,
        reporterProvider,
        executorProvider,
        iabHelperProxyProvider,
        mediaProvider);
  }
}
