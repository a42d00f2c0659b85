package hu.belmevo;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import hu.belmevo.fragment.dialogs.ExitDialog;
import hu.belmevo.settings.AppSettings;

import javax.inject.Inject;

/**
 * Behaviour of the home screen: the "kill" intent ends the app, and back asks before leaving
 * while the guide's services run.
 */
public class HomeActivityController {

    private final Activity activity;
    private final FragmentManager fragmentManager;
    private final AppSettings settings;

    @Inject
    public HomeActivityController(Activity activity, FragmentManager fragmentManager, AppSettings settings) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.settings = settings;
    }

    /**
     * Leaves the app for the device's home screen, closing every screen of the app.
     */
    public static void goHome(Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
        ActivityCompat.finishAffinity(activity);
    }

    public void handleIntent(Intent intent) {
        if ("kill".equals(intent.getAction())) {
            activity.finish();
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Back while the services run shows the exit dialog, which stops them; true when handled.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && settings.isEnabled()) {
            new ExitDialog().show(fragmentManager, "exit");
            return true;
        }
        return false;
    }
}
