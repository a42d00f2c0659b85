/*
 * Shows one of two screens, chosen in onCreate by the injected lite flag: a WebView rendering an
 * HTML asset, or a frame layout hosting an EnterCouponFragment. Any failure while building either
 * screen closes the activity. The title is then set to the bonus points string, and the menu hooks
 * add no items.
 */
package hu.belmevo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.util.AssetHelper;

import hu.belmevo.bonus.EnterCouponFragment;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.web.ExternalLinkClient;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Shows the coupon entry screen, or an info page in the lite version.
 */
public class BonusActivity extends BaseBelmeVoActivity {

	private EnterCouponFragment couponFragment;

	@Inject
	AssetHelper assetHelper;

    /**
     * Declared in this class, so lite here names this field, not the base activity's field of the
     * same name. Its value comes from the binding qualified IS_LITE.
     */
    @Inject @Named("IS_LITE")
    boolean lite;

	public BonusActivity() {
		super(DeliveryMode.STICKY, true, ToolbarMode.TOOLBAR_WITH_NAVIGATION_DRAWER);
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Read only after super.onCreate returns, so lite must already be injected by then.
            if (lite) {
                showLiteWebView();
            } else {
                showCouponFragment();
            }
            updateTitle(true, false);
        } catch (Throwable e) {
            finish();
        }
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        // Stays null on the lite path, which creates no fragment.
        if (couponFragment != null) {
            couponFragment.hideKeyboard();
        }
    }

    private void showCouponFragment() {
        // Must come before addFragment, because the R.id.frame container exists only in this
        // layout.
        setContentView(R.layout.frame);
        couponFragment = new EnterCouponFragment();
        addFragment(R.id.frame, couponFragment);
    }

    @Override
    public void updateTitle(boolean showTitle, boolean showSubtitle) {
        super.updateTitle(showTitle, showSubtitle);
        // Set after the super call, so this title replaces whatever super set.
        actionBar.setTitle(R.string.bonus_points);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void showLiteWebView() throws IOException {
        WebView webView = new WebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        String data = assetHelper.readAsset(R.string.asset_no_coupons_in_lite);
        webView.loadData(data, "text/html; charset=UTF-8", null);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new ExternalLinkClient(this));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLightTouchEnabled(false);
        webSettings.setSupportZoom(true);

        setContentView(webView);
    }

    @Override
	protected int getMenuId() {
		return R.id.menu_bonus;
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything or calling super, so this class adds no menu
        // items.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

}
