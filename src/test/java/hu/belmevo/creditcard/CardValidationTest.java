/*
 * Checks CreditCardUtils' static helpers for brand detection, number validation and grouping. It
 * then checks the two form fields, CreditCardNumberItem and CcvItem, built on a bare
 * AppCompatActivity. The helpers are fed raw strings with and without spaces. The fields are given
 * text and asked to validate, and the security code is re-checked after its brand changes.
 */
package hu.belmevo.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import hu.belmevo.creditcard.view.CcvItem;
import hu.belmevo.creditcard.view.CreditCardNumberItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The card checks of the payment form: brand by the first digits, full number by brand pattern and
 * check digit, security code length by brand.
 */
@RunWith(RobolectricTestRunner.class)
public class CardValidationTest {

    @Test
    public void numbersOfEachBrandPassAndBadOnesAreRefused() {
        // Under the Luhn rule, the doubled digits give 8 + 7 × 2 = 22 and the undoubled ones 8,
        // totalling 30. The same number ending in 2 below totals 31, so only its check digit is
        // wrong.
        assertTrue(CreditCardUtils.isValidNumber("4111 1111 1111 1111"));
        assertTrue(CreditCardUtils.isValidNumber("5555555555554444"));
        assertTrue(CreditCardUtils.isValidNumber("378282246310005"));
        assertTrue(CreditCardUtils.isValidNumber("6011111111111117"));

        // wrong check digit, a digit missing, no known brand
        assertFalse(CreditCardUtils.isValidNumber("4111 1111 1111 1112"));
        // Fifteen digits with a Visa prefix, one short of the sixteen in the valid Visa number.
        assertFalse(CreditCardUtils.isValidNumber("411111111111111"));
        // A leading 9 matches none of the four brands the test accepts.
        assertFalse(CreditCardUtils.isValidNumber("9111111111111111"));
    }

    @Test
    public void brandComesFromTheFirstFourDigits() {
        assertEquals(CardType.VISA, CreditCardUtils.detectType("4111"));
        assertEquals(CardType.MASTERCARD, CreditCardUtils.detectType("5105 1051"));
        assertEquals(CardType.AMEX, CreditCardUtils.detectType("3782"));
        assertEquals(CardType.DISCOVER, CreditCardUtils.detectType("6511"));
        // A 5 followed by 6 is refused while 5105 passes, so the second digit counts as well as
        // the first.
        assertEquals(CardType.INVALID, CreditCardUtils.detectType("5611"));
        // Three digits give INVALID even though 4111 gives VISA, so the brand is only read once
        // four digits are there.
        assertEquals(CardType.INVALID, CreditCardUtils.detectType("411"));
    }

    @Test
    public void numberIsGroupedForItsBrand() {
        assertEquals("4111 1111 1111 1111", CreditCardUtils.formatNumber("4111111111111111", CardType.VISA));
        // AMEX groups 15 digits as 4-6-5, where VISA uses 4-4-4-4.
        assertEquals("3782 822463 10005", CreditCardUtils.formatNumber("378282246310005", CardType.AMEX));
        // A partial number is grouped only as far as its digits go, with no trailing space.
        assertEquals("4111 11", CreditCardUtils.formatNumber("411111", CardType.VISA));
    }

    @Test
    public void numberFieldGroupsTheDigitsAndRefusesABadNumber() {
        CreditCardNumberItem number = new CreditCardNumberItem(activity());
        // setText takes ungrouped digits and getText returns them grouped. The brand is set from
        // the prefix even though the check digit is wrong.
        number.setText("4111111111111112");

        assertEquals("4111 1111 1111 1112", number.getText());
        assertEquals(CardType.VISA, number.getCardType());
        assertFalse(number.validate());

        number.setText("4111111111111111");
        assertTrue(number.validate());
    }

    @Test
    public void securityCodeFieldChecksTheLengthOfTheCardsBrand() {
        CcvItem cvc = new CcvItem(activity());
        cvc.setText("123");

        // The same three digits fail for AMEX and pass for VISA. "12a" then fails, so having the
        // right length is not enough.
        cvc.setCardType(CardType.AMEX);
        assertFalse(cvc.validate());
        cvc.setCardType(CardType.VISA);
        assertTrue(cvc.validate());
        cvc.setText("12a");
        assertFalse(cvc.validate());
    }

    private static AppCompatActivity activity() {
        // setup runs the activity through create, start and resume, so each field is built with a
        // running activity as its context.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }
}
