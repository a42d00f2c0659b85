package hu.belmevo;

import android.os.Bundle;

import com.dordalix.sdk.event.DeliveryMode;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.fragment.MyTours;

import javax.inject.Inject;

/**
 * The navigation drawer's My tours screen: the owned tours by city, in the MyTours fragment.
 */
public class MyToursActivity extends BaseBelmeVoActivity {

    @Inject
    MyTours myTours;

    public MyToursActivity() {
        super(DeliveryMode.NONE, false, ToolbarMode.TOOLBAR_WITH_NAVIGATION_DRAWER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame);
        setupToolbar(true, false);
        actionBar.setTitle(R.string.my_tours);
        // A recreated screen keeps the fragment the fragment manager restored.
        if (findFragment(R.id.frame) == null) {
            addFragment(R.id.frame, myTours);
        }
    }

    @Override
    protected int getMenuId() {
        return R.id.menu_my_tours;
    }
}
