/*
 * Shows the web page of one city. findCity looks the city up once through the injected CityDao,
 * using the id at the end of the intent's data URI. The city's name becomes the action bar title
 * and its id names the fragment's page.
 */
package hu.belmevo;

import android.content.ContentUris;
import android.os.Bundle;

import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.web.WebPageFragment;

import javax.inject.Inject;

/**
 * The overview page of a city, the HTML page of the city the intent's data URI names.
 */
public class CityOverviewActivity extends ZippedWebPageActivity {

    @Inject
    CityDao daoCity;

    private City city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle(findCity().getName());
    }

    private City findCity() {
        if (city == null) {
            city = daoCity.findById(ContentUris.parseId(getIntent().getData()));
        }
        return city;
    }

    @Override
    protected WebPageFragment createFragment() {
        WebPageFragment webPageFragment = new WebPageFragment();
        // If getCityId gives 12, the page id is "City_12".
        webPageFragment.setPageId("City_" + findCity().getCityId());
        return webPageFragment;
    }
}
