/*
 * Supplies the ResourceQueue returned by SdkApplicationModule.provide_IMAGE_DECODER_QUEUE, asking
 * the module on each request.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.download.ResourceQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageDecoderQueueFactory implements Factory {
  private final SdkApplicationModule module;

  public ImageDecoderQueueFactory(SdkApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provide();
  }

  /**
   * This factory keeps no instance of its own, so whether callers share one queue depends on the
   * module method; a null result throws NullPointerException.
   */
  public ResourceQueue provide() {  
    return Preconditions.checkNotNull(module.provide_IMAGE_DECODER_QUEUE(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceQueue> create(SdkApplicationModule module) {  
    return new ImageDecoderQueueFactory(module);
  }
}
