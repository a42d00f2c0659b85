/*
 * Shows a deal page for a POI. When the web view's javascript interfaces are added, the POI id
 * extra is turned into a Deal through the injected PoiDao, and the Deal and the event bus are
 * handed to a DealJavascriptInterface. After the page loads, a DealInfo for that deal is posted at
 * most once per activity instance.
 */
package hu.belmevo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.PoiRecord;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.igp.DealJavascriptInterface;
import hu.belmevo.igp.deal.DealInfo;
import hu.belmevo.purchase.PurchaseJavascriptInterface;

import javax.inject.Inject;

/**
 * The page of a POI's deal, opened from the map with the deal's URL and the POI id in
 * "DEAL_POI_ID". The page reports its purchase through the deal javascript interface; a loaded
 * page posts DealInfo once, a read of the deal.
 */
public class DealWebPageActivity extends OnlineWebPageActivity {

    @Inject
    PoiDao daoPoi;

    private Deal deal;
    private boolean read;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.deal_button_text);
    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    @Override
    protected void addJavascriptInterfaces(WebView webView) {
        // A missing extra gives -1, which loadDeal maps to a null deal; the interface is still
        // added, holding null.
        deal = loadDeal(getIntent().getLongExtra("DEAL_POI_ID", -1));
        webView.addJavascriptInterface(new DealJavascriptInterface(eventBus, deal),
                PurchaseJavascriptInterface.INTERFACE_NAME);
    }

    /**
     * The deal of the given POI, or null when the map passed none.
     */
    private Deal loadDeal(long poiId) {
        if (poiId < 0) {
            return null;
        }
        PoiRecord poi = daoPoi.loadPoi(poiId);
        return poi == null ? null : poi.getIgpItem();
    }

    @Override
    protected void onPageLoaded() {
        // deal is set in addJavascriptInterfaces, and until then it stays null and nothing is
        // posted. read stops later page loads, such as reloads, from posting again.
        if (deal != null && !read) {
            read = true;
            eventBus.post(new DealInfo(deal));
        }
    }
}
