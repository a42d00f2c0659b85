/*
 * Lists the kinds of analytics event. PGAEvent writes a constant's name under "evt", so renaming
 * or reordering a constant changes what gets sent, or, for reordering, nothing at all if only
 * names are sent.
 */
package hu.belmevo.analytics;

import com.dordalix.sdk.util.Marker;

public enum PGAEventType implements Marker {
    AppStarted,
    AppLoaded,
    CityDetailsView,
    BundleDetailsView,
    TourDetailsView,
    RoamingStarted,
    TourStarted,
    Tap,
    Trigger,
    BonusPurchase,
    InAppPurchase,
    BundleDownload,
    IGPInterest,
    IGPPurchase,
    IGPRead,
    TicketsInterest,
    TicketsRead,
    TicketsPurchase,
    ShowMapRequested,
    GalleryView,
    SightsTabView,
    MapMigration,
    TapFinished,
    TriggerFinished,
    TourStartPanelAction,
    BeganTourStartNavigation,
    CanceledTourStartNavigation,
    SignificantLocation,
    Onboarding,
    PoiPreview,
}
