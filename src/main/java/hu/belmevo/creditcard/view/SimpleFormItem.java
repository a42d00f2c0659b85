/*
 * Labelled text input, inflated from the text_field layout, that is its own TextWatcher so
 * subclasses can reformat text while it is typed and supply their own validation. Every
 * constructor calls init, which subclasses override after calling super.init to set labels and
 * input types. Validation runs on focus loss and in validate(), showing getErrorMessage in the
 * TextInputLayout when isValid fails. The text survives recreation through SavedState, and a valid
 * value can be copied on focus loss into an empty dependent field.
 */
package hu.belmevo.creditcard.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class SimpleFormItem extends LinearLayout implements TextWatcher, FormField {

    protected TextView label;
    protected EditText editText;
    protected TextInputLayout inputContainer;

    private boolean required;
    /**
     * Field filled from this one when this field loses focus with valid text and the other is
     * still empty.
     */
    private SimpleFormItem dependentField;

    public SimpleFormItem(Context context) {
        super(context);
        init();
    }

    public SimpleFormItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleFormItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public SimpleFormItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs inside the constructor, before a subclass's field initializers, so values an override
     * assigns to such initialized fields are overwritten once the constructor chain returns.
     */
    protected void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.text_field, this);
        if (!isInEditMode()) {
            label = (TextView) findViewById(R.id.label);
            inputContainer = (TextInputLayout) findViewById(R.id.input_container);
            editText = (EditText) findViewById(R.id.edit_text);
            // Attach the text watcher here so that we can format the text as the user type
            editText.addTextChangedListener(this);
            // The EditText's own state saving is off; its text travels in this view's SavedState
            // instead.
            editText.setSaveEnabled(false);
            editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus always counts as valid, hiding any error while the user edits;
                    // only losing focus runs isValid.
                    boolean valid = hasFocus || isValid();
                    inputContainer.setErrorEnabled(!valid);
                    inputContainer.setError(valid ? null : getErrorMessage());
                    if (!hasFocus && valid) {
                        // Copies only into an empty dependent field, so text already typed there
                        // is not overwritten here.
                        if (dependentField != null && TextUtils.isEmpty(dependentField.getText())) {
                            dependentField.setText(editText.getText());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.text = editText.getText().toString();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The listener is still attached, so this setText runs onTextChanged and the restored text
        // passes through format again.
        editText.setText(ss.text);
    }

    public void setSingleLine(boolean singleLine) {
        editText.setSingleLine(singleLine);
    }

    public void setLabelVisible(boolean visible) {
        label.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override // From FormField
    public boolean validate() {
        // Unlike the focus listener, this always runs isValid, even while the field has focus.
        boolean valid = isValid();
        inputContainer.setErrorEnabled(!valid);
        inputContainer.setError(valid ? null : getErrorMessage());
        return valid;
    }

    public void setLabel(int labelId) {
        label.setText(labelId);
    }

    protected String getErrorMessage() {
        return getContext().getString(R.string.form_item_default_error);
    }

    protected boolean isValid() {
        return !required || !TextUtils.isEmpty(editText.getText());
    }

    @Override
    public void onTextChanged(CharSequence newSequence, int start, int before, int count) {
        // Cleared on every edit before formatting, so a stale message disappears as soon as the
        // user types.
        inputContainer.setError(null); // Clear error message when editing
        String newText = newSequence.toString();
        CharSequence newFormatted = format(newText);
        // Prevent subsequent calls when changing text manually
        if (newText.equals(newFormatted)) {
            return;
        }
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        // Detaching around setText keeps this method from being called again for its own
        // replacement text.
        editText.removeTextChangedListener(this);
        editText.setText(newFormatted);
        // A selection that no longer fits, such as end 7 in a 6-character result, falls back to a
        // cursor at the end; otherwise the old positions are kept even if formatting shifted
        // characters.
        if (selectionEnd > newFormatted.length()) {
            editText.setSelection(newFormatted.length());
        } else {
            editText.setSelection(selectionStart, selectionEnd);
        }
        editText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Identity by default; subclasses return reformatted text, which onTextChanged writes back
     * whenever it differs.
     */
    protected CharSequence format(String source) {
        return source;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(CharSequence s) {
        editText.setText(s);
        if (!TextUtils.isEmpty(s)) {
            editText.setSelection(s.length());
        }
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setHint(int hint) {
        editText.setHint(hint);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    @Override
    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public void setDependentField(SimpleFormItem dependentField) {
        this.dependentField = dependentField;
    }

    /**
     * Carries the field text next to the superclass state; writeToParcel and the Parcel
     * constructor must use the same order, super state first and then the text.
     */
    static class SavedState extends BaseSavedState {
        String text;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(text);
        }

        //required field that makes Parcelables from a Parcel
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
