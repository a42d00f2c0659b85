/*
 * Builds RemoteServiceImpl for dependency injection with Dagger. It holds one Provider for each
 * constructor argument plus a MembersInjector. Each get() call pulls a value from every provider,
 * constructs the service, and then runs member injection on the new object. get() itself does not
 * cache, so whether one instance is shared depends on how this factory is used. The non-null
 * checks on the providers are assert statements, which run only when assertions are enabled.
 */
package hu.belmevo.remote;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.remote.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * There is one provider per RemoteServiceImpl constructor parameter, in the same order. The
 * MembersInjector is applied after construction.
 */
public final class RemoteServiceImpl_Factory implements Factory<RemoteServiceImpl> {
  private final MembersInjector<RemoteServiceImpl> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DeviceInfo> modelProvider;
  private final Provider<SettingsStore> sdkProvider;
  private final Provider<RestClient> remoteProvider;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<String> shopIdProvider;
  private final Provider<String> appVersionUrlProvider;
  private final Provider<String> feedApiUrlProvider;
  private final Provider<String> shopApiUrlProvider;
  private final Provider<String> forcedBundleUrlProvider;
  private final Provider<String> i18nFolderUrlProvider;
  private final Provider<Integer> versionCodeProvider;
  private final Provider<String> partnerIdProvider;
  private final Provider<RatingDao> ratingProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Condition> internetAvailableProvider;

  /**
   * Each assert runs only with assertions enabled. Without them, a null provider surfaces later as
   * a NullPointerException inside get().
   */
  public RemoteServiceImpl_Factory(MembersInjector<RemoteServiceImpl> membersInjector, Provider<Context> contextProvider, Provider<DeviceInfo> modelProvider, Provider<SettingsStore> sdkProvider, Provider<RestClient> remoteProvider, Provider<ObjectMapper> objectMapperProvider, Provider<String> shopIdProvider, Provider<String> appVersionUrlProvider, Provider<String> feedApiUrlProvider, Provider<String> shopApiUrlProvider, Provider<String> forcedBundleUrlProvider, Provider<String> i18nFolderUrlProvider, Provider<Integer> versionCodeProvider, Provider<String> partnerIdProvider, Provider<RatingDao> ratingProvider, Provider<EventBus> eventBusProvider, Provider<Condition> internetAvailableProvider) {    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert sdkProvider != null;
    this.sdkProvider = sdkProvider;
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert shopIdProvider != null;
    this.shopIdProvider = shopIdProvider;
    assert appVersionUrlProvider != null;
    this.appVersionUrlProvider = appVersionUrlProvider;
    assert feedApiUrlProvider != null;
    this.feedApiUrlProvider = feedApiUrlProvider;
    assert shopApiUrlProvider != null;
    this.shopApiUrlProvider = shopApiUrlProvider;
    assert forcedBundleUrlProvider != null;
    this.forcedBundleUrlProvider = forcedBundleUrlProvider;
    assert i18nFolderUrlProvider != null;
    this.i18nFolderUrlProvider = i18nFolderUrlProvider;
    assert versionCodeProvider != null;
    this.versionCodeProvider = versionCodeProvider;
    assert partnerIdProvider != null;
    this.partnerIdProvider = partnerIdProvider;
    assert ratingProvider != null;
    this.ratingProvider = ratingProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert internetAvailableProvider != null;
    this.internetAvailableProvider = internetAvailableProvider;
  }

  @Override
  public RemoteServiceImpl get() {  
    // The arguments are matched by position. Several are String, so swapping, for example,
    // shopApiUrlProvider and feedApiUrlProvider would still compile but would send requests to the
    // wrong base URL. The Integer from versionCodeProvider is unboxed to int.
    return MembersInjectors.injectMembers(
        membersInjector, 
        new RemoteServiceImpl(
          contextProvider.get(), 
          modelProvider.get(), 
          sdkProvider.get(), 
          remoteProvider.get(), 
          objectMapperProvider.get(), 
          shopIdProvider.get(), 
          appVersionUrlProvider.get(), 
          feedApiUrlProvider.get(), 
          shopApiUrlProvider.get(), 
          forcedBundleUrlProvider.get(), 
          i18nFolderUrlProvider.get(), 
          versionCodeProvider.get(), 
          partnerIdProvider.get(), 
          ratingProvider.get(), 
          eventBusProvider.get(), 
          internetAvailableProvider.get()));
  }

  /**
   * Does the same as the constructor but returns the Factory interface type.
   */
  public static Factory<RemoteServiceImpl> create(MembersInjector<RemoteServiceImpl> membersInjector, Provider<Context> contextProvider, Provider<DeviceInfo> modelProvider, Provider<SettingsStore> sdkProvider, Provider<RestClient> remoteProvider, Provider<ObjectMapper> objectMapperProvider, Provider<String> shopIdProvider, Provider<String> appVersionUrlProvider, Provider<String> feedApiUrlProvider, Provider<String> shopApiUrlProvider, Provider<String> forcedBundleUrlProvider, Provider<String> i18nFolderUrlProvider, Provider<Integer> versionCodeProvider, Provider<String> partnerIdProvider, Provider<RatingDao> ratingProvider, Provider<EventBus> eventBusProvider, Provider<Condition> internetAvailableProvider) {  
    return new RemoteServiceImpl_Factory(membersInjector, contextProvider, modelProvider, sdkProvider, remoteProvider, objectMapperProvider, shopIdProvider, appVersionUrlProvider, feedApiUrlProvider, shopApiUrlProvider, forcedBundleUrlProvider, i18nFolderUrlProvider, versionCodeProvider, partnerIdProvider, ratingProvider, eventBusProvider, internetAvailableProvider);
  }
}
