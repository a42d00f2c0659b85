/*
 * Creates Scout objects from nine providers, one per constructor argument. get() asks every
 * provider and builds a new Scout on each call, keeping no instance of its own. Since Scout's
 * constructor registers with the event bus and posts its initialization task, each call starts
 * that work again. newScout builds one directly from plain values without providers.
 */
package hu.belmevo.map.skobbler;

import android.app.Application;
import android.os.Handler;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.file.FileSystem;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class Scout_Factory implements Factory<Scout> {
  private final Provider<Application> applicationProvider;
  private final Provider<File> rootPathProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Condition> networkRestrictionProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<ScheduledExecutorService> executorProvider;
  private final Provider<FileSystem> fileManagerProvider;
  private final Provider<ObjectMapper> mapperProvider;
  /**
   * Unboxed to int when get() passes it on, so a provider returning null makes get() throw
   * NullPointerException.
   */
  private final Provider<Integer> appVersionCodeProvider;

  /**
   * Null asserts take effect only with assertions enabled; without them a null provider is kept
   * and get() throws NullPointerException when it reaches that provider.
   */
  public Scout_Factory(
      Provider<Application> applicationProvider,
      Provider<File> rootPathProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Condition> networkRestrictionProvider,
      Provider<Handler> handlerProvider,
      Provider<ScheduledExecutorService> executorProvider,
      Provider<FileSystem> fileManagerProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Integer> appVersionCodeProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert rootPathProvider != null;
    this.rootPathProvider = rootPathProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert networkRestrictionProvider != null;
    this.networkRestrictionProvider = networkRestrictionProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert appVersionCodeProvider != null;
    this.appVersionCodeProvider = appVersionCodeProvider;
  }

  /**
   * Providers are asked in constructor-parameter order, and if one throws, no Scout is built.
   */
  @Override
  public Scout get() {
    return new Scout(
        applicationProvider.get(),
        rootPathProvider.get(),
        eventBusProvider.get(),
        networkRestrictionProvider.get(),
        handlerProvider.get(),
        executorProvider.get(),
        fileManagerProvider.get(),
        mapperProvider.get(),
        appVersionCodeProvider.get());
  }

  /**
   * Same as calling the constructor, returned as the Factory interface.
   */
  public static Factory<Scout> create(
      Provider<Application> applicationProvider,
      Provider<File> rootPathProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Condition> networkRestrictionProvider,
      Provider<Handler> handlerProvider,
      Provider<ScheduledExecutorService> executorProvider,
      Provider<FileSystem> fileManagerProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Integer> appVersionCodeProvider) {
    return new Scout_Factory(
        applicationProvider,
        rootPathProvider,
        eventBusProvider,
        networkRestrictionProvider,
        handlerProvider,
        executorProvider,
        fileManagerProvider,
        mapperProvider,
        appVersionCodeProvider);
  }

  /**
   * Skips the providers entirely; the caller passes already-resolved values and gets a new Scout.
   */
  public static Scout newScout(
      Application application,
      File rootPath,
      EventBus eventBus,
      Condition networkRestriction,
      Handler handler,
      ScheduledExecutorService executor,
      FileSystem fileManager,
      ObjectMapper mapper,
      int appVersionCode) {
    return new Scout(application, rootPath, eventBus, networkRestriction, handler, executor,
        fileManager, mapper, appVersionCode);
  }
}
