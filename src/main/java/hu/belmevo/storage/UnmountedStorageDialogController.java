/*
 * Joins a storage check to dialog display. The dialog's Retry calls isStorageMounted and, if
 * storage is still missing, calls showUnmountedDialog, which puts up a fresh dialog through the
 * base controller's showDialog.
 */
package hu.belmevo.storage;

import android.app.Activity;
import android.os.Environment;

import com.dordalix.sdk.controller.EventActivityController;
import com.dordalix.sdk.fragment.FragmentHelper;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Tells whether the external storage that holds the content is mounted, and shows the dialog
 * that says it is not.
 */
public class UnmountedStorageDialogController extends EventActivityController {

    @Inject
    public UnmountedStorageDialogController(Activity activity, FragmentHelper fragmentHelper,
            @Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus) {
        super(activity, fragmentHelper, activityEventBus, "UnmountedStorageDialog");
    }

    public boolean isStorageMounted() {
        // Any state other than MEDIA_MOUNTED, including read-only mounting, counts as not mounted.
        // Comparing from the constant's side also gives false for a null state.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public void showUnmountedDialog() {
        showDialog(new UnmountedExtStorageDialog());
    }
}
