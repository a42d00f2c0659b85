/*
 * Fills the eleven @Inject fields of a GuideImpl from Providers handed over at construction.
 * injectMembers sets them all in one pass and fetches every dependency immediately, except the
 * state machine. That dependency is stored wrapped so it is built on first use, since
 * GuideStateMachine's constructor takes a GuideContext, which GuideImpl implements. The static
 * inject methods each set a single field for callers that need only one.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.text.DistanceFormat;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.tour.model.TourIndexFactory;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourStore;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import de.greenrobot.event.EventBus;

public final class GuideImpl_MembersInjector implements MembersInjector<GuideImpl> {
  /**
   * One Provider per injected field of GuideImpl; each is held, not called, until injectMembers or
   * a static inject method runs.
   */
  private final Provider<DeviceInfo> deviceProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  private final Provider<TourSelection> selectedTourProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GuideStateMachine> stateMachineProvider;

  private final Provider<TourIndexFactory> tourGraphFactoryProvider;

  private final Provider<BundleDao> daoBundleProvider;

  private final Provider<TourStore> daoTourProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<Boolean> onlineForFreeProvider;

  /**
   * Stores the providers without calling them, so building the injector creates none of the
   * dependencies.
   */
  public GuideImpl_MembersInjector(
      Provider<DeviceInfo> deviceProvider, 
      Provider<ToastHelper> toastHelperProvider, 
      Provider<DistanceFormat> distanceFormatProvider, 
      Provider<TourSelection> selectedTourProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<GuideStateMachine> stateMachineProvider, 
      Provider<TourIndexFactory> tourGraphFactoryProvider, 
      Provider<BundleDao> daoBundleProvider, 
      Provider<TourStore> daoTourProvider, 
      Provider<ExecutorService> executorServiceProvider, 
      Provider<Boolean> onlineForFreeProvider) {  
    // Each assert rejects a null provider only when assertions are enabled; otherwise a null shows
    // up as a NullPointerException at injection time.
    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;
    assert toastHelperProvider != null;
    this.toastHelperProvider = toastHelperProvider;
    assert distanceFormatProvider != null;
    this.distanceFormatProvider = distanceFormatProvider;
    assert selectedTourProvider != null;
    this.selectedTourProvider = selectedTourProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert stateMachineProvider != null;
    this.stateMachineProvider = stateMachineProvider;
    assert tourGraphFactoryProvider != null;
    this.tourGraphFactoryProvider = tourGraphFactoryProvider;
    assert daoBundleProvider != null;
    this.daoBundleProvider = daoBundleProvider;
    assert daoTourProvider != null;
    this.daoTourProvider = daoTourProvider;
    assert executorServiceProvider != null;
    this.executorServiceProvider = executorServiceProvider;
    assert onlineForFreeProvider != null;
    this.onlineForFreeProvider = onlineForFreeProvider;
  }

  public static MembersInjector<GuideImpl> create(
      Provider<DeviceInfo> deviceProvider, 
      Provider<ToastHelper> toastHelperProvider, 
      Provider<DistanceFormat> distanceFormatProvider, 
      Provider<TourSelection> selectedTourProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<GuideStateMachine> stateMachineProvider, 
      Provider<TourIndexFactory> tourGraphFactoryProvider, 
      Provider<BundleDao> daoBundleProvider, 
      Provider<TourStore> daoTourProvider, 
      Provider<ExecutorService> executorServiceProvider, 
      Provider<Boolean> onlineForFreeProvider) {  
    // create only wraps the constructor, with the same argument order.
    return new GuideImpl_MembersInjector(
        deviceProvider, 
        toastHelperProvider, 
        distanceFormatProvider, 
        selectedTourProvider, 
        eventBusProvider, 
        stateMachineProvider, 
        tourGraphFactoryProvider, 
        daoBundleProvider, 
        daoTourProvider, 
        executorServiceProvider, 
        onlineForFreeProvider);
  }

  @Override
  public void injectMembers(GuideImpl instance) {
    // A null instance is rejected before any provider is called, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The other providers are each called once per injection, so every field gets whatever
    // instance its provider hands out at that moment.
    instance.device = deviceProvider.get();
    instance.toastHelper = toastHelperProvider.get();
    instance.distanceFormat = distanceFormatProvider.get();
    instance.selectedTour = selectedTourProvider.get();
    instance.eventBus = eventBusProvider.get();
    // The state machine is wrapped in DoubleCheck.lazy rather than fetched now. It is created on
    // the first get(), and the same instance is returned afterwards.
    instance.stateMachineProvider = DoubleCheck.lazy(stateMachineProvider);
    instance.tourGraphFactory = tourGraphFactoryProvider.get();
    instance.daoBundle = daoBundleProvider.get();
    instance.daoTour = daoTourProvider.get();
    instance.executorService = executorServiceProvider.get();
    // onlineForFree is a Boolean field that GuideImpl.hasOnlineAccess unboxes, so this provider
    // needs to return a non-null value.
    instance.onlineForFree = onlineForFreeProvider.get();
  }

  /**
   * Each static inject method sets one field using the same rule as injectMembers;
   * injectStateMachineProvider also wraps the provider in DoubleCheck.lazy.
   */
  public static void injectDevice(GuideImpl instance, Provider<DeviceInfo> deviceProvider) {
    // Unlike injectMembers, the static methods do no null check on instance; a null instance
    // throws NullPointerException on the field write.
    instance.device = deviceProvider.get();
  }

  public static void injectToastHelper(GuideImpl instance, Provider<ToastHelper> toastHelperProvider) {
    instance.toastHelper = toastHelperProvider.get();
  }

  public static void injectDistanceFormat(GuideImpl instance, Provider<DistanceFormat> distanceFormatProvider) {
    instance.distanceFormat = distanceFormatProvider.get();
  }

  public static void injectSelectedTour(GuideImpl instance, Provider<TourSelection> selectedTourProvider) {
    instance.selectedTour = selectedTourProvider.get();
  }

  public static void injectEventBus(GuideImpl instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectStateMachineProvider(GuideImpl instance, Provider<GuideStateMachine> stateMachineProvider) {
    // Each call wraps the provider anew, so calling this twice gives the instance a fresh Lazy and
    // possibly a different state machine.
    instance.stateMachineProvider = DoubleCheck.lazy(stateMachineProvider);
  }

  public static void injectTourGraphFactory(GuideImpl instance, Provider<TourIndexFactory> tourGraphFactoryProvider) {
    instance.tourGraphFactory = tourGraphFactoryProvider.get();
  }

  public static void injectDaoBundle(GuideImpl instance, Provider<BundleDao> daoBundleProvider) {
    instance.daoBundle = daoBundleProvider.get();
  }

  public static void injectDaoTour(GuideImpl instance, Provider<TourStore> daoTourProvider) {
    instance.daoTour = daoTourProvider.get();
  }

  public static void injectExecutorService(GuideImpl instance, Provider<ExecutorService> executorServiceProvider) {
    instance.executorService = executorServiceProvider.get();
  }

  public static void injectOnlineForFree(GuideImpl instance, Provider<Boolean> onlineForFreeProvider) {
    // The provider's value is stored as is, null included.
    instance.onlineForFree = onlineForFreeProvider.get();
  }
}
