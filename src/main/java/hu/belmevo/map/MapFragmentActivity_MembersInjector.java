/*
 * Dagger members injector for MapFragmentActivity. It holds one Provider per injected field, and
 * injectMembers asks each provider once and writes the result into the matching field. create is a
 * static factory that does the same as the constructor. Each static inject method sets a single
 * field from a provider it is given, so another injector can fill these fields without an instance
 * of this class. Those fields are package-private or protected, so this class has to stay in the
 * activity's package.
 */
package hu.belmevo.map;

import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.toast.ToastHelper;

import dagger.MembersInjector;

import hu.belmevo.feed.TracklogRecorder;
import hu.belmevo.group.GroupTravelController;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.poi.PoiHolderSource;

import javax.inject.Provider;

/**
 * Fills the fields MapFragmentActivity declares. The map activities' own injectors call the static
 * helpers for these fields before they set their own.
 */
public final class MapFragmentActivity_MembersInjector implements MembersInjector<MapFragmentActivity> {
  /**
   * Providers are stored rather than values, so each injected activity gets whatever the binding
   * returns at injection time, whether that is a new instance or a shared one.
   */
  private final Provider<MediaQueue> mediaQueueProvider;
  private final Provider<TracklogRecorder> tracklogRecorderProvider;
  private final Provider<Boolean> developerToolsEnabledProvider;
  private final Provider<ToastHelper> toastHelperProvider;
  private final Provider<PoiHolderSource> poiContextProvider;
  private final Provider<GroupTravelController> groupTravelControllerProvider;
  private final Provider<TravelerGroup> travelerGroupProvider;

  public MapFragmentActivity_MembersInjector(
      Provider<MediaQueue> mediaQueueProvider,
      Provider<TracklogRecorder> tracklogRecorderProvider,
      Provider<Boolean> developerToolsEnabledProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<PoiHolderSource> poiContextProvider,
      Provider<GroupTravelController> groupTravelControllerProvider,
      Provider<TravelerGroup> travelerGroupProvider) {
    // Assertions run only when they are enabled for the runtime. Without them, a null provider
    // shows up later as a NullPointerException when injectMembers calls it.
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
    assert tracklogRecorderProvider != null;
    this.tracklogRecorderProvider = tracklogRecorderProvider;
    assert developerToolsEnabledProvider != null;
    this.developerToolsEnabledProvider = developerToolsEnabledProvider;
    assert toastHelperProvider != null;
    this.toastHelperProvider = toastHelperProvider;
    assert poiContextProvider != null;
    this.poiContextProvider = poiContextProvider;
    assert groupTravelControllerProvider != null;
    this.groupTravelControllerProvider = groupTravelControllerProvider;
    assert travelerGroupProvider != null;
    this.travelerGroupProvider = travelerGroupProvider;
  }

  /**
   * Every argument has a different Provider type, so passing two of them in swapped order fails to
   * compile.
   */
  public static MembersInjector<MapFragmentActivity> create(
      Provider<MediaQueue> mediaQueueProvider,
      Provider<TracklogRecorder> tracklogRecorderProvider,
      Provider<Boolean> developerToolsEnabledProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<PoiHolderSource> poiContextProvider,
      Provider<GroupTravelController> groupTravelControllerProvider,
      Provider<TravelerGroup> travelerGroupProvider) {
    return new MapFragmentActivity_MembersInjector(mediaQueueProvider, tracklogRecorderProvider,
        developerToolsEnabledProvider, toastHelperProvider, poiContextProvider,
        groupTravelControllerProvider, travelerGroupProvider);
  }

  @Override
  public void injectMembers(MapFragmentActivity instance) {
    // Fails with a clear message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order, and each get() happens at its own line. A provider
    // that throws leaves the fields above it set and the ones below it untouched.
    instance.mediaQueue = mediaQueueProvider.get();
    instance.tracklogRecorder = tracklogRecorderProvider.get();
    // The Boolean is unboxed here, so a provider that returns null throws NullPointerException.
    instance.developerToolsEnabled = developerToolsEnabledProvider.get();
    instance.toastHelper = toastHelperProvider.get();
    instance.poiContext = poiContextProvider.get();
    instance.groupTravelController = groupTravelControllerProvider.get();
    instance.travelerGroup = travelerGroupProvider.get();
  }

  /**
   * Sets this one field and nothing else. TourMapFragment_MembersInjector calls
   * MapFragment_MembersInjector's helpers the same way to fill a superclass's fields one at a
   * time.
   */
  public static void injectMediaQueue(MapFragmentActivity instance,
      Provider<MediaQueue> mediaQueueProvider) {
    instance.mediaQueue = mediaQueueProvider.get();
  }

  public static void injectTracklogRecorder(MapFragmentActivity instance,
      Provider<TracklogRecorder> tracklogRecorderProvider) {
    instance.tracklogRecorder = tracklogRecorderProvider.get();
  }

  public static void injectDeveloperToolsEnabled(MapFragmentActivity instance,
      Provider<Boolean> developerToolsEnabledProvider) {
    // The same unboxing rule as in injectMembers applies: a null Boolean throws.
    instance.developerToolsEnabled = developerToolsEnabledProvider.get();
  }

  public static void injectToastHelper(MapFragmentActivity instance,
      Provider<ToastHelper> toastHelperProvider) {
    instance.toastHelper = toastHelperProvider.get();
  }

  public static void injectPoiContext(MapFragmentActivity instance,
      Provider<PoiHolderSource> poiContextProvider) {
    // poiContext is protected, so subclasses in other packages can read the value written here.
    instance.poiContext = poiContextProvider.get();
  }

  public static void injectGroupTravelController(MapFragmentActivity instance,
      Provider<GroupTravelController> groupTravelControllerProvider) {
    instance.groupTravelController = groupTravelControllerProvider.get();
  }

  public static void injectTravelerGroup(MapFragmentActivity instance,
      Provider<TravelerGroup> travelerGroupProvider) {
    instance.travelerGroup = travelerGroupProvider.get();
  }
}
