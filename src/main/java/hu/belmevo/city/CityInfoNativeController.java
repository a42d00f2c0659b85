/*
 * Routes navigation requests from the city-details screen to app screens. Map, overview and places
 * each open a fixed activity through one shared helper, which builds an explicit VIEW intent
 * carrying the city URI. A tickets request goes to the injected deal listener instead of starting
 * an activity here.
 */
package hu.belmevo.city;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dordalix.sdk.city.details.CityInfoNative;
import com.dordalix.sdk.deal.DealListener;

import hu.belmevo.BundleRoamingMapActivity;
import hu.belmevo.CityOverviewActivity;
import hu.belmevo.POIsActivity;

import javax.inject.Inject;

public class CityInfoNativeController implements CityInfoNative.CityInfoNavigator
{
    /**
     * Receives tickets requests. It is the only dependency and is set once by the injected
     * constructor.
     */
    private final DealListener igpController;

    @Inject
    CityInfoNativeController(DealListener igpController)
    {
        this.igpController = igpController;
    }

    @Override
    public void openMap(Activity fromActivity, Uri cityUri)
    {
        launchViewActivity(fromActivity, cityUri, BundleRoamingMapActivity.class);
    }

    /**
     * The component class pins the target activity, so no intent resolution happens, and cityUri
     * travels as the intent data for the target to read.
     */
    private void launchViewActivity(Activity fromActivity, Uri cityUri, Class<?> viewActivityClass)
    {
        Intent i = new Intent(Intent.ACTION_VIEW, cityUri, fromActivity, viewActivityClass);
        fromActivity.startActivity(i);
    }

    @Override
    public void openOverview(Activity fromActivity, Uri cityUri)
    {
        launchViewActivity(fromActivity, cityUri, CityOverviewActivity.class);
    }

    @Override
    public void openPlaces(Activity fromActivity, final Uri cityUri)
    {
        launchViewActivity(fromActivity, cityUri, POIsActivity.class);
    }

    @Override
    public void openTickets(Activity fromActivity, final String couponCode)
    {
        // The argument is the city's shop url, which onClear() reads from the selected city too;
        // onClear() opens the tickets screen.
        igpController.onClear();
    }
}
