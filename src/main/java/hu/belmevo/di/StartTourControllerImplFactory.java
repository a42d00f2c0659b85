/*
 * Builds the tour-start controller for an activity's injection graph. get() delegates to
 * createController, which fetches one value from each of eight providers and passes them in a
 * fixed order to ActivityModule.provideStartTourControllerImpl. The factory holds only the module
 * and the providers. It creates no controller until asked, and it shares no built value between
 * calls.
 */
package hu.belmevo.di;

import android.app.Activity;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.listener.BundleListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import hu.belmevo.tour.controller.StartTourControllerImpl;

import javax.inject.Provider;

/**
 * Supplies a StartTourControllerImpl by handing the current value of every provider to
 * ActivityModule.provideStartTourControllerImpl. Each get() builds through the module again.
 */
public final class StartTourControllerImplFactory implements Factory<StartTourControllerImpl> {
  private final ActivityModule module;
  /**
   * This provider and the others below are queried afresh on every createController call, never
   * once at construction.
   */
  private final Provider<Activity> activity;
  private final Provider<FragmentHelper> fragmentHelper;
  private final Provider<EventBus> eventBus;
  private final Provider<BelmeVo> belmeVo;
  private final Provider<GuideController> guide;
  private final Provider<BundleDao> bundleDao;
  /**
   * This is a second EventBus provider, separate from eventBus. The two have the same type, so
   * swapping them in create compiles but gives the controller the wrong bus.
   */
  private final Provider<EventBus> tourEventBus;
  /**
   * Typed BundleListener; its value fills the last parameter of provideStartTourControllerImpl.
   */
  private final Provider<BundleListener> tourSettings;

  public StartTourControllerImplFactory(ActivityModule module, Provider<Activity> activity,
      Provider<FragmentHelper> fragmentHelper, Provider<EventBus> eventBus,
      Provider<BelmeVo> belmeVo, Provider<GuideController> guide,
      Provider<BundleDao> bundleDao, Provider<EventBus> tourEventBus,
      Provider<BundleListener> tourSettings) {
    // These asserts only run when assertions are enabled. Without them, a null provider is stored
    // and fails later inside get().
    assert module != null;
    this.module = module;
    assert activity != null;
    this.activity = activity;
    assert fragmentHelper != null;
    this.fragmentHelper = fragmentHelper;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert belmeVo != null;
    this.belmeVo = belmeVo;
    assert guide != null;
    this.guide = guide;
    assert bundleDao != null;
    this.bundleDao = bundleDao;
    assert tourEventBus != null;
    this.tourEventBus = tourEventBus;
    assert tourSettings != null;
    this.tourSettings = tourSettings;
  }

  /**
   * get() and createController() give the same result, so code holding the concrete factory can
   * call either one.
   */
  @Override public StartTourControllerImpl get() {
    return createController();
  }

  /**
   * This is public, so code that holds this class directly can build a controller without going
   * through the Factory interface.
   */
  public StartTourControllerImpl createController() {
    // The eight providers are resolved in argument order on every call. A null from the module
    // throws NullPointerException with this message and is never injected.
    return Preconditions.checkNotNull(module.provideStartTourControllerImpl(activity.get(), fragmentHelper.get(), eventBus.get(), belmeVo.get(), guide.get(), bundleDao.get(), tourEventBus.get(), tourSettings.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, same as calling the constructor.
   */
  public static Factory<StartTourControllerImpl> create(ActivityModule module, Provider<Activity> activity, Provider<FragmentHelper> fragmentHelper, Provider<EventBus> eventBus, Provider<BelmeVo> belmeVo, Provider<GuideController> guide, Provider<BundleDao> bundleDao, Provider<EventBus> tourEventBus, Provider<BundleListener> tourSettings) {  
    // The declared return type is the Factory interface, so callers see only get() unless they
    // hold the concrete class.
    return new StartTourControllerImplFactory(module, activity, fragmentHelper, eventBus, belmeVo, guide, bundleDao, tourEventBus, tourSettings);
  }
}
