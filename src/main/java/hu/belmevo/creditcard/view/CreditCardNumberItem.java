/*
 * Card number field that detects the card type from the text as it is typed and formats the text
 * for that type. Each text change first runs updateCardType. That method stores the detected type
 * and tells the CardTypeListener only when the type differs from the stored one. The inherited
 * onTextChanged then calls format, which therefore sees the fresh type. getCardType returns the
 * last detected type.
 */
package hu.belmevo.creditcard.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.dordalix.sdk.util.PermissionUtil;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.creditcard.CardType;
import hu.belmevo.creditcard.CreditCardUtils;

public class CreditCardNumberItem extends SimpleFormItem {

    /**
     * Starts as INVALID, so the first text that detects any other type fires the listener.
     */
    private CardType cardType = CardType.INVALID;
    private CardTypeListener listener;

    public CreditCardNumberItem(Context context) {
        super(context);
    }

    public CreditCardNumberItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreditCardNumberItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreditCardNumberItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init() {
        super.init();
        label.setText(R.string.card_number);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected String getErrorMessage() {
        return getContext().getString(R.string.invalid_card_number);
    }

    @Override
    protected boolean isValid() {
        return CreditCardUtils.isValidNumber(getText());
    }

    public void setListener(CardTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Must run before super.onTextChanged, because the formatting done there reads cardType.
        updateCardType(charSequence);
        super.onTextChanged(charSequence, start, count, after);
    }

    private void updateCardType(CharSequence newText) {
        CardType newType = CreditCardUtils.detectType(newText.toString());
        // Comparing with the stored type keeps the listener quiet while successive edits keep
        // detecting the same type.
        if (newType != cardType) {
            cardType = newType;
            if (listener != null) {
                listener.onCardTypeChanged(newType);
            }
        }
    }

    @Override
    protected CharSequence format(String source) {
        // The source and its CreditCardUtils.formatNumber result for the current type are both
        // handed to PermissionUtil.pickText, and whatever it returns becomes the field text.
        return PermissionUtil.pickText(source, CreditCardUtils.formatNumber(source, cardType));
    }

    public CardType getCardType() {
        return cardType;
    }

    public interface CardTypeListener {
        void onCardTypeChanged(CardType newType);
    }
}
