/*
 * Dagger factory that constructs a CompositePurchaseController from ten providers and then runs
 * the members injector on it, returning a fresh controller from each get(). Several providers
 * share a type: there are two EventBus and two BundleListener providers, and they are told apart
 * only by their position. The order of the constructor arguments therefore decides which bus
 * becomes the activity bus and which listener becomes the bonus purchase. create() is a static
 * shortcut to the constructor.
 */
package hu.belmevo.purchase;

import android.app.Activity;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.text.PriceFormat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import hu.belmevo.remote.RemoteService;

import javax.inject.Provider;

public final class CompositePurchaseController_Factory implements Factory<CompositePurchaseController> {
  /**
   * Set from the class's assertion status; the constructor's null checks run only when assertions
   * are enabled.
   */
  private static final boolean assertionsDisabled = !CompositePurchaseController_Factory.class.desiredAssertionStatus();

  /**
   * Applied after construction, so any field or method injection on the controller happens once
   * the constructor has run.
   */
  private final MembersInjector<CompositePurchaseController> membersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<RemoteService> remoteProvider;

  /**
   * Supplies the application bus, passed as the appEventBus argument.
   */
  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the bus passed as the activity event bus. It must stay in this position, because
   * swapping it with the one above still compiles.
   */
  private final Provider<EventBus> activityEventBusProvider;

  private final Provider<BundleDao> bundleDaoProvider;

  /**
   * The bonus and real purchase listeners share a type, so only their order in the constructor
   * call keeps them apart.
   */
  private final Provider<BundleListener> bonusPurchaseProvider;

  private final Provider<BundleListener> realPurchaseProvider;

  private final Provider<BelmeVo> belmeVoProvider;

  private final Provider<PriceFormat> priceFormatProvider;

  public CompositePurchaseController_Factory(
      MembersInjector<CompositePurchaseController> membersInjector,
      Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider,
      Provider<RemoteService> remoteProvider, Provider<EventBus> eventBusProvider,
      Provider<EventBus> activityEventBusProvider, Provider<BundleDao> bundleDaoProvider,
      Provider<BundleListener> bonusPurchaseProvider,
      Provider<BundleListener> realPurchaseProvider, Provider<BelmeVo> belmeVoProvider,
      Provider<PriceFormat> priceFormatProvider) {  
    // With assertions off, a null provider is stored and the failure surfaces as a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert activityEventBusProvider != null;
    this.activityEventBusProvider = activityEventBusProvider;
    assert bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert bonusPurchaseProvider != null;
    this.bonusPurchaseProvider = bonusPurchaseProvider;
    assert realPurchaseProvider != null;
    this.realPurchaseProvider = realPurchaseProvider;
    assert belmeVoProvider != null;
    this.belmeVoProvider = belmeVoProvider;
    assert priceFormatProvider != null;
    this.priceFormatProvider = priceFormatProvider;
  }

  @Override
  public CompositePurchaseController get() {  
    // Argument order mirrors the controller's constructor, and injectMembers hands back the
    // controller after injecting it.
    return MembersInjectors.injectMembers(membersInjector, new CompositePurchaseController(activityProvider.get(), fragmentHelperProvider.get(), remoteProvider.get(), eventBusProvider.get(), activityEventBusProvider.get(), bundleDaoProvider.get(), bonusPurchaseProvider.get(), realPurchaseProvider.get(), belmeVoProvider.get(), priceFormatProvider.get()));
  }

  public static Factory<CompositePurchaseController> create(
      MembersInjector<CompositePurchaseController> membersInjector,
      Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider,
      Provider<RemoteService> remoteProvider, Provider<EventBus> eventBusProvider,
      Provider<EventBus> activityEventBusProvider, Provider<BundleDao> bundleDaoProvider,
      Provider<BundleListener> bonusPurchaseProvider,
      Provider<BundleListener> realPurchaseProvider, Provider<BelmeVo> belmeVoProvider,
      Provider<PriceFormat> priceFormatProvider) {  
    // Equivalent to the constructor, returned as the Factory interface.
    return new CompositePurchaseController_Factory(membersInjector, activityProvider, fragmentHelperProvider, remoteProvider, eventBusProvider, activityEventBusProvider, bundleDaoProvider, bonusPurchaseProvider, realPurchaseProvider, belmeVoProvider, priceFormatProvider);
  }
}
