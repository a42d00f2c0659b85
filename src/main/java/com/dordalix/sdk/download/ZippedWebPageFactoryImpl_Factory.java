/*
 * Dagger factory that builds a new ZippedWebPageFactoryImpl on every get call. It asks each of its
 * five providers for a value at that time. The static create wraps providers in such a factory,
 * while newZippedWebPageFactoryImpl builds an instance directly from values already resolved.
 */
package com.dordalix.sdk.download;

import android.content.SharedPreferences;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.file.FileSystem;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ZippedWebPageFactoryImpl_Factory implements Factory<ZippedWebPageFactoryImpl> {
   private final Provider<FileSystem> fileProvider;
   private final Provider<DownloadFactory> downloadFactoryProvider;
   private final Provider<BundleDao> bundleDaoProvider;
   private final Provider<SharedPreferences> preferencesProvider;
   private final Provider<String> nameProvider;

   public ZippedWebPageFactoryImpl_Factory(Provider<FileSystem> fileProvider, Provider<DownloadFactory> downloadFactoryProvider,
         Provider<BundleDao> bundleDaoProvider, Provider<SharedPreferences> preferencesProvider, Provider<String> nameProvider) {
      // These checks run only when the JVM has assertions enabled; otherwise a null provider is
      // stored and fails only when get calls it.
      assert fileProvider != null;

      this.fileProvider = fileProvider;
      assert downloadFactoryProvider != null;

      this.downloadFactoryProvider = downloadFactoryProvider;
      assert bundleDaoProvider != null;

      this.bundleDaoProvider = bundleDaoProvider;
      assert preferencesProvider != null;

      this.preferencesProvider = preferencesProvider;
      assert nameProvider != null;

      this.nameProvider = nameProvider;
   }

   @Override
   public ZippedWebPageFactoryImpl get() {
      // The argument order must match the ZippedWebPageFactoryImpl constructor: file system,
      // download factory, bundle DAO, preferences, name.
      return new ZippedWebPageFactoryImpl(this.fileProvider.get(), this.downloadFactoryProvider.get(), this.bundleDaoProvider.get(), this.preferencesProvider.get(), this.nameProvider.get());
   }

   public static Factory<ZippedWebPageFactoryImpl> create(Provider<FileSystem> fileProvider, Provider<DownloadFactory> downloadFactoryProvider,
         Provider<BundleDao> bundleDaoProvider, Provider<SharedPreferences> preferencesProvider, Provider<String> nameProvider) {
      // Same as the constructor, but typed as Factory so callers do not depend on this class.
      return new ZippedWebPageFactoryImpl_Factory(fileProvider, downloadFactoryProvider, bundleDaoProvider, preferencesProvider, nameProvider);
   }

   public static ZippedWebPageFactoryImpl newZippedWebPageFactoryImpl(FileSystem fileSystem, DownloadFactory downloadFactory, BundleDao bundleDao, SharedPreferences preferences, String name) {
      return new ZippedWebPageFactoryImpl(fileSystem, downloadFactory, bundleDao, preferences, name);
   }
}
