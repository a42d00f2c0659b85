/*
 * A bar that shows map download progress under a title text. It subscribes to the injected
 * EventBus only while its window is visible, registering sticky so the latest event is
 * redelivered. It shows on progress events below 100 and hides on completion or size events. While
 * hidden it reports an effective height of zero.
 */
package com.dordalix.sdk.download.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.fragment.EffectiveHeightProvider;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class MapDownloadIndicator extends RelativeLayout implements EffectiveHeightProvider {
    @Inject EventBus eventBus;
    private String titleText;
    private ProgressBar progressBar;
    private TextView textView;
    private boolean visibleState;

    public MapDownloadIndicator(Context context) {
        super(context);
        init(context);
    }

    public MapDownloadIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapDownloadIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Injection must come first, since eventBus is used as soon as the window becomes visible; the
     * title string is loaded once here.
     */
    public void init(Context context) {
        SdkInjectors.getInjector(context).inject(this);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.map_download_indicator, this);
        progressBar = (ProgressBar) findViewById(R.id.map_download_progress);
        textView = (TextView) findViewById(R.id.map_download_text);
        titleText = getContext().getString(R.string.download_map);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        updateVisibility(visibility== VISIBLE);
        // hide runs after every window visibility change, whatever the new state, so the bar stays
        // hidden until a later progress event shows it.
        hide();
        super.onWindowVisibilityChanged(visibility);
    }

    private void updateVisibility(boolean visible) {
        // The flag keeps registration and unregistration paired, so the bus never sees the same
        // view registered twice.
        if(visibleState != visible) {
            if(visible) {
                eventBus.registerSticky(this);
                visibleState = true;
            } else {
                eventBus.unregister(this);
                visibleState = false;
            }
        }
    }

    public void onEventMainThread(MapDownloadProgressEvent event) {
        // A progress of 100 or more counts as finished. The event text is appended directly after
        // the title, with no separator.
        if(event.getProgress()<100) {
            progressBar.setProgress(event.getProgress());
            textView.setText(titleText+event.getText());
            show();
        } else {
            hide();
        }
    }

    /**
     * Any size event hides the bar; the size itself is not read.
     */
    public void onEventMainThread(MapDownloadSizeEvent event) {
        hide();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public int getEffectiveHeight() {
        // Gives 0 when the view is GONE or INVISIBLE, so layouts using it ignore a hidden bar.
        return getVisibility()==VISIBLE ? getHeight() : 0;
    }
}
