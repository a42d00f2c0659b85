/*
 * Supplies ResourceFactoryImpl instances from fifteen Providers, one per constructor parameter.
 * The constructor only stores the providers. get() asks every provider for a value on each call
 * and passes the values positionally to a new ResourceFactoryImpl, so each call repeats that
 * constructor's directory creation and state check. create wraps a set of providers in a factory,
 * and newResourceFactoryImpl builds directly from plain values.
 */
package com.dordalix.sdk.resource;

import com.dordalix.sdk.file.FileSystem;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class ResourceFactoryImpl_Factory implements Factory<ResourceFactoryImpl> {
  /**
   * One provider per constructor parameter, in the same order; the eight String providers share
   * one type and the six File providers another, so a swap still compiles yet sends a url or
   * folder to the wrong slot.
   */
  private final Provider<FileSystem> fileHelperProvider;
  private final Provider<File> factoryPathProvider;
  private final Provider<File> feedMediaPathProvider;
  private final Provider<File> fbMediaPathProvider;
  private final Provider<File> cityCardsPathProvider;
  private final Provider<File> factoryThumbsPathProvider;
  private final Provider<File> feedThumbsPathProvider;
  private final Provider<String> feedImageUrlProvider;
  private final Provider<String> feedThumbnailUrlProvider;
  private final Provider<String> cityCardUrlProvider;
  private final Provider<String> staticIconUrlProvider;
  private final Provider<String> staticThumbnailUrlProvider;
  private final Provider<String> staticAudioUrlProvider;
  private final Provider<String> staticVideoUrlProvider;
  private final Provider<String> staticImageUrlProvider;

  public ResourceFactoryImpl_Factory(Provider<FileSystem> fileHelperProvider, Provider<File> factoryPathProvider, Provider<File> feedMediaPathProvider, Provider<File> fbMediaPathProvider, Provider<File> cityCardsPathProvider, Provider<File> factoryThumbsPathProvider, Provider<File> feedThumbsPathProvider, Provider<String> feedImageUrlProvider, Provider<String> feedThumbnailUrlProvider, Provider<String> cityCardUrlProvider, Provider<String> staticIconUrlProvider, Provider<String> staticThumbnailUrlProvider, Provider<String> staticAudioUrlProvider, Provider<String> staticVideoUrlProvider, Provider<String> staticImageUrlProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with NullPointerException in get().
    assert fileHelperProvider != null;
    this.fileHelperProvider = fileHelperProvider;
    assert factoryPathProvider != null;
    this.factoryPathProvider = factoryPathProvider;
    assert feedMediaPathProvider != null;
    this.feedMediaPathProvider = feedMediaPathProvider;
    assert fbMediaPathProvider != null;
    this.fbMediaPathProvider = fbMediaPathProvider;
    assert cityCardsPathProvider != null;
    this.cityCardsPathProvider = cityCardsPathProvider;
    assert factoryThumbsPathProvider != null;
    this.factoryThumbsPathProvider = factoryThumbsPathProvider;
    assert feedThumbsPathProvider != null;
    this.feedThumbsPathProvider = feedThumbsPathProvider;
    assert feedImageUrlProvider != null;
    this.feedImageUrlProvider = feedImageUrlProvider;
    assert feedThumbnailUrlProvider != null;
    this.feedThumbnailUrlProvider = feedThumbnailUrlProvider;
    assert cityCardUrlProvider != null;
    this.cityCardUrlProvider = cityCardUrlProvider;
    assert staticIconUrlProvider != null;
    this.staticIconUrlProvider = staticIconUrlProvider;
    assert staticThumbnailUrlProvider != null;
    this.staticThumbnailUrlProvider = staticThumbnailUrlProvider;
    assert staticAudioUrlProvider != null;
    this.staticAudioUrlProvider = staticAudioUrlProvider;
    assert staticVideoUrlProvider != null;
    this.staticVideoUrlProvider = staticVideoUrlProvider;
    assert staticImageUrlProvider != null;
    this.staticImageUrlProvider = staticImageUrlProvider;
  }

  @Override
  public ResourceFactoryImpl get() {  
    // Every provider is read afresh and a new instance built; this method does not cache the
    // result, despite the Singleton annotation on the built class.
    return new ResourceFactoryImpl(fileHelperProvider.get(), factoryPathProvider.get(), feedMediaPathProvider.get(), fbMediaPathProvider.get(), cityCardsPathProvider.get(), factoryThumbsPathProvider.get(), feedThumbsPathProvider.get(), feedImageUrlProvider.get(), feedThumbnailUrlProvider.get(), cityCardUrlProvider.get(), staticIconUrlProvider.get(), staticThumbnailUrlProvider.get(), staticAudioUrlProvider.get(), staticVideoUrlProvider.get(), staticImageUrlProvider.get());
  }

  /**
   * Static entry point returning a factory over the given providers; it adds nothing beyond the
   * constructor.
   */
  public static Factory<ResourceFactoryImpl> create(Provider<FileSystem> fileHelperProvider, Provider<File> factoryPathProvider, Provider<File> feedMediaPathProvider, Provider<File> fbMediaPathProvider, Provider<File> cityCardsPathProvider, Provider<File> factoryThumbsPathProvider, Provider<File> feedThumbsPathProvider, Provider<String> feedImageUrlProvider, Provider<String> feedThumbnailUrlProvider, Provider<String> cityCardUrlProvider, Provider<String> staticIconUrlProvider, Provider<String> staticThumbnailUrlProvider, Provider<String> staticAudioUrlProvider, Provider<String> staticVideoUrlProvider, Provider<String> staticImageUrlProvider) {  
    return new ResourceFactoryImpl_Factory(fileHelperProvider, factoryPathProvider, feedMediaPathProvider, fbMediaPathProvider, cityCardsPathProvider, factoryThumbsPathProvider, feedThumbsPathProvider, feedImageUrlProvider, feedThumbnailUrlProvider, cityCardUrlProvider, staticIconUrlProvider, staticThumbnailUrlProvider, staticAudioUrlProvider, staticVideoUrlProvider, staticImageUrlProvider);
  }

  /**
   * Builds an instance from ready values without providers or null assertions; the
   * ResourceFactoryImpl constructor still creates the directories and runs its state check.
   */
  public static ResourceFactoryImpl newResourceFactoryImpl(FileSystem fileHelper, File factoryPath, File feedMediaPath, File fbMediaPath, File cityCardsPath, File factoryThumbnailsPath, File feedThumbnailsPath, String feedImageUrl, String feedThumbnailUrl, String cityCardUrl, String staticIconUrl, String staticThumbnailUrl, String staticAudioUrl, String staticVideoUrl, String staticImageUrl) {
    return new ResourceFactoryImpl(fileHelper, factoryPath, feedMediaPath, fbMediaPath, cityCardsPath, factoryThumbnailsPath, feedThumbnailsPath, feedImageUrl, feedThumbnailUrl, cityCardUrl, staticIconUrl, staticThumbnailUrl, staticAudioUrl, staticVideoUrl, staticImageUrl);
  }
}
