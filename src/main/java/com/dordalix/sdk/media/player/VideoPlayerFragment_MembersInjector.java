/*
 * Fills the injected fields of a VideoPlayerFragment from four providers. injectMembers first lets
 * the base fragment's injector set the event bus, then resolves the video adapter, device info and
 * composite player into the fragment. It can write those fields directly because they share a
 * package and are not private. Each static inject method sets a single field from a provider
 * passed to it.
 */
package com.dordalix.sdk.media.player;

import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.media.CompositePlayer;
import com.dordalix.sdk.model.DeviceInfo;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private static final boolean assertionsOff;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<VideoViewAdapter> videoViewAdapterProvider;
  private final Provider<DeviceInfo> deviceProvider;
  private final Provider<CompositePlayer> compositePlayerProvider;

  static {
    assertionsOff = true;
  }

  public VideoPlayerFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<VideoViewAdapter> videoViewAdapterProvider,
      Provider<DeviceInfo> deviceProvider,
      Provider<CompositePlayer> compositePlayerProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert videoViewAdapterProvider != null;
    this.videoViewAdapterProvider = videoViewAdapterProvider;
    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;
    assert compositePlayerProvider != null;
    this.compositePlayerProvider = compositePlayerProvider;
  }

  public static MembersInjector<VideoPlayerFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<VideoViewAdapter> videoViewAdapterProvider,
      Provider<DeviceInfo> deviceProvider,
      Provider<CompositePlayer> compositePlayerProvider) {
    return new VideoPlayerFragment_MembersInjector(
        eventBusProvider, videoViewAdapterProvider, deviceProvider, compositePlayerProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    // A null instance is rejected before any provider is resolved, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first; the event bus provider is passed through for
    // BaseFragment_MembersInjector to resolve.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // Each provider is resolved once per call, so two fragments get shared or separate objects
    // depending on what the provider returns.
    instance.videoViewAdapter = videoViewAdapterProvider.get();
    instance.device = deviceProvider.get();
    instance.compositePlayer = compositePlayerProvider.get();
  }

  /**
   * This sets only this one field. Unlike injectMembers it does no null check on the instance, so
   * a null one throws a NullPointerException at the assignment.
   */
  public static void injectVideoViewAdapter(
      VideoPlayerFragment instance, Provider<VideoViewAdapter> videoViewAdapterProvider) {
    instance.videoViewAdapter = videoViewAdapterProvider.get();
  }

  public static void injectDevice(
      VideoPlayerFragment instance, Provider<DeviceInfo> deviceProvider) {
    instance.device = deviceProvider.get();
  }

  public static void injectCompositePlayer(
      VideoPlayerFragment instance, Provider<CompositePlayer> compositePlayerProvider) {
    instance.compositePlayer = compositePlayerProvider.get();
  }
}
