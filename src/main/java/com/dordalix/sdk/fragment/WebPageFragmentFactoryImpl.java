/*
 * Gets WebPageFragment instances from a provider and sets their page id, bundle listener and
 * preferred language. The page id comes from the tour when it is HTML and otherwise from the
 * bundle, so a non-HTML tour shares its bundle's id.
 */
package com.dordalix.sdk.fragment;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.web.WebPageFragment;

import javax.inject.Inject;
import javax.inject.Provider;

public class WebPageFragmentFactoryImpl implements WebPageFragmentFactory {

    private final Provider<WebPageFragment> webPageFragmentProvider;

    @Inject
    public WebPageFragmentFactoryImpl(Provider<WebPageFragment> webPageFragmentProvider) {
        this.webPageFragmentProvider = webPageFragmentProvider;
    }

    private WebPageFragment createWithTag(String tag) {
        // A fresh provider call for every request; the fragment is not kept here.
        WebPageFragment result = webPageFragmentProvider.get();
        result.setPageId(tag);
        return result;
    }

    @Override
    public WebPageFragment createForTour(TourRecord tour, Bundle2 bundle) {
        // For example, an HTML tour with id 7 gives "Tour_7"; otherwise a bundle with id 3 gives
        // "Bundle_3".
        String tag = tour.isHtml() ? "Tour_" + tour.getTourId() : "Bundle_" + bundle.getBundleId();
        WebPageFragment result = createWithTag(tag);
        result.setBundleListener(bundle);
        // Language comes from the tour even when the page id comes from the bundle.
        result.setPreferredLanguage(tour.getLang());
        return result;
    }

    @Override
    public WebPageFragment createForBundle(Bundle2 bundle) {
        String tag = "Bundle_" + bundle.getBundleId();
        WebPageFragment result = createWithTag(tag);
        result.setBundleListener(bundle);
        result.setPreferredLanguage(bundle.getLanguage());
        return result;
    }
}
