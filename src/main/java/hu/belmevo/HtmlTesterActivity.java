package hu.belmevo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dordalix.sdk.event.DeliveryMode;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;

/**
 * Developer tool, opened with the "(html)" code on the coupon screen: opens an offline HTML page
 * by its id, from a base URL and in a language typed in, as ZippedWebPageActivity shows it. The
 * last values typed are kept in the preferences.
 */
public class HtmlTesterActivity extends BaseBelmeVoActivity implements View.OnClickListener {

    @Inject
    SharedPreferences preferences;

    private EditText baseUrl;
    private EditText pageId;
    private EditText language;
    private CheckBox forceToDownload;

    public HtmlTesterActivity() {
        super(DeliveryMode.NONE, false, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_tester);
        setupToolbar(true, true);
        baseUrl = (EditText) findViewById(R.id.html_tester_base_url);
        pageId = (EditText) findViewById(R.id.html_tester_page_id);
        language = (EditText) findViewById(R.id.html_tester_language);
        forceToDownload = (CheckBox) findViewById(R.id.html_tester_force_download);
        baseUrl.setText(preferences.getString("HTML_TESTER_BASE_URL", ""));
        pageId.setText(preferences.getString("HTML_TESTER_PAGE_ID", ""));
        language.setText(preferences.getString("HTML_TESTER_LANG", ""));
        forceToDownload.setChecked(preferences.getBoolean("HTML_TESTER_FORCE_TO_DOWNLOAD", true));
        findViewById(R.id.html_tester_open).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        preferences.edit()
                .putString("HTML_TESTER_BASE_URL", baseUrl.getText().toString())
                .putString("HTML_TESTER_PAGE_ID", pageId.getText().toString())
                .putString("HTML_TESTER_LANG", language.getText().toString())
                .putBoolean("HTML_TESTER_FORCE_TO_DOWNLOAD", forceToDownload.isChecked())
                .apply();
        // An empty base URL makes the page fragment use the app's own HTML root, no language the
        // device's language.
        String lang = language.getText().toString();
        startActivity(new Intent(this, ZippedWebPageActivity.class)
                .putExtra("EXTRA_BASE_URL", baseUrl.getText().toString())
                .putExtra("EXTRA_PAGE_ID", pageId.getText().toString())
                .putExtra("EXTRA_PREFFERED_LANG", TextUtils.isEmpty(lang) ? null : lang)
                .putExtra("EXTRA_FORCE_TO_DOWNLOAD", forceToDownload.isChecked()));
    }
}
