// Stands in for material-dialogs' AlertDialogWrapper (the 0.x library is not on Maven Central): its
// Builder is a thin working wrapper over android.app.AlertDialog.Builder.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Every setter here hands its argument straight to the platform builder, and create returns the
 * platform AlertDialog. The library's wrapper instead drives a MaterialDialog builder, so dialogs
 * from this stub take the platform's own look and behaviour rather than the library's material
 * styling.
 */
public class AlertDialogWrapper {

    public static class Builder {

        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(int titleRes) {
            builder.setTitle(titleRes);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(int messageRes) {
            builder.setMessage(messageRes);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textRes, listener);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textRes, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setNeutralButton(int textRes, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(textRes, listener);
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(text, listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setView(View view) {
            builder.setView(view);
            return this;
        }

        public Builder setMultiChoiceItems(int itemsRes, boolean[] checkedItems,
                DialogInterface.OnMultiChoiceClickListener listener) {
            builder.setMultiChoiceItems(itemsRes, checkedItems, listener);
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            builder.setItems(items, listener);
            return this;
        }

        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            builder.setAdapter(adapter, listener);
            return this;
        }

        public Dialog create() {
            return builder.create();
        }
    }
}
