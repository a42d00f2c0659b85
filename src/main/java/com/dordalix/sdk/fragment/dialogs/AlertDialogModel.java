package com.dordalix.sdk.fragment.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import java.io.Serializable;

/**
 * Serializable description of an alert dialog. Each part has a text form and a resource form, and
 * the text form wins whenever it is non-null.
 */
public class AlertDialogModel implements Serializable {

    int titleRes = -1;
    CharSequence titleText;

    int contentRes = -1;
    CharSequence contentText;

    /**
     * The positive button defaults to the ok string, so it appears unless this id is set to -1 or
     * lower.
     */
    int positiveRes = R.string.ok;
    CharSequence positiveText;

    int negativeRes = -1;
    CharSequence negativeText;

    int neutralRes = -1;
    CharSequence neutralText;

    Integer selectedId;

    Dialog buildDialog(Activity host, DialogInterface.OnClickListener actionListener) {
        com.afollestad.materialdialogs.a_2.a_3 alertDialog = new com.afollestad.materialdialogs.a_2.a_3(host);
        applyTo(host, actionListener, alertDialog);
        return alertDialog.a();
    }

    /**
     * All buttons share one listener, so it has to tell them apart by the which argument it
     * receives.
     */
    protected void applyTo(Activity host, DialogInterface.OnClickListener actionListener,
            com.afollestad.materialdialogs.a_2.a_3 alertDialog) {
        if (positiveText != null) alertDialog.b(positiveText, actionListener);
        else if (positiveRes > -1) alertDialog.b(positiveRes, actionListener);

        if (negativeText != null) alertDialog.a(negativeText, actionListener);
        else if (negativeRes > -1) alertDialog.a(negativeRes, actionListener);

        if (neutralText != null) alertDialog.c(neutralText, actionListener);
        else if (neutralRes > -1) alertDialog.c(neutralRes, actionListener);

        if (contentText != null) alertDialog.a(contentText);
        else if (contentRes > -1) alertDialog.a(contentRes);

        if (titleText != null) alertDialog.b(titleText);
        else if (titleRes != -1) alertDialog.b(titleRes);
    }

    /**
     * Returns false when no id was ever selected.
     */
    boolean matchesId(int id) {
        return selectedId != null && selectedId == id;
    }
}
