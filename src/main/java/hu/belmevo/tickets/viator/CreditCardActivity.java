/*
 * Registers four required items with the form controller, and the number item reports each
 * detected card type to the code item. The Runnable given to setEmptyCallback turns the items into
 * a CcPayDetail, stores it in the booking context and then opens the summary.
 */
package hu.belmevo.tickets.viator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.viatorsdk.model.CcPayDetail;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.creditcard.CardType;
import hu.belmevo.creditcard.view.CcvItem;
import hu.belmevo.creditcard.view.CreditCardNumberItem;
import hu.belmevo.creditcard.view.ExpiryItem;
import hu.belmevo.creditcard.view.SimpleFormItem;
import hu.belmevo.tickets.ViatorContext;
import hu.belmevo.tickets.viator.view.FormController;

import javax.inject.Inject;

/**
 * Card entry. The summary opens only when every field is valid, so a number of no known card type
 * or with a wrong check digit stops here.
 */
public class CreditCardActivity extends BaseBelmeVoActivity {

    @Inject
    ObjectMapper objectMapper;

    @Inject
    ViatorContext viatorContext;

    @Inject
    FormController formController;

    private CreditCardNumberItem numberItem;
    private SimpleFormItem nameItem;
    private ExpiryItem expiryItem;
    private CcvItem cvcItem;

    public CreditCardActivity() {
        super(DeliveryMode.NONE, false, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viator_credit_card);
        setupToolbar(true, true);
        toolbar.setTitle(R.string.payment_details);

        numberItem = (CreditCardNumberItem) findViewById(R.id.card_number);
        nameItem = (SimpleFormItem) findViewById(R.id.card_name);
        nameItem.setLabel(R.string.name_on_card);
        expiryItem = (ExpiryItem) findViewById(R.id.expiry);
        cvcItem = (CcvItem) findViewById(R.id.cvc);
        numberItem.setListener(new CreditCardNumberItem.CardTypeListener() {
            @Override
            public void onCardTypeChanged(CardType newType) {
                cvcItem.setCardType(newType);
            }
        });

        // The array order fixes the order in which the items are added to the controller: number,
        // name, expiry, code.
        for (SimpleFormItem item : new SimpleFormItem[]{numberItem, nameItem, expiryItem, cvcItem}) {
            item.setRequired(true);
            formController.addItem(item);
        }

        formController.setEmptyCallback(new Runnable() {
            @Override
            public void run() {
                CcPayDetail payDetail = new CcPayDetail();
                // All whitespace is removed, so a number typed as "1234 5678" is sent as
                // "12345678".
                payDetail.setCcnumber(numberItem.getText().replaceAll("\\s", ""));
                // The card type travels as the enum constant's name.
                payDetail.setCctype(numberItem.getCardType().name());
                // Leading and trailing spaces are trimmed from the name, while expiry and code go
                // as typed.
                payDetail.setCcname(nameItem.getText().trim());
                payDetail.setCcexpire(expiryItem.getText());
                payDetail.setCcadditionalDigits(cvcItem.getText());
                // The summary opens only after the detail is in the context, where that screen can
                // find it.
                viatorContext.setPayDetail(payDetail);
                startActivity(new Intent(CreditCardActivity.this, BookingSummaryActivity.class));
            }
        });
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button doesn't submit by itself; it only moves focus to the first incomplete
                // item.
                formController.focusFirstIncomplete();
            }
        });
    }
}
