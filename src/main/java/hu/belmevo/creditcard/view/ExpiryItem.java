/*
 * Digits-only expiry field that reformats each insertion through CreditCardUtils.formatExpiry. It
 * counts the entry as valid only at exactly five characters. It replaces the inherited text-change
 * handling instead of extending it, so edits do not clear the error here. Deletions are left
 * unformatted, and the cursor is moved just past a slash that formatting inserts.
 */
package hu.belmevo.creditcard.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import hu.belmevo.creditcard.CreditCardUtils;

public class ExpiryItem extends SimpleFormItem {

    public ExpiryItem(Context context) {
        super(context);
    }

    public ExpiryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpiryItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpiryItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init() {
        super.init();
        label.setText("Expiry");
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void onTextChanged(CharSequence newSequence, int start, int count, int after) {
        // By the TextWatcher contract the third argument is the number of replaced characters and
        // the fourth the number inserted, so this returns when an edit removed more than it added.
        if (count > after) {
            // Don't handle backspace
            return;
        }
        String newText = newSequence.toString();
        CharSequence newFormatted = format(newText);
        // Prevent subsequent calls when changing text manually
        if (newSequence.equals(newFormatted)) {
            return;
        }
        String formattedString = newFormatted.toString();
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        boolean containsSlash = newText.contains("/");
        if (!containsSlash) {
            int slashIndex = formattedString.indexOf('/');
            // Example: the typed text had no slash and the slash lands at index 2, so both
            // selection ends become 3, right after it.
            if (slashIndex >= 0) {
                // We added a new slash to the text, shift cursor
                selectionStart = selectionEnd = slashIndex + 1;
            }
        }
        // Detached so the setText below does not re-enter this method for its own replacement
        // text.
        editText.removeTextChangedListener(this);
        editText.setText(newFormatted);
        if (selectionEnd > newFormatted.length()) {
            editText.setSelection(newFormatted.length());
        } else {
            editText.setSelection(selectionStart, selectionEnd);
        }
        editText.addTextChangedListener(this);
    }

    @Override
    protected CharSequence format(String source) {
        return CreditCardUtils.formatExpiry(source);
    }

    @Override
    protected boolean isValid() {
        return editText.getText().length() == 5;
    }
}
