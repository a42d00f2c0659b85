/*
 * Specialises the online web page activity through three hooks: a title, the tickets interface on
 * the WebView, and an event on each page load.
 */
package hu.belmevo.tickets;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import hu.belmevo.OnlineWebPageActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.purchase.PurchaseJavascriptInterface;

/**
 * The web tickets page: the intent's URL, whose page reports its purchases through the tickets
 * javascript interface. Posts TicketsReadEvent each time the page has loaded.
 */
public class ActivitiesAndTickets extends OnlineWebPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so the base activity's own setup runs first.
        toolbar.setTitle(R.string.tickets);
    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    @Override
    protected void addJavascriptInterfaces(WebView webView) {
        // Page scripts reach the object under the purchase interface's name, and the WebView
        // exposes it only to pages loaded after this call.
        webView.addJavascriptInterface(new TicketsJavascriptInterface(eventBus), PurchaseJavascriptInterface.INTERFACE_NAME);
    }

    @Override
    protected void onPageLoaded() {
        // The same INSTANCE is posted on every load, reloads included.
        eventBus.post(TicketsReadEvent.INSTANCE);
    }
}
