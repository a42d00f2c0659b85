/*
 * Configures itself entirely in its constructor and relies on the injected controller for both the
 * check and the re-show. The user therefore loops on Retry until storage is mounted, or picks
 * Exit.
 */
package hu.belmevo.storage;

import android.content.DialogInterface;

import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;

/**
 * Says that the external storage is not mounted. Retry checks it again; Exit closes the screen.
 */
public class UnmountedExtStorageDialog extends ConfirmationDialogFragment {

    /**
     * Left non-private so that the members injector in this package can assign it directly.
     */
    @Inject
    UnmountedStorageDialogController storageDialogController;

    /**
     * A public constructor with no arguments is what lets Android recreate the fragment.
     */
    public UnmountedExtStorageDialog() {
        setTitleResId(R.string.storage_unmounted_title);
        setMessageResId(R.string.storage_unmounted);
        setPositiveButtonResId(R.string.retry);
        setNegativeButtonResId(R.string.exit);
        setCancelable(false);
        setCancelCode(DialogInterface.BUTTON_NEGATIVE);
    }

    @Override
    protected void onPositive() {
        if (!storageDialogController.isStorageMounted()) {
            storageDialogController.showUnmountedDialog();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        getActivity().finish();
    }
}
