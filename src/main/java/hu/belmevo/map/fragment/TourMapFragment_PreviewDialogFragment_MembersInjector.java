/*
 * Fills four fields of a TourMapFragment.PreviewDialogFragment from Dagger providers. The
 * providers are given once, through create or the constructor, and kept. Each injectMembers call
 * then asks every provider for a value and writes it straight into the dialog's field, so whether
 * the dialog gets a shared or a fresh object depends on the provider's binding. The direct writes
 * require those fields to be visible to this package.
 */
package hu.belmevo.map.fragment;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.text.PriceFormat;
import com.dordalix.sdk.tour.model.TourSelection;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the selected tour, the bundle DAO, the purchase listener and the price format into the
 * tour preview dialog.
 */
public final class TourMapFragment_PreviewDialogFragment_MembersInjector implements MembersInjector<TourMapFragment.PreviewDialogFragment> {
  private final Provider<TourSelection> selectedTourProvider;
  private final Provider<BundleDao> daoBundleProvider;
  private final Provider<BundleListener> purchaseControllerProvider;
  private final Provider<PriceFormat> priceFormatProvider;

  public TourMapFragment_PreviewDialogFragment_MembersInjector(Provider<TourSelection> selectedTourProvider, Provider<BundleDao> daoBundleProvider, Provider<BundleListener> purchaseControllerProvider, Provider<PriceFormat> priceFormatProvider) {
    // These asserts run only when Java assertions are enabled. With them off, a null provider is
    // stored anyway and fails later, with a NullPointerException at its get call in injectMembers.
    assert selectedTourProvider != null;
    this.selectedTourProvider = selectedTourProvider;
    assert daoBundleProvider != null;
    this.daoBundleProvider = daoBundleProvider;
    assert purchaseControllerProvider != null;
    this.purchaseControllerProvider = purchaseControllerProvider;
    assert priceFormatProvider != null;
    this.priceFormatProvider = priceFormatProvider;
  }

  public static MembersInjector<TourMapFragment.PreviewDialogFragment> create(Provider<TourSelection> selectedTourProvider, Provider<BundleDao> daoBundleProvider, Provider<BundleListener> purchaseControllerProvider, Provider<PriceFormat> priceFormatProvider) {
    return new TourMapFragment_PreviewDialogFragment_MembersInjector(selectedTourProvider, daoBundleProvider, purchaseControllerProvider, priceFormatProvider);
  }

  @Override
  public void injectMembers(TourMapFragment.PreviewDialogFragment instance) {
    // A null dialog is refused before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.selectedTour = selectedTourProvider.get();
    instance.daoBundle = daoBundleProvider.get();
    instance.purchaseController = purchaseControllerProvider.get();
    instance.priceFormat = priceFormatProvider.get();
  }
}
