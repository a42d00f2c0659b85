package hu.belmevo.di;

import android.content.Context;
import com.dordalix.sdk.di.AndroidModule;
import com.dordalix.sdk.location.InitialLocationProvider;
import com.dordalix.sdk.location.LocationRegistration;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import hu.belmevo.NearbyDevicesActivity;
import hu.belmevo.analytics.AnalyticsScheduler;
import hu.belmevo.apploader.StartupCommandChooser;
import hu.belmevo.apploader.states.CouponValidationStateHelper;
import hu.belmevo.apprate.AppRatingDialog;
import hu.belmevo.bundle.controller.StartBundleRoamingControllerImpl;
import hu.belmevo.creditcard.view.SpinnerLikeButton;
import hu.belmevo.feed.ActiveFeedItemHolderImpl;
import hu.belmevo.feed.FeedControllerImpl;
import hu.belmevo.feed.FeedItemExporter;
import hu.belmevo.feed.activity.ExperienceActivity;
import hu.belmevo.feed.dao.DaoActiveFeedItem;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsync;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsyncProvider;
import hu.belmevo.feed.dao.DaoActiveFeedItemImpl;
import hu.belmevo.feed.dao.DaoTracklogImpl;
import hu.belmevo.foursquare.fragment.ExtendedVenueFragment;
import hu.belmevo.foursquare.fragment.VenueFragment;
import hu.belmevo.fragment.dialogs.AllowDataRoamingDialog;
import hu.belmevo.fragment.dialogs.BundleInvitationDialog;
import hu.belmevo.fragment.dialogs.BuyDialog;
import hu.belmevo.fragment.dialogs.CityBuyDialog;
import hu.belmevo.fragment.dialogs.CloseTrackDialog;
import hu.belmevo.fragment.dialogs.DeleteFeedItemDialog;
import hu.belmevo.fragment.dialogs.ExitDialog;
import hu.belmevo.fragment.dialogs.FinishingErrorAlertDialog;
import hu.belmevo.fragment.dialogs.GainedBonusBundleDialog;
import hu.belmevo.fragment.dialogs.InstallDefaultBelmeVoDialog;
import hu.belmevo.fragment.dialogs.JoinTourDialog;
import hu.belmevo.fragment.dialogs.LanguageDialog;
import hu.belmevo.fragment.dialogs.NonDismissConfirmationDialogFragment;
import hu.belmevo.fragment.dialogs.OperatorMismatchDialog;
import hu.belmevo.fragment.dialogs.PaymentMethodSelectionDialog;
import hu.belmevo.fragment.dialogs.QuitTourDialog;
import hu.belmevo.fragment.dialogs.ResetCompleteAlertDialog;
import hu.belmevo.fragment.dialogs.ResetConfirmDialog;
import hu.belmevo.fragment.dialogs.UnknownSourcesDialog;
import hu.belmevo.group.dialog.ConfirmQuitGroupDialog;
import hu.belmevo.group.dialog.DisconnectedFromGroupDialog;
import hu.belmevo.log.EventLogger;
import hu.belmevo.log.flurry.FlurrySessionApi;
import hu.belmevo.log.flurry.FlurrySessionProxy;
import hu.belmevo.map.fragment.SinglePoiMapFragment;
import hu.belmevo.map.fragment.TourMapFragment;
import hu.belmevo.map.skobbler.SKMapView;
import hu.belmevo.map.skobbler.SinglePoiMapView;
import hu.belmevo.map.skobbler.SkTourMapView;
import hu.belmevo.map.skobbler.navi.StartExternalNavigationDialog;
import hu.belmevo.poi.SkPoiHighlightView;
import hu.belmevo.poi.view.PoiTape;
import hu.belmevo.purchase.bonus.BonusPurchaseController;
import hu.belmevo.purchase.google.IabConflictDialog;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.storage.UnmountedExtStorageDialog;
import hu.belmevo.tickets.viator.HotelPickupActivity;
import hu.belmevo.tickets.viator.ProductsFragment;
import hu.belmevo.tour.controller.RestartTourDialog;
import hu.belmevo.tour.controller.StartTourControllerImpl;
import hu.belmevo.upgrade.UpgradeConfirmDialog;
import hu.belmevo.view.PriceButton;
import hu.belmevo.view.hint.RoamingHintView;
import javax.inject.Provider;

