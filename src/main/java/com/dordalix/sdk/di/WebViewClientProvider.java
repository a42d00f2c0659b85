/*
 * Builds a BelmeVoWebViewClient for an Activity by resolving its injected dependencies and passing
 * them to SdkActivityModuleBase.provideBelmeVoWebViewClient. The constructor and create() only
 * store providers, so no dependency is created until get() runs. Each get() call resolves every
 * provider again, in declaration order, and then checks the module's result for null.
 */
package com.dordalix.sdk.di;

import android.app.Activity;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.listener.BundleListener;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.mail.ReportProblemTask;
import com.dordalix.sdk.mail.TellFriendTask;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.ClosestTourSearcher;
import com.dordalix.sdk.web.BelmeVoWebViewClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;

/**
 * Dagger factory for BelmeVoWebViewClient. It holds thirteen dependency providers and passes
 * them to the module method. The order of those providers must match the order of that method's
 * parameters.
 */
public final class WebViewClientProvider implements Factory<BelmeVoWebViewClient> {
  private final SdkActivityModuleBase module;
  /**
   * Because the Activity is supplied through a provider, it is fetched only when get() runs, not
   * when the factory is built.
   */
  private final Provider<Activity> activity;
  private final Provider<ClosestTourSearcher> closestTourSearcher;
  private final Provider<MediaQueue> mediaHelper;
  private final Provider<TourStore> tourModel;
  private final Provider<BundleDao> bundleDao;
  /**
   * The same Condition type is also an input of NetworkProxyProvider, and here it is passed
   * straight to the web view client's module method.
   */
  private final Provider<Condition> conditionChecker;
  private final Provider<TourUpgradeListener> tourController;
  private final Provider<DealListener> igpController;
  private final Provider<ReportProblemTask> mailSender;
  private final Provider<TellFriendTask> mailComposer;
  private final Provider<FragmentHelper> fragmentHelper;
  private final Provider<EventBus> eventBus;
  private final Provider<BundleListener> bundleLoader;

  /**
   * Every provider here has a different type argument, so unlike the paired EventBus providers of
   * TourCommandControllerProvider, a reordered argument list normally shows up as a type error.
   */
  public WebViewClientProvider(SdkActivityModuleBase module, Provider<Activity> activity, Provider<ClosestTourSearcher> closestTourSearcher, Provider<MediaQueue> mediaHelper, Provider<TourStore> tourModel, Provider<BundleDao> bundleDao, Provider<Condition> conditionChecker, Provider<TourUpgradeListener> tourController, Provider<DealListener> igpController, Provider<ReportProblemTask> mailSender, Provider<TellFriendTask> mailComposer, Provider<FragmentHelper> fragmentHelper, Provider<EventBus> eventBus, Provider<BundleListener> bundleLoader) {  
    // Each assert is evaluated only when assertions are enabled; otherwise a null provider passes
    // through, and the NullPointerException appears on the first get() call instead.
    assert module != null;
    this.module = module;
    assert activity != null;
    this.activity = activity;
    assert closestTourSearcher != null;
    this.closestTourSearcher = closestTourSearcher;
    assert mediaHelper != null;
    this.mediaHelper = mediaHelper;
    assert tourModel != null;
    this.tourModel = tourModel;
    assert bundleDao != null;
    this.bundleDao = bundleDao;
    assert conditionChecker != null;
    this.conditionChecker = conditionChecker;
    assert tourController != null;
    this.tourController = tourController;
    assert igpController != null;
    this.igpController = igpController;
    assert mailSender != null;
    this.mailSender = mailSender;
    assert mailComposer != null;
    this.mailComposer = mailComposer;
    assert fragmentHelper != null;
    this.fragmentHelper = fragmentHelper;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert bundleLoader != null;
    this.bundleLoader = bundleLoader;
  }

  @Override
  public BelmeVoWebViewClient get() {  
    // Arguments are evaluated left to right, so activity is resolved first and bundleLoader last.
    // If any provider throws, the later ones are not called and the module method is never
    // reached.
    return Preconditions.checkNotNull(
        module.provideBelmeVoWebViewClient(activity.get(), closestTourSearcher.get(), mediaHelper.get(), tourModel.get(), bundleDao.get(), conditionChecker.get(), tourController.get(), igpController.get(), mailSender.get(), mailComposer.get(), fragmentHelper.get(), eventBus.get(), bundleLoader.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BelmeVoWebViewClient> create(SdkActivityModuleBase module, Provider<Activity> activity, Provider<ClosestTourSearcher> closestTourSearcher, Provider<MediaQueue> mediaHelper, Provider<TourStore> tourModel, Provider<BundleDao> bundleDao, Provider<Condition> conditionChecker, Provider<TourUpgradeListener> tourController, Provider<DealListener> igpController, Provider<ReportProblemTask> mailSender, Provider<TellFriendTask> mailComposer, Provider<FragmentHelper> fragmentHelper, Provider<EventBus> eventBus, Provider<BundleListener> bundleLoader) {  
    // A static entry point equivalent to the constructor, taking the same providers in the same
    // order.
    return new WebViewClientProvider(module, activity, closestTourSearcher, mediaHelper, tourModel, bundleDao, conditionChecker, tourController, igpController, mailSender, mailComposer, fragmentHelper, eventBus, bundleLoader);
  }
}
