/*
 * Card security code field that accepts digits only and checks the code against the card type
 * given to setCardType. While the type is CardType.INVALID, which it is until set, any text counts
 * as valid. Changing the type re-checks a non-empty field at once and shows or clears the error.
 */
package hu.belmevo.creditcard.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.creditcard.CardType;
import hu.belmevo.creditcard.CreditCardUtils;

public class CcvItem extends SimpleFormItem {

    private CardType cardType = CardType.INVALID;

    public CcvItem(Context context) {
        super(context);
    }

    public CcvItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcvItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CcvItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init() {
        super.init();
        setLabel(R.string.cvc);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected boolean isValid() {
        // The INVALID test comes first, so CreditCardUtils.isValidCvc is consulted only once a
        // real card type is known.
        return cardType == CardType.INVALID || CreditCardUtils.isValidCvc(editText.getText().toString(), cardType);
    }

    @Override
    protected String getErrorMessage() {
        return getContext().getString(R.string.invalid_item);
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
        // Revalidate
        if (!TextUtils.isEmpty(editText.getText())) {
            boolean valid = isValid();
            inputContainer.setError(valid ? null : getErrorMessage());
            inputContainer.setErrorEnabled(!valid);
        }
    }
}
