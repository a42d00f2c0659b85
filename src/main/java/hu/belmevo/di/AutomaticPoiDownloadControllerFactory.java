/*
 * Turns an InternalCityPreview into the AutomaticPoiDownloadController that consumers ask for, by
 * passing the provider's value to ApplicationModule.provideAutomaticPoiDownloadController. Both
 * values are fetched fresh on each get(), and this class stores only the module and the provider.
 */
package hu.belmevo.di;

import com.dordalix.sdk.city.AutomaticPoiDownloadController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.city.InternalCityPreview;

import javax.inject.Provider;

public final class AutomaticPoiDownloadControllerFactory
    implements Factory<AutomaticPoiDownloadController> {
  private final ApplicationModule module;
  private final Provider<InternalCityPreview> internalCityPreviewProvider;

  public AutomaticPoiDownloadControllerFactory(
      ApplicationModule module, Provider<InternalCityPreview> internalCityPreviewProvider) {
    assert module != null;
    this.module = module;
    assert internalCityPreviewProvider != null;
    this.internalCityPreviewProvider = internalCityPreviewProvider;
  }

  @Override
  public AutomaticPoiDownloadController get() {
    return provideAutomaticPoiDownloadController();
  }

  public AutomaticPoiDownloadController provideAutomaticPoiDownloadController() {
    // The preview is requested before the module method runs, so a failure inside the preview
    // provider propagates from here rather than from the module. A null return ends in
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideAutomaticPoiDownloadController(internalCityPreviewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutomaticPoiDownloadController> create(
      ApplicationModule module, Provider<InternalCityPreview> internalCityPreviewProvider) {
    return new AutomaticPoiDownloadControllerFactory(module, internalCityPreviewProvider);
  }
}