/**
 * Application-wide component; instances are made only through Builder.build(), which enforces the
 * required modules.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
  private Provider<Context> context;

  private Provider<RemoteService> remoteClientPrimary;

  private Provider<FeedControllerImpl> feedController;

  private Provider<FeedItemExporter> feedProvider;

  private Provider<DaoActiveFeedItemImpl> daoActiveFeedItemImpl;

  /**
   * Interface-typed binding that sits next to the concrete daoActiveFeedItemImpl provider, so
   * callers asking for DaoActiveFeedItem and for the implementation are served by separate
   * providers.
   */
  private Provider<DaoActiveFeedItem> activeFeedItemDao;

  private Provider<DaoActiveFeedItemAsyncProvider> daoActiveFeedItemAsyncProvider;

  /**
   * The async DAO is supplied through daoActiveFeedItemAsyncProvider, so it depends on that
   * provider being set first.
   */
  private Provider<DaoActiveFeedItemAsync> daoActiveFeedItemAsync;

  private Provider<ActiveFeedItemHolderImpl> activeFeedItemHolder;

  private Provider<DaoTracklogImpl> tracklogDao;

  private Provider<FlurrySessionApi> flurryAdapter;

  /**
   * Configuration string passed to the Flurry session objects through a provider, so it is read
   * when those objects are built.
   */
  private Provider<String> flurryApiKey;

  private Provider<FlurrySessionProxy> flurrySessionProxy;

  private Provider<EventLogger> analyticsLogger;

  private Provider<AnalyticsScheduler> analyticsScheduler;

  /**
   * Configuration string for analytics, supplied through a provider like the other bindings.
   */
  private Provider<String> analyticsApiKey;

  private Provider<LocationRegistration> locationCallbackProvider;

  private Provider<InitialLocationProvider> initialLocationProvider;

  /**
   * Activity-scoped subcomponent. Each inject method forwards to a per-type MembersInjector held
   * in a field, or to a no-op injector for types that have no injected members; the two getters
   * fetch a new or scoped controller from their provider on each call.
   */
  private final class ActivityComponentImpl implements RootActivitySubcomponent {
    private Provider<StartBundleRoamingControllerImpl> startBundleRoamingController;

    private Provider<StartTourControllerImpl> startTourController;

    private MembersInjector<SinglePoiMapFragment> singlePoiMapFragmentInjector;

    private MembersInjector<ProductsFragment> productsFragmentInjector;

    private MembersInjector<VenueFragment> venueFragmentInjector;

    private MembersInjector<ExtendedVenueFragment> extendedVenueFragmentInjector;

    private MembersInjector<IabConflictDialog> iabConflictDialogInjector;

    private MembersInjector<StartupCommandChooser> startupCommandChooserInjector;

    private MembersInjector<AllowDataRoamingDialog> allowDataRoamingDialogInjector;

    private MembersInjector<AppRatingDialog> appRatingDialogInjector;

    private MembersInjector<BuyDialog> buyDialogInjector;

    private MembersInjector<PoiTape> poiTapeInjector;

    private MembersInjector<SinglePoiMapView> singlePoiMapViewInjector;

    private MembersInjector<SpinnerLikeButton> spinnerLikeButtonInjector;

    private MembersInjector<BonusPurchaseController.BonusPurchaseFailedDefaultAction>
        bonusPurchaseFailedDefaultActionInjector;

    private MembersInjector<CloseTrackDialog> closeTrackDialogInjector;

    private MembersInjector<DeleteFeedItemDialog> deleteFeedItemDialogInjector;

    private MembersInjector<ExitDialog> exitDialogInjector;

    private MembersInjector<JoinTourDialog> joinTourDialogInjector;

    private MembersInjector<LanguageDialog> languageDialogInjector;

    private MembersInjector<PaymentMethodSelectionDialog> paymentMethodSelectionDialogInjector;

    private MembersInjector<ResetCompleteAlertDialog> resetCompleteAlertDialogInjector;

    private MembersInjector<RestartTourDialog> restartTourDialogInjector;

    private MembersInjector<ResetConfirmDialog> resetConfirmDialogInjector;

    private MembersInjector<UpgradeConfirmDialog> upgradeConfirmDialogInjector;

    private MembersInjector<UnmountedExtStorageDialog> unmountedExtStorageDialogInjector;

    private MembersInjector<StartExternalNavigationDialog> startExternalNavigationDialogInjector;

    private MembersInjector<QuitTourDialog> quitTourDialogInjector;

    private MembersInjector<CityBuyDialog> cityBuyDialogInjector;

    private MembersInjector<TourMapFragment.PreviewDialogFragment> previewDialogFragmentInjector;

    private MembersInjector<ConfirmQuitGroupDialog> confirmQuitGroupDialogInjector;

    private MembersInjector<DisconnectedFromGroupDialog> disconnectedFromGroupDialogInjector;

    private MembersInjector<NearbyDevicesActivity.DisconnectedWhileCreatingGroupDialog>
        disconnectedWhileCreatingGroupDialogInjector;

    private MembersInjector<RoamingHintView> roamingHintViewInjector;

    private MembersInjector<PriceButton> priceButtonInjector;

    private MembersInjector<SKMapView> skMapViewInjector;

    private MembersInjector<SkTourMapView> skTourMapViewInjector;

    @Override
    public StartBundleRoamingControllerImpl getStartBundleRoamingControllerImpl() {
      // Each call goes through the provider, so whether the same instance is returned twice
      // depends on that provider's scoping.
      return startBundleRoamingController.get();
    }

    @Override
    public StartTourControllerImpl getStartTourControllerImpl() {
      // Each call goes through the provider, so whether the same instance is returned twice
      // depends on that provider's scoping.
      return startTourController.get();
    }

    @Override
    public void injectSinglePoiMapFragment(SinglePoiMapFragment singlePoiMapFragment) {
      // The injector field must be set before this is called, or the call throws
      // NullPointerException.
      singlePoiMapFragmentInjector.injectMembers(singlePoiMapFragment);
    }

    @Override
    public void injectProductsFragment(ProductsFragment productsFragment) {
      productsFragmentInjector.injectMembers(productsFragment);
    }

    @Override
    public void injectVenueFragment(VenueFragment venueFragment) {
      venueFragmentInjector.injectMembers(venueFragment);
    }

    @Override
    public void injectExtendedVenueFragment(ExtendedVenueFragment extendedVenueFragment) {
      extendedVenueFragmentInjector.injectMembers(extendedVenueFragment);
    }

    @Override
    public void injectAlertDialog(CouponValidationStateHelper.AlertDialog alertDialog) {
      // The no-op injector leaves the dialog untouched; this type has no members to inject, but
      // the method stays so callers can treat every dialog the same way.
      MembersInjectors.<CouponValidationStateHelper.AlertDialog>noOp().injectMembers(alertDialog);
    }

    @Override
    public void injectIabConflictDialog(IabConflictDialog iabConflictDialog) {
      iabConflictDialogInjector.injectMembers(iabConflictDialog);
    }

    @Override
    public void injectStartupCommandChooser(StartupCommandChooser startupCommandChooser) {
      startupCommandChooserInjector.injectMembers(startupCommandChooser);
    }

    @Override
    public void injectAllowDataRoamingDialog(AllowDataRoamingDialog allowDataRoamingDialog) {
      allowDataRoamingDialogInjector.injectMembers(allowDataRoamingDialog);
    }

    @Override
    public void injectAppRatingDialog(AppRatingDialog appRatingDialog) {
      appRatingDialogInjector.injectMembers(appRatingDialog);
    }

    @Override
    public void injectBundleInvitationDialog(BundleInvitationDialog bundleInvitationDialog) {
      // No members are injected into this dialog; the call is a no-op.
      MembersInjectors.<BundleInvitationDialog>noOp().injectMembers(bundleInvitationDialog);
    }

    @Override
    public void injectBuyDialog(BuyDialog buyDialog) {
      buyDialogInjector.injectMembers(buyDialog);
    }

    @Override
    public void injectCloseTrackDialog(CloseTrackDialog closeTrackDialog) {
      closeTrackDialogInjector.injectMembers(closeTrackDialog);
    }

    @Override
    public void injectDeleteFeedItemDialog(DeleteFeedItemDialog deleteFeedItemDialog) {
      deleteFeedItemDialogInjector.injectMembers(deleteFeedItemDialog);
    }

    @Override
    public void injectExitDialog(ExitDialog exitDialog) {
      exitDialogInjector.injectMembers(exitDialog);
    }

    @Override
    public void injectExperienceDialog(ExperienceActivity.ExperienceDialog experienceDialog) {
      // No members are injected into this dialog; the call is a no-op.
      MembersInjectors.<ExperienceActivity.ExperienceDialog>noOp().injectMembers(experienceDialog);
    }

    @Override
    public void injectFinishingErrorAlertDialog(
        FinishingErrorAlertDialog finishingErrorAlertDialog) {
      // No members are injected into this dialog; the call is a no-op.
      MembersInjectors.<FinishingErrorAlertDialog>noOp().injectMembers(finishingErrorAlertDialog);
    }

    @Override
    public void injectGainedBonusBundleDialog(GainedBonusBundleDialog gainedBonusBundleDialog) {
      // No members are injected into this dialog; the call is a no-op.
      MembersInjectors.<GainedBonusBundleDialog>noOp().injectMembers(gainedBonusBundleDialog);
    }

    @Override
    public void injectInstallDefaultBelmeVoDialog(
        InstallDefaultBelmeVoDialog installDefaultBelmeVoDialog) {
      // No members are injected into this dialog; the call is a no-op.
      MembersInjectors.<InstallDefaultBelmeVoDialog>noOp()
          .injectMembers(installDefaultBelmeVoDialog);
    }

    @Override
    public void injectJoinTourDialog(JoinTourDialog joinTourDialog) {
      joinTourDialogInjector.injectMembers(joinTourDialog);
    }

    @Override
    public void injectLanguageDialog(LanguageDialog languageDialog) {
      languageDialogInjector.injectMembers(languageDialog);
    }

    @Override
    public void injectNonDismissConfirmationDialogFragment(
        NonDismissConfirmationDialogFragment nonDismissConfirmationDialogFragment) {
      // No members are injected into this fragment; the call is a no-op.
      MembersInjectors.<NonDismissConfirmationDialogFragment>noOp()
          .injectMembers(nonDismissConfirmationDialogFragment);
    }

    @Override
    public void injectOperatorMismatchDialog(OperatorMismatchDialog operatorMismatchDialog) {
      // No members are injected into this dialog; the call is a no-op.
      MembersInjectors.<OperatorMismatchDialog>noOp().injectMembers(operatorMismatchDialog);
    }

    @Override
    public void injectPaymentMethodSelectionDialog(
        PaymentMethodSelectionDialog paymentMethodSelectionDialog) {
      paymentMethodSelectionDialogInjector.injectMembers(paymentMethodSelectionDialog);
    }

    @Override
    public void injectResetCompleteAlertDialog(ResetCompleteAlertDialog resetCompleteAlertDialog) {
      resetCompleteAlertDialogInjector.injectMembers(resetCompleteAlertDialog);
    }

    @Override
    public void injectRestartTourDialog(RestartTourDialog restartTourDialog) {
      restartTourDialogInjector.injectMembers(restartTourDialog);
    }

    @Override
    public void injectResetConfirmDialog(ResetConfirmDialog resetConfirmDialog) {
      resetConfirmDialogInjector.injectMembers(resetConfirmDialog);
    }

    @Override
    public void injectUnknownSourcesDialog(UnknownSourcesDialog unknownSourcesDialog) {
      // No members are injected into this dialog; the call is a no-op.
      MembersInjectors.<UnknownSourcesDialog>noOp().injectMembers(unknownSourcesDialog);
    }

    @Override
    public void injectUpgradeConfirmDialog(UpgradeConfirmDialog upgradeConfirmDialog) {
      upgradeConfirmDialogInjector.injectMembers(upgradeConfirmDialog);
    }

    @Override
    public void injectUnmountedExtStorageDialog(
        UnmountedExtStorageDialog unmountedExtStorageDialog) {
      unmountedExtStorageDialogInjector.injectMembers(unmountedExtStorageDialog);
    }

    @Override
    public void injectStartExternalNavigationDialog(
        StartExternalNavigationDialog startExternalNavigationDialog) {
      startExternalNavigationDialogInjector.injectMembers(startExternalNavigationDialog);
    }

    @Override
    public void injectQuitTourDialog(QuitTourDialog quitTourDialog) {
      quitTourDialogInjector.injectMembers(quitTourDialog);
    }

    @Override
    public void injectCityBuyDialog(CityBuyDialog cityBuyDialog) {
      cityBuyDialogInjector.injectMembers(cityBuyDialog);
    }

    @Override
    public void injectContactViatorDialog(HotelPickupActivity.ContactViatorDialog contactViatorDialog) {
      // No members are injected into this dialog; the call is a no-op.
      MembersInjectors.<HotelPickupActivity.ContactViatorDialog>noOp().injectMembers(contactViatorDialog);
    }

    @Override
    public void injectPreviewDialogFragment(TourMapFragment.PreviewDialogFragment previewDialogFragment) {
      previewDialogFragmentInjector.injectMembers(previewDialogFragment);
    }

    @Override
    public void injectConfirmQuitGroupDialog(ConfirmQuitGroupDialog confirmQuitGroupDialog) {
      confirmQuitGroupDialogInjector.injectMembers(confirmQuitGroupDialog);
    }

    @Override
    public void injectDisconnectedFromGroupDialog(
        DisconnectedFromGroupDialog disconnectedFromGroupDialog) {
      disconnectedFromGroupDialogInjector.injectMembers(disconnectedFromGroupDialog);
    }

    @Override
    public void injectDisconnectedWhileCreatingGroupDialog(
        NearbyDevicesActivity.DisconnectedWhileCreatingGroupDialog disconnectedWhileCreatingGroupDialog) {
      disconnectedWhileCreatingGroupDialogInjector.injectMembers(
          disconnectedWhileCreatingGroupDialog);
    }

    @Override
    public void injectRoamingHintView(RoamingHintView roamingHintView) {
      roamingHintViewInjector.injectMembers(roamingHintView);
    }

    @Override
    public void injectPriceButton(PriceButton priceButton) {
      priceButtonInjector.injectMembers(priceButton);
    }

    @Override
    public void injectSKMapView(SKMapView skMapView) {
      skMapViewInjector.injectMembers(skMapView);
    }

    @Override
    public void injectSkTourMapView(SkTourMapView skTourMapView) {
      skTourMapViewInjector.injectMembers(skTourMapView);
    }

    @Override
    public void injectPoiTape(PoiTape poiTape) {
      poiTapeInjector.injectMembers(poiTape);
    }

    @Override
    public void injectSkPoiHighlightView(SkPoiHighlightView skPoiHighlightView) {
      // No members are injected into this view; the call is a no-op.
      MembersInjectors.<SkPoiHighlightView>noOp().injectMembers(skPoiHighlightView);
    }

    @Override
    public void injectSinglePoiMapView(SinglePoiMapView singlePoiMapView) {
      singlePoiMapViewInjector.injectMembers(singlePoiMapView);
    }

    @Override
    public void injectSpinnerLikeButton(SpinnerLikeButton spinnerLikeButton) {
      spinnerLikeButtonInjector.injectMembers(spinnerLikeButton);
    }

    @Override
    public void injectBonusPurchaseFailedDefaultAction(
        BonusPurchaseController.BonusPurchaseFailedDefaultAction bonusPurchaseFailedDefaultAction) {
      bonusPurchaseFailedDefaultActionInjector.injectMembers(bonusPurchaseFailedDefaultAction);
    }
  }

  /**
   * Builder for {@link ApplicationComponent}.
   */
  public static final class Builder {
    private RootApplicationModule rootApplicationModule;

    private ApplicationModule applicationModule;

    private AndroidModule androidModule;

    private BuildTimeParams buildTimeParams;

    /**
     * Private so instances are created only from within the component, which keeps construction
     * going through build() and its checks.
     */
    private Builder() {}

    public Builder buildTimeParams(BuildTimeParams buildTimeParams) {
      // Null is rejected at once by checkNotNull, so a module can be left unset but never
      // explicitly set to null; build() then treats the field as unset.
      this.buildTimeParams = Preconditions.checkNotNull(buildTimeParams);
      return this;
    }

    public Builder rootApplicationModule(RootApplicationModule rootApplicationModule) {
      // Required by build(); passing null throws here, and never calling this throws
      // IllegalStateException from build().
      this.rootApplicationModule = Preconditions.checkNotNull(rootApplicationModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Required by build(); passing null throws here, and never calling this throws
      // IllegalStateException from build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder androidModule(AndroidModule androidModule) {
      // Optional; when this is never called, build() supplies a default AndroidModule.
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * Checks run before the component is built, so a missing required module fails here and not on
     * first lookup. applicationModule and rootApplicationModule must be set or an
     * IllegalStateException is thrown; androidModule and buildTimeParams fall back to a fresh
     * default instance.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (androidModule == null) {
        // Only the default, no-argument AndroidModule is created here; set one explicitly through
        // androidModule() to change its behaviour.
        this.androidModule = new AndroidModule();
      }
      if (rootApplicationModule == null) {
        throw new IllegalStateException(
            RootApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (buildTimeParams == null) {
        // A fresh BuildTimeParams is used when none was supplied, so callers that never call
        // buildTimeParams() still get a component.
        this.buildTimeParams = new BuildTimeParams();
      }
      // The builder hands itself to the component, so every module field must be final in value by
      // this point; setters called after build() do not affect the returned component.
      return new DaggerApplicationComponent(this);
    }
  }
}
