/*
 * Assembles a RatingController from eight collaborators: get() pulls one instance from each
 * injected provider and passes them, in declared order, to
 * SdkApplicationModule.provideRatingController, then rejects a null result. The constructor and
 * create() take the providers in the same order. Because each Provider is typed with a different
 * class, swapping two arguments fails to compile. Nothing is cached, so every get() queries all
 * eight providers again.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.rating.RatingController;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.rating.RatingItemRefresher;
import com.dordalix.sdk.rating.service.RatableService;
import com.dordalix.sdk.text2.TextSource;
import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class ProvideRatingControllerFactory implements Factory<RatingController> {
  private final SdkApplicationModule module;
  private final Provider<RatableService> ratingServiceProvider;
  private final Provider<RatingItemRefresher> refresherProvider;
  /**
   * Supplies the RatingDao passed third.
   */
  private final Provider<RatingDao> ratingSourceProvider;
  private final Provider<EventBus> eventBusProvider;
  /**
   * Supplies the DeviceInfo passed fifth to provideRatingController.
   */
  private final Provider<DeviceInfo> modelStoreProvider;
  private final Provider<Executor> executorProvider;
  /**
   * Supplies the TimeProvider passed seventh to the module.
   */
  private final Provider<TimeProvider> taskHelperProvider;
  /**
   * Supplies the TextSource passed eighth and last to the module.
   */
  private final Provider<TextSource> settingsStoreProvider;

  public ProvideRatingControllerFactory(SdkApplicationModule module,
      Provider<RatableService> ratingServiceProvider,
      Provider<RatingItemRefresher> refresherProvider,
      Provider<RatingDao> ratingSourceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeviceInfo> modelStoreProvider,
      Provider<Executor> executorProvider,
      Provider<TimeProvider> taskHelperProvider,
      Provider<TextSource> settingsStoreProvider) {
    // These asserts run only with assertions enabled. Without them a null provider is stored, and
    // the NullPointerException appears on the first get() instead.
    assert module != null;
    this.module = module;
    assert ratingServiceProvider != null;
    this.ratingServiceProvider = ratingServiceProvider;
    assert refresherProvider != null;
    this.refresherProvider = refresherProvider;
    assert ratingSourceProvider != null;
    this.ratingSourceProvider = ratingSourceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert modelStoreProvider != null;
    this.modelStoreProvider = modelStoreProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert taskHelperProvider != null;
    this.taskHelperProvider = taskHelperProvider;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public RatingController get() {  
    // Arguments are evaluated left to right. If, say, the third provider (RatingDao) throws, the
    // remaining five providers are never called and no controller is built.
    return Preconditions.checkNotNull(module.provideRatingController(ratingServiceProvider.get(), refresherProvider.get(), ratingSourceProvider.get(), eventBusProvider.get(), modelStoreProvider.get(), executorProvider.get(), taskHelperProvider.get(), settingsStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RatingController> create(SdkApplicationModule module,
      Provider<RatableService> ratingServiceProvider,
      Provider<RatingItemRefresher> refresherProvider,
      Provider<RatingDao> ratingSourceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeviceInfo> modelStoreProvider,
      Provider<Executor> executorProvider,
      Provider<TimeProvider> taskHelperProvider,
      Provider<TextSource> settingsStoreProvider) {  
    return new ProvideRatingControllerFactory(module, ratingServiceProvider, refresherProvider, ratingSourceProvider, eventBusProvider, modelStoreProvider, executorProvider, taskHelperProvider, settingsStoreProvider);
  }
}
