package hu.belmevo.tickets;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordalix.sdk.event.DeliveryMode;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.purchase.PurchaseJavascriptInterface;

/**
 * The web tickets page: the intent's URL in a web view, whose page reports its purchases through
 * the tickets javascript interface. Posts TicketsReadEvent once the page has loaded.
 */
public class ActivitiesAndTickets extends BaseBelmeVoActivity {

    public ActivitiesAndTickets() {
        super(DeliveryMode.NONE, false, ToolbarMode.TOOLBAR);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activities_and_tickets);
        setupToolbar(true, true);
        toolbar.setTitle(R.string.tickets);

        final View progressBar = findViewById(R.id.progressBar);
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new TicketsJavascriptInterface(eventBus), PurchaseJavascriptInterface.INTERFACE_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                eventBus.post(TicketsReadEvent.INSTANCE);
            }
        });
        webView.loadUrl(getIntent().getDataString());
    }
}
