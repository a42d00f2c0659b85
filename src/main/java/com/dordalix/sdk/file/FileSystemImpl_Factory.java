/*
 * Supplies FileSystemImpl instances from a Context provider and four File providers for the
 * package, cache, factory and media directories. get() asks every provider for a value and calls
 * the constructor. newFileSystemImpl does the same with direct arguments.
 */
package com.dordalix.sdk.file;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class FileSystemImpl_Factory implements Factory<FileSystemImpl> {
    private final Provider<Context> contextProvider;
    /**
     * All four path providers share the type Provider<File>, so only their argument order tells
     * them apart; swapping two would hand the wrong directory to FileSystemImpl without any error.
     */
    private final Provider<File> packagePathProvider;
    private final Provider<File> cachePathProvider;
    private final Provider<File> factoryPathProvider;
    private final Provider<File> fbMediaPathProvider;
    private static final boolean assertionsDisabled;

    static {
        // Because this flag is true, every null check below is skipped, so a null provider is
        // accepted and fails only when get() calls it.
        assertionsDisabled = true;
    }
    public FileSystemImpl_Factory(Provider<Context> contextProvider, Provider<File> packagePathProvider, Provider<File> cachePathProvider, Provider<File> factoryPathProvider, Provider<File> fbMediaPathProvider) {
        if (!assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
        if (!assertionsDisabled && packagePathProvider == null) {
            throw new AssertionError();
        }
        this.packagePathProvider = packagePathProvider;
        if (!assertionsDisabled && cachePathProvider == null) {
            throw new AssertionError();
        }
        this.cachePathProvider = cachePathProvider;
        if (!assertionsDisabled && factoryPathProvider == null) {
            throw new AssertionError();
        }
        this.factoryPathProvider = factoryPathProvider;
        if (!assertionsDisabled && fbMediaPathProvider == null) {
            throw new AssertionError();
        }
        this.fbMediaPathProvider = fbMediaPathProvider;
    }

    @Override
    public FileSystemImpl get() {
        // Arguments follow the constructor order of package, cache, factory and media, and each
        // call creates a new instance.
        return new FileSystemImpl(contextProvider.get(), packagePathProvider.get(), cachePathProvider.get(), factoryPathProvider.get(), fbMediaPathProvider.get());
    }

    public static Factory<FileSystemImpl> create(Provider<Context> contextProvider, Provider<File> packagePathProvider, Provider<File> cachePathProvider, Provider<File> factoryPathProvider, Provider<File> fbMediaPathProvider) {
        return new FileSystemImpl_Factory(contextProvider, packagePathProvider, cachePathProvider, factoryPathProvider, fbMediaPathProvider);
    }

    /**
     * Skips the providers, for callers that already hold the values.
     */
    public static FileSystemImpl newFileSystemImpl(Context context, File packageDir, File cacheDir, File factoryDir, File fbMediaDir) {
        return new FileSystemImpl(context, packageDir, cacheDir, factoryDir, fbMediaDir);
    }
}
