/*
 * Fills NavigationView's two injected fields from providers. injectMembers calls get on each
 * provider every time, so each injection receives whatever the provider hands out at that moment;
 * the static injectGuide and injectDistanceFormat set a single field the same way.
 */
package com.dordalix.sdk.view.hint;

import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.text.DistanceFormat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationView_MembersInjector implements MembersInjector<NavigationView> {
    private final Provider<GuideController> guideProvider;
    private final Provider<DistanceFormat> distanceFormatProvider;

    public NavigationView_MembersInjector(Provider<GuideController> guideProvider,
                                          Provider<DistanceFormat> distanceFormatProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider is kept
        // and fails at the first injection.
        assert guideProvider != null;
        this.guideProvider = guideProvider;
        assert distanceFormatProvider != null;
        this.distanceFormatProvider = distanceFormatProvider;
    }

    public static MembersInjector<NavigationView> create(
            Provider<GuideController> guideProvider,
            Provider<DistanceFormat> distanceFormatProvider) {
        return new NavigationView_MembersInjector(guideProvider, distanceFormatProvider);
    }

    @Override
    public void injectMembers(NavigationView instance) {
        // A null view is rejected with a NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.guide = guideProvider.get();
        instance.distanceFormat = distanceFormatProvider.get();
    }

    public static void injectGuide(NavigationView instance,
                                   Provider<GuideController> guideProvider) {
        // There is no null check here: a null instance throws on the field write, after the
        // provider has already been called.
        instance.guide = guideProvider.get();
    }

    public static void injectDistanceFormat(NavigationView instance,
                                            Provider<DistanceFormat> distanceFormatProvider) {
        instance.distanceFormat = distanceFormatProvider.get();
    }
}
