/*
 * Describes an alert dialog that can be serialized: a title, a message and up to three buttons,
 * each given as literal text or as a string resource id. buildDialog makes a Material Dialogs
 * AlertDialogWrapper builder for the host activity, passes it to the protected applyTo, and then
 * creates the dialog. All buttons share one click listener. Before default serialization,
 * writeObject replaces any text that cannot be serialized with its plain String form.
 */
package com.dordalix.sdk.fragment.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AlertDialogModel implements Serializable {

    /**
     * -1 means no resource id is set. For every part of the dialog, non-null text takes priority
     * over the resource id.
     */
    int titleRes = -1;
    CharSequence titleText;

    int contentRes = -1;
    CharSequence contentText;

    /**
     * The positive button defaults to the OK string. A dialog has no positive button only when
     * positiveText is null and positiveRes is set below zero.
     */
    int positiveRes = R.string.ok;
    CharSequence positiveText;

    int negativeRes = -1;
    CharSequence negativeText;

    int neutralRes = -1;
    CharSequence neutralText;

    Integer selectedId;

    Dialog buildDialog(Activity host, DialogInterface.OnClickListener actionListener) {
        com.afollestad.materialdialogs.AlertDialogWrapper.Builder alertDialog = new com.afollestad.materialdialogs.AlertDialogWrapper.Builder(host);
        applyTo(host, actionListener, alertDialog);
        return alertDialog.create();
    }

    protected void applyTo(Activity host, DialogInterface.OnClickListener actionListener,
            com.afollestad.materialdialogs.AlertDialogWrapper.Builder alertDialog) {
        if (positiveText != null) alertDialog.setPositiveButton(positiveText, actionListener);
        else if (positiveRes > -1) alertDialog.setPositiveButton(positiveRes, actionListener);

        if (negativeText != null) alertDialog.setNegativeButton(negativeText, actionListener);
        else if (negativeRes > -1) alertDialog.setNegativeButton(negativeRes, actionListener);

        if (neutralText != null) alertDialog.setNeutralButton(neutralText, actionListener);
        else if (neutralRes > -1) alertDialog.setNeutralButton(neutralRes, actionListener);

        if (contentText != null) alertDialog.setMessage(contentText);
        else if (contentRes > -1) alertDialog.setMessage(contentRes);

        // The title tests != -1, while the other parts test > -1. So any other negative title id
        // is still passed to setTitle.
        if (titleText != null) alertDialog.setTitle(titleText);
        else if (titleRes != -1) alertDialog.setTitle(titleRes);
    }

    /**
     * selectedId is a boxed Integer, so the null check must come first. Comparing a null Integer
     * with an int unboxes it and throws NullPointerException.
     */
    boolean matchesId(int id) {
        return selectedId != null && selectedId == id;
    }

    /**
     * Rewrites the text fields in place, so the model keeps the String copies after it has been
     * written out.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        titleText = asSerializable(titleText);
        contentText = asSerializable(contentText);
        positiveText = asSerializable(positiveText);
        negativeText = asSerializable(negativeText);
        neutralText = asSerializable(neutralText);
        out.defaultWriteObject();
    }

    /**
     * Null values and values that are already Serializable are returned unchanged. Any other
     * CharSequence is replaced by its toString() result.
     */
    private static CharSequence asSerializable(CharSequence text) {
        return text == null || text instanceof Serializable ? text : text.toString();
    }
}
