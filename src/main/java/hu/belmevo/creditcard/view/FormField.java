/*
 * Common contract letting a form validate, focus and wire editor actions across its input fields.
 */
package hu.belmevo.creditcard.view;

import android.widget.TextView;

public interface FormField {
    boolean validate();
    boolean requestFocus();
    int getVisibility();
    boolean isFocusable();

    void setOnEditorActionListener(TextView.OnEditorActionListener listener);
}
