/*
 * Confirmation dialog that carries a place id in its arguments; confirming looks up that place's
 * bundle row in the content provider and opens it with a custom view intent. The constructor fixes
 * the title, message and positive label, and sets the cancel code to the negative button value.
 * Create it through newInstance, because the lookup reads the "id" argument that only newInstance
 * stores.
 */
package com.dordalix.sdk.tour.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.Columns;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

@SuppressLint("ValidFragment")
public class NoToursInProximityDialog extends ConfirmationDialogFragment implements
        DialogInterface.OnClickListener {

    public NoToursInProximityDialog() {
        setTitleResId(R.string.no_tours_in_close_proximity_title);
        setMessageResId(R.string.no_tours_in_close_proximity);
        setPositiveButtonResId(R.string.yes);
        setCancelCode(Integer.valueOf(DialogInterface.BUTTON_NEGATIVE));
    }

    public static NoToursInProximityDialog newInstance(String placeId) {
        NoToursInProximityDialog dialog = new NoToursInProximityDialog();
        Bundle args = new Bundle();
        args.putString("id", placeId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void onPositive() {
        openRoamingMap();
    }

    private void openRoamingMap() {
        String id = getIdArgument();
        // A null result means no bundle row matched the id, and the dialog then starts nothing.
        Long node = queryNodeId(id);
        if (node != null) {
            Activity activity = getActivity();
            Intent i = new Intent("hu.belmevo.VIEW_BUNDLE_ROAMING_MAP",
                    ProviderContract.buildBundleUri(node.longValue()));
            activity.startActivity(i);
        }
    }

    private Long queryNodeId(String placeId) {
        Activity activity = getActivity();
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = resolver.query(ProviderContract.bundleUri, Columns.idProjection,
                "id=?", new String[] { placeId }, null);
        try {
            // Only the first matching row is read, and column 0 of the id projection is taken as
            // the node id; the finally block closes the cursor even if reading throws.
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    private String getIdArgument() {
        return getArguments().getString("id");
    }
}
