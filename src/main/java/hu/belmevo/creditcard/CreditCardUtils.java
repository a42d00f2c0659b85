/*
 * Static helpers for card entry. They detect the card type from the first four digits, validate
 * numbers by regex and Luhn checksum, and insert spaces into numbers as they are typed. They also
 * reshape a partial expiry toward MM/YY and check CVC length. CardType supplies the prefix and
 * full-number regexes used here. One non-lenient MM/yyyy parser is shared by all calls.
 */
package hu.belmevo.creditcard;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SimpleDateFormat")
public class CreditCardUtils {
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yyyy");
	static {
		dateFormat.setLenient(false);
	}
	
	private static String stripWhitespace(String number) {
		return number.replaceAll("\\s", "");
	}
	
	/**
	 * Needs at least four characters. The constants are tried in declaration order, and the first
	 * one whose prefix regex matches the first four characters wins, so order matters when
	 * prefixes overlap.
	 */
	public static CardType detectType(String number) {
		if (number.length() < 4) {
			return CardType.INVALID;
		}
		
		for (CardType type : CardType.values()) {
			if (type.prefixPattern != null) {
				Pattern p = Pattern.compile(type.prefixPattern);
				Matcher matcher = p.matcher(number.substring(0, 4));
				if (matcher.matches())
					return type;
			}
		}

		return CardType.INVALID;

	}
	
	/**
	 * Whitespace is removed first, so "4111 1111 1111 1111" is checked as sixteen digits.
	 */
	public static boolean isValidNumber(String number) {
		number = stripWhitespace(number);
		CardType type = detectType(number);
		
		if (type == null || type.numberPattern == null) {
			return false;
		}

		Pattern p = Pattern.compile(type.numberPattern);
		Matcher m = p.matcher(number);

		// The type regex runs first and && short-circuits, so the Luhn check only sees strings
		// that pattern accepted.
		return m.matches() && passesLuhnCheck(number);
	}
	
	private static boolean passesLuhnCheck(String cardNumber) throws NumberFormatException {
		int sum = 0;
		boolean doubleDigit = false;
		
		// Walks from the rightmost digit and doubles every second one. Example 79927398713:
		// undoubled digits sum to 42, doubled ones to 28, the total is 70, so it passes.
		for (int i = cardNumber.length()-1; i >= 0; i--) {
			int digit = Integer.parseInt(cardNumber.substring(i,i+1));
			if (doubleDigit) {
				digit *= 2;

				if (digit > 9) {
					digit -= 9;
				}
			}
			
			sum += digit;
			doubleDigit = !doubleDigit;
		}
		
		return sum % 10 == 0;
	}
	
	/**
	 * Returns the stripped number when it has four or fewer characters, and the unstripped input
	 * for INVALID. Other types get spaces between groups.
	 */
	public static String formatNumber(String input, CardType type) {
		String number = stripWhitespace(input);
		
		int length = number.length();
		
		if (length <= 4) {
			return number;
		}
		
		List<String> separators = new ArrayList<String>();
		int[] groups = new int[] {0, 0, 0};
		
		// Visa-like types get groups of 4-4-4-4, and digits past sixteen are dropped. AMEX gets
		// 4-6-5 with an empty third separator.
		switch (type) {
		case VISA:
		case MASTERCARD:
		case DISCOVER:
			separators.add(" ");
			groups[0] = 4;
			separators.add(" ");
			groups[1] = 4;
			separators.add(" ");
			groups[2] = 4;
			break;
		case AMEX:
			separators.add(" ");
			groups[0] = 6;
			separators.add(" ");
			groups[1] = 5;
			separators.add("");
			groups[2] = 0;
			break;
		case INVALID:
		default:
			return input;
		}
		
		// Each end index is capped at the length, so partial input works. Example VISA 4111111111:
		// 4111, 1111, 11 and an empty last group give "4111 1111 11 ", trimmed to "4111 1111 11".
		String first = number.substring(0, 4);
		int center1Start = 4;
		int center1End = ((groups[0] + 4) > length) ? length :  (groups[0] + center1Start);
		String center1 = number.substring(center1Start, center1End);
		int center2Start = center1End;
		int center2End = ((groups[1] + center2Start) > length) ? length : (groups[1] + center2Start);
		String center2 = number.substring(center2Start,center2End);
		int lastStart = center2End;
		int lastEnd = ((groups[2] + lastStart) > length) ? length : (groups[2] + lastStart);
		String last = number.substring(lastStart, lastEnd) ;
		
		String format = String.format("%s%s%s%s%s%s%s", first, separators.get(0), center1, separators.get(1), center2, separators.get(2), last);
		
		return format.trim();
	}
	
