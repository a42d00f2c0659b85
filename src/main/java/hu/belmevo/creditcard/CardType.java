/*
 * Each prefix pattern is four digits wide, and each number pattern fixes the length: VISA 13 or 16
 * digits, MASTERCARD and DISCOVER 16, AMEX 15. For example, a number starting 3712 matches only
 * AMEX's prefix.
 */
package hu.belmevo.creditcard;

/**
 * The card brands the payment form takes. prefixPattern matches the first four digits and
 * numberPattern the whole number without spaces; detection takes the first type whose prefix
 * matches, in declaration order. INVALID has neither and stands for an unknown or too short number.
 */
public enum CardType {
    VISA("4\\d{3}", "4\\d{12}(\\d{3})?"),
    MASTERCARD("5[1-5]\\d{2}", "5[1-5]\\d{14}"),
    DISCOVER("6(011|5\\d{2})", "6(011|5\\d{2})\\d{12}"),
    AMEX("3[47]\\d{2}", "3[47]\\d{13}"),
    INVALID(null, null);

    final String prefixPattern;
    final String numberPattern;

    CardType(String prefixPattern, String numberPattern) {
        this.prefixPattern = prefixPattern;
        this.numberPattern = numberPattern;
    }
}
