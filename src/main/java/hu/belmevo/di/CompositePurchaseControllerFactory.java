/*
 * Builds a CompositePurchaseController from ten dependencies: get() resolves every provider in
 * turn and passes the results positionally to ActivityModule.provideCompositePurchaseController.
 * No result is kept, so each get() call repeats the whole resolution. The constructor and create
 * take the providers in the same order the module method expects its arguments, and that order is
 * what wires each dependency to the right parameter.
 */
package hu.belmevo.di;

import android.app.Activity;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.text.PriceFormat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import hu.belmevo.purchase.CompositePurchaseController;
import hu.belmevo.remote.RemoteService;

import javax.inject.Provider;

public final class CompositePurchaseControllerFactory implements dagger.internal.Factory<CompositePurchaseController> {
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<RemoteService> remoteProvider;
  private final Provider<EventBus> eventBusProvider;
  /**
   * A second EventBus provider sits beside eventBusProvider. The two have the same type, so
   * exchanging them anywhere in the argument lists still compiles but hands the module the buses
   * in the wrong positions.
   */
  private final Provider<EventBus> theEventBusProvider;
  private final Provider<BundleDao> bundleDaoProvider;
  private final Provider<BundleListener> billingBundleListenerProvider;
  /**
   * Like the two EventBus providers, the billing and consume BundleListener providers share a
   * type. Only their position in the argument list tells the module which one is which.
   */
  private final Provider<BundleListener> consumeBundleListenerProvider;
  private final Provider<BelmeVo> belmeVoProvider;
  private final Provider<PriceFormat> priceFormatProvider;

  /**
   * Each argument is stored as given. The asserts reject nulls only when assertions are enabled;
   * otherwise a null provider fails at get() time with a NullPointerException.
   */
  public CompositePurchaseControllerFactory(ActivityModule module, Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<RemoteService> remoteProvider, Provider<EventBus> eventBusProvider, Provider<EventBus> theEventBusProvider, Provider<BundleDao> bundleDaoProvider, Provider<BundleListener> billingBundleListenerProvider, Provider<BundleListener> consumeBundleListenerProvider, Provider<BelmeVo> belmeVoProvider, Provider<PriceFormat> priceFormatProvider) {  
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert theEventBusProvider != null;
    this.theEventBusProvider = theEventBusProvider;
    assert bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert billingBundleListenerProvider != null;
    this.billingBundleListenerProvider = billingBundleListenerProvider;
    assert consumeBundleListenerProvider != null;
    this.consumeBundleListenerProvider = consumeBundleListenerProvider;
    assert belmeVoProvider != null;
    this.belmeVoProvider = belmeVoProvider;
    assert priceFormatProvider != null;
    this.priceFormatProvider = priceFormatProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in declaration order
   * before the module method runs. If any provider throws, the later ones are not called and no
   * controller is built. A null return from the module throws a NullPointerException.
   */
  @Override public CompositePurchaseController get() {  
    return Preconditions.checkNotNull(
        module.provideCompositePurchaseController(activityProvider.get(), fragmentHelperProvider.get(), remoteProvider.get(), eventBusProvider.get(), theEventBusProvider.get(), bundleDaoProvider.get(), billingBundleListenerProvider.get(), consumeBundleListenerProvider.get(), belmeVoProvider.get(), priceFormatProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that returns the factory typed as Factory. Its parameter order mirrors the
   * constructor's, so the same positional care applies.
   */
  public static Factory<CompositePurchaseController> create(ActivityModule module, Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<RemoteService> remoteProvider, Provider<EventBus> eventBusProvider, Provider<EventBus> theEventBusProvider, Provider<BundleDao> bundleDaoProvider, Provider<BundleListener> billingBundleListenerProvider, Provider<BundleListener> consumeBundleListenerProvider, Provider<BelmeVo> belmeVoProvider, Provider<PriceFormat> priceFormatProvider) {  
    return new CompositePurchaseControllerFactory(module, activityProvider, fragmentHelperProvider, remoteProvider, eventBusProvider, theEventBusProvider, bundleDaoProvider, billingBundleListenerProvider, consumeBundleListenerProvider, belmeVoProvider, priceFormatProvider);
  }
}