	/**
	 * Reshapes partially typed text toward MM/YY, one case per current length. Any parse or index
	 * error returns an empty string.
	 */
	public static String formatExpiry(String expiry) {
		try {
			switch (expiry.length()) {
				case 1: 
					// A 0 or 1 may still start a two-digit month, so it is kept. 2 to 9 becomes a
					// padded month, for example "5" to "05/".
					if (Integer.parseInt(expiry) < 2)
						return expiry;
					else
						return "0" + expiry + "/";
				case 2: 
					int month = Integer.parseInt(expiry);
					// An impossible month such as "13" falls back to its first digit, "1".
					if (month > 12 || month < 1)
						return expiry.substring(0, 1);
					else
						return expiry + "/";
				case 3:
					// "123" becomes "12/3" and falls through to case 4, since there is no break.
					if (expiry.substring(2, 3).equalsIgnoreCase("/"))
						return expiry;
					else 
						expiry =  expiry.substring(0, 2) + "/" + expiry.substring(2, 3);
				case 4:
					// Compares the first typed year digit with the third digit of the reference
					// year. If that digit is 2, "12/1" returns "12/" while "12/2" stays.
					if (Integer.parseInt(expiry.substring(3, 4)) < Integer.parseInt(String.valueOf(CreditCardUtils.getPreviousMonthEnd().get(Calendar.YEAR)).substring(2, 3)))
						return expiry.substring(0, 3);
					else 
						return expiry;
				case 5:
					Calendar previousMonth = CreditCardUtils.getPreviousMonthEnd();
					// Builds MM/yyyy by inserting the reference year's century digits between the
					// month and the two typed digits. An expiry before the end of the previous
					// month loses its last digit.
					String expiryDate = expiry.substring(0, 3) + String.valueOf(previousMonth.get(Calendar.YEAR)).substring(0, 2) + expiry.substring(3, 5);
					if (dateFormat.parse(expiryDate).before(previousMonth.getTime()))
						return expiry.substring(0, 4);
					else 
						return expiry;
				default: 
					// Empty input is returned as is. Anything longer than five characters is cut
					// to five.
					if (expiry.length() > 5)
						return expiry.substring(0, 5);
					else
						return expiry;
			}
		}
		catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * The hour and minute are set to zero, while seconds and milliseconds keep their current
	 * values.
	 */
	private static Calendar getPreviousMonthEnd() {
		Calendar calendar = Calendar.getInstance();
		// Day 0 rolls back to the last day of the previous month.
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 0, 0, 0);
		return calendar;
	}
	
	public static boolean isValidCvc(String cvc, CardType cardType) {
		// Requires digits only and the exact length for the type.
		return TextUtils.isDigitsOnly(cvc) && cvc.length() == getCvcLength(cardType);
	}
	
	public static int getCvcLength(CardType cardType) {
		// A null type falls back to three digits, which also keeps the switch from throwing on
		// null. AMEX needs four.
		if (cardType == null) return 3;
		switch (cardType) {
			case AMEX:
				return 4;
			default:
				return 3;
		}
	}
	
}
