/*
 * Finds a bundle by the row id at the end of the launching intent's data URI and makes it the
 * current city. It then lists the bundle's tours in a ListView built in code. Tapping a row opens
 * TourInfoActivity on that tour's URI. getBundle gives the loaded bundle to anything that asks
 * this activity as a BundleProvider.
 */
package hu.belmevo;

import android.content.ContentUris;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.BundleProvider;
import com.dordalix.sdk.bundle.BundleToursAdapterFactory;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.text.PriceFormat;

import javax.inject.Inject;

/**
 * The tours of the bundle the intent's data URI names; a tour opens its info screen.
 */
public class BundleToursActivity extends BaseBelmeVoActivity implements BundleProvider, AdapterView.OnItemClickListener {

    @Inject
    PriceFormat priceFormat;

    @Inject
    BundleDao daoBundle;

    @Inject
    BundleToursAdapterFactory adapterFactory;

    private Bundle2 bundle;

    public BundleToursActivity() {
        super(DeliveryMode.NONE, true, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseId reads the URI's last path segment as a number, so the intent must carry data
        // whose URI ends in a numeric id.
        bundle = daoBundle.findBundleByRowId(ContentUris.parseId(getIntent().getData()));
        // An unknown row id closes the screen before any view is built, so no line below ever runs
        // with a null bundle.
        if (bundle == null) {
            finish();
            return;
        }
        // Set before the list is built, so the current city already matches this bundle when the
        // adapter is created.
        belmeVo.setCity(bundle);

        ListView list = new ListView(this);
        list.setAdapter(adapterFactory.createAdapter(bundle));
        list.setOnItemClickListener(this);
        setContentView(list);
        setupToolbar(true, true);
        actionBar.setTitle(bundle.getName());
        // Owned and free bundles show no price.
        if (!bundle.isOwned() && !bundle.isFree()) {
            // Example: a bundle that is not owned and not free gets its price formatted as the
            // subtitle. An owned one keeps the subtitle empty even if it has a price.
            actionBar.setSubtitle(priceFormat.format(bundle.getPrice()));
        }
    }

    /**
     * The adapter's item ids are the tour ids.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(Intent.ACTION_VIEW, ProviderContract.buildTourUri(id), this, TourInfoActivity.class));
    }

    @Override
    public Bundle2 getBundle() {
        // Null until onCreate has loaded the bundle, and still null if the row lookup failed and
        // the activity is finishing.
        return bundle;
    }
}
