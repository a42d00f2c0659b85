/*
 * Wires a StartBundleRoamingControllerImpl from eight providers: an Activity, a FragmentHelper, a
 * com.dordalix.sdk.listener.BundleListener, a BundleDao, two EventBus sources, a SoftResetJob and
 * a Boolean. On every get() each is resolved and passed by position to
 * ActivityModule.provideStartBundleRoamingControllerImpl, and the result is null-checked. It
 * consumes the BundleListener type that PurchaseControllerFactory provides and produces the type
 * StartBundleRoamingControllerFactory takes in, so it sits between those two bindings.
 */
package hu.belmevo.di;

import android.app.Activity;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.listener.BundleListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import hu.belmevo.bundle.controller.StartBundleRoamingControllerImpl;
import hu.belmevo.reset.SoftResetJob;

import javax.inject.Provider;

public final class StartBundleRoamingControllerImplFactory implements Factory<StartBundleRoamingControllerImpl> {
  private static final boolean $assertionsOff = true;


  private final ActivityModule module;


  private final Provider<Activity> activityProvider;


  private final Provider<FragmentHelper> fragmentHelperProvider;


  private final Provider<BundleListener> purchaseControllerProvider;


  private final Provider<BundleDao> bundleDaoProvider;


  private final Provider<EventBus> eventBusProvider;


  /**
   * Same type as eventBusProvider, so the compiler cannot catch the two being swapped; the
   * distinction rests entirely on argument position in the constructor, in create() and in the
   * module call.
   */
  private final Provider<EventBus> secondEventBusProvider;


  private final Provider<SoftResetJob> softResetJobProvider;


  /**
   * Because a Boolean comes from a provider, its value is read again on every get() rather than
   * fixed when this factory is built.
   */
  private final Provider<Boolean> booleanProvider;


  public StartBundleRoamingControllerImplFactory(ActivityModule module,
      Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider,
      Provider<BundleListener> purchaseControllerProvider, Provider<BundleDao> bundleDaoProvider,
      Provider<EventBus> eventBusProvider, Provider<EventBus> secondEventBusProvider,
      Provider<SoftResetJob> softResetJobProvider, Provider<Boolean> booleanProvider) {
        if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
        if (!$assertionsOff && activityProvider == null) {
      throw new AssertionError();
    }
    this.activityProvider = activityProvider;
        if (!$assertionsOff && fragmentHelperProvider == null) {
      throw new AssertionError();
    }
    this.fragmentHelperProvider = fragmentHelperProvider;
        if (!$assertionsOff && purchaseControllerProvider == null) {
      throw new AssertionError();
    }
    this.purchaseControllerProvider = purchaseControllerProvider;
        if (!$assertionsOff && bundleDaoProvider == null) {
      throw new AssertionError();
    }
    this.bundleDaoProvider = bundleDaoProvider;
        if (!$assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
        if (!$assertionsOff && secondEventBusProvider == null) {
      throw new AssertionError();
    }
    this.secondEventBusProvider = secondEventBusProvider;
        if (!$assertionsOff && softResetJobProvider == null) {
      throw new AssertionError();
    }
    this.softResetJobProvider = softResetJobProvider;
        if (!$assertionsOff && booleanProvider == null) {
      throw new AssertionError();
    }
    this.booleanProvider = booleanProvider;
  }

  @Override
  public StartBundleRoamingControllerImpl get() {
    return provideStartBundleRoamingControllerImpl();
  }

  /**
   * Arguments are resolved left to right in the order shown, matching the module's parameter list.
   * The two EventBus values go fifth and sixth, so reordering these lines would hand each bus to
   * the other parameter without any compile error. A null from the module throws a
   * NullPointerException.
   */
  public StartBundleRoamingControllerImpl provideStartBundleRoamingControllerImpl() {
    return
        Preconditions.checkNotNull(
            module.provideStartBundleRoamingControllerImpl(
                activityProvider.get(),
                fragmentHelperProvider.get(),
                purchaseControllerProvider.get(),
                bundleDaoProvider.get(),
                eventBusProvider.get(),
                secondEventBusProvider.get(),
                softResetJobProvider.get(),
                booleanProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the nine arguments in exactly the constructor's order and forwards them unchanged;
   * callers must keep both EventBus providers in their positions.
   */
  public static Factory<StartBundleRoamingControllerImpl> create(ActivityModule module,
      Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider,
      Provider<BundleListener> purchaseControllerProvider, Provider<BundleDao> bundleDaoProvider,
      Provider<EventBus> eventBusProvider, Provider<EventBus> secondEventBusProvider,
      Provider<SoftResetJob> softResetJobProvider, Provider<Boolean> booleanProvider) {
    return new StartBundleRoamingControllerImplFactory(module, activityProvider,
        fragmentHelperProvider, purchaseControllerProvider, bundleDaoProvider, eventBusProvider,
        secondEventBusProvider, softResetJobProvider, booleanProvider);
  }
}
