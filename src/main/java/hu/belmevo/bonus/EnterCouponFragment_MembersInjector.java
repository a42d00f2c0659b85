/*
 * Fills the injected fields of an EnterCouponFragment from seven providers. The EventBus field
 * belongs to the base fragment and is set through BaseFragment_MembersInjector. The other six are
 * assigned directly, which works because those fields have no private modifier. The constructor
 * and create only store the providers; injectMembers calls get on each provider once per fragment.
 * The static inject methods set one field each, for callers that need a single field.
 */
package hu.belmevo.bonus;

import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.view.inputmethod.InputMethodManager;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.remote.TestTourImporter;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.coupon.CouponValidationController;

import javax.inject.Provider;

public final class EnterCouponFragment_MembersInjector
    implements MembersInjector<EnterCouponFragment> {
  private static final boolean assertionsDisabled =
      !EnterCouponFragment_MembersInjector.class.desiredAssertionStatus();
  private final Provider<EventBus> eventBusProvider;
  private final Provider<BundleDao> daoBundleProvider;
  private final Provider<TestTourImporter> testTourImporterProvider;
  private final Provider<CouponValidationController>
      couponValidationControllerProvider;
  private final Provider<InputMethodManager> inputMethodManagerProvider;
  private final Provider<ConnectivityManager> connectivityManagerProvider;
  private final Provider<Typeface> condensedBoldProvider;

  public EnterCouponFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<BundleDao> daoBundleProvider,
      Provider<TestTourImporter> testTourImporterProvider,
      Provider<CouponValidationController> couponValidationControllerProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Typeface> condensedBoldProvider) {  
    // Null providers are rejected only when assertions are enabled. Without them, a null provider
    // fails later with a NullPointerException inside injectMembers.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert daoBundleProvider != null;
    this.daoBundleProvider = daoBundleProvider;
    assert testTourImporterProvider != null;
    this.testTourImporterProvider = testTourImporterProvider;
    assert couponValidationControllerProvider != null;
    this.couponValidationControllerProvider = couponValidationControllerProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert condensedBoldProvider != null;
    this.condensedBoldProvider = condensedBoldProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<EnterCouponFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<BundleDao> daoBundleProvider,
      Provider<TestTourImporter> testTourImporterProvider,
      Provider<CouponValidationController> couponValidationControllerProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Typeface> condensedBoldProvider) {  
    return new EnterCouponFragment_MembersInjector(
        eventBusProvider, daoBundleProvider, testTourImporterProvider,
        couponValidationControllerProvider, inputMethodManagerProvider,
        connectivityManagerProvider, condensedBoldProvider);
  }

  @Override
  public void injectMembers(EnterCouponFragment instance) {  
    // A null fragment is rejected up front with an explicit message instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is filled first, through its own injector, before the fields declared
    // in EnterCouponFragment.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.daoBundle = daoBundleProvider.get();
    instance.testTourImporter = testTourImporterProvider.get();
    instance.couponValidationController = couponValidationControllerProvider.get();
    instance.inputMethodManager = inputMethodManagerProvider.get();
    instance.connectivityManager = connectivityManagerProvider.get();
    instance.condensedBold = condensedBoldProvider.get();
  }

  /**
   * Each static helper resolves its provider once and writes only its own field, leaving the other
   * fields untouched.
   */
  public static void injectDaoBundle(EnterCouponFragment instance,
      Provider<BundleDao> daoBundleProvider) {
    instance.daoBundle = daoBundleProvider.get();
  }

  public static void injectTestTourImporter(EnterCouponFragment instance,
      Provider<TestTourImporter> testTourImporterProvider) {
    instance.testTourImporter = testTourImporterProvider.get();
  }

  public static void injectCouponValidationController(EnterCouponFragment instance,
      Provider<CouponValidationController> couponValidationControllerProvider) {
    instance.couponValidationController = couponValidationControllerProvider.get();
  }

  public static void injectInputMethodManager(EnterCouponFragment instance,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    instance.inputMethodManager = inputMethodManagerProvider.get();
  }

  public static void injectConnectivityManager(EnterCouponFragment instance,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    instance.connectivityManager = connectivityManagerProvider.get();
  }

  public static void injectCondensedBold(EnterCouponFragment instance,
      Provider<Typeface> condensedBoldProvider) {
    instance.condensedBold = condensedBoldProvider.get();
  }
}
