/*
 * Timed leaf state for watching a location: it shows the calculator's distance to the location
 * last given to setLocation instead of the guide's radius. The destination is updated on entry and
 * on each location message (10), and entry forces the panel expanded without notifying.
 */
package com.dordalix.sdk.direction.statemachine.state;

import android.os.Message;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.direction.DirectionInfoView;
import com.dordalix.sdk.geo.distance.WatchingDistanceCalculator;
import com.dordalix.sdk.guide.GuideContext;

public class WatchingState extends TimedState {

    private final WatchingDistanceCalculator calculator;

    private final String defaultText;

    public WatchingState(GuideContext guide, WatchingDistanceCalculator calculator, StateHost host, String defText) {
        super(guide, host);
        this.calculator = calculator;
        this.defaultText = defText;
    }

    @Override
    public void enter() {
        super.enter();

        calculator.setDestination(host.getLocation());
        // Runs after super.enter, so a collapsed panel first renders nothing; the message 11 that
        // expand posts then draws the content and starts ticking.
        host.expand(false);
    }

    @Override
    public DirectionInfoView.Mode getMode() {
        return DirectionInfoView.Mode.watching;
    }

    @Override
    public boolean processMessage(final Message msg) {
        switch (msg.what) {
            case 10: // location updated
                calculator.setDestination(host.getLocation());
                break;
            default:
                return super.processMessage(msg);
        }
        return true;
    }

    @Override
    protected void updateDistanceText() {
        int distance = this.calculator.getRadius();
        host.setDistanceText(formatDistance(distance));
        scheduleTick();
    }

    protected String formatDistance(int distance) {
        // Zero and values above 21 use the guide's formatting; 1 to 21, and negatives, get the
        // default text, e.g. 15 gives defaultText and 22 the guide's text.
        if (distance > 21 || distance == 0) {
            return guide.getCodeName(distance);
        }

        return defaultText;
    }

    @Override
    protected void showContent() {
        host.setCompassEnabled(true);
        host.setCompassHint(R.drawable.direction_watching,
            R.string.direction_watching_hint);
    }
}
