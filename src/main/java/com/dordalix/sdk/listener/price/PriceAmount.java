/*
 * Holds a price amount together with the previous one, so each new PriceAmount records the amount
 * it replaced as its discount. Amounts arrive as a BigDecimal, a decimal string or an integer in
 * hundredths. The current value can be read back from the sticky events on an EventBus.
 */
package com.dordalix.sdk.listener.price;

import com.dordalix.sdk.event.StickyEvents;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;

public class PriceAmount {

    private static final BigDecimal ONE = BigDecimal.ONE;

    private final BigDecimal discount;
    private final BigDecimal amount;


    public PriceAmount(PriceAmount currentAmount, BigDecimal newAmount) {
        // A previous instance without an amount still contributes ZERO here, because getAmount
        // never returns null.
        this.discount = currentAmount != null ? currentAmount.getAmount(): null;
        this.amount = newAmount;
    }

    public PriceAmount(PriceAmount currentAmount, String newAmount) {
        this(currentAmount, parseAmount(newAmount));
    }

    private static BigDecimal parseAmount(String amount) {
        try {
            return new BigDecimal(amount);
        } catch (RuntimeException exception) {
            // Unparseable or null strings give null, so hasAmount is false and getAmount reads
            // ZERO.
            return null;
        }
    }

    public PriceAmount(PriceAmount currentAmount, int newAmount) {
        // The int is in hundredths: 1999 becomes 19.99.
        this(currentAmount, new BigDecimal(newAmount).movePointLeft(2));
    }

    public BigDecimal getAmount() {
        return amount != null? amount : BigDecimal.ZERO;
    }

    public boolean hasAmount() {
        return amount != null;
    }

    public static PriceAmount fromEvents(EventBus eventBus) {
        return StickyEvents.findStickyEvent(eventBus, PriceAmount.class);
    }

    public static PriceAmount deductFrom(EventBus eventBus, BigDecimal percentage)
    {
        PriceAmount currentAmount = fromEvents(eventBus);
        return new PriceAmount(currentAmount, currentAmount.getAmount().subtract(percentage));
    }

    public BigDecimal getNetAmount() {
        BigDecimal amount = getAmount();
        if (discount != null) {
            // The net is the new amount minus the previous one, so 7.50 after 10.00 gives -2.50.
            return amount.subtract(discount);
        } else {
            return amount;
        }
    }
}
