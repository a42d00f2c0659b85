/*
 * Static helpers with no shared state besides their constants: permission checks, mail composer
 * intents, accent stripping, text shortening, comma-list parsing and joining, random codes,
 * switching the app language and HTML text. The list helpers build on each other: split trims
 * items and drops blanks, join glues them with bare commas, and normalizeRefs runs both to give
 * one canonical form.
 */
package com.dordalix.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.MailTo;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Static helpers shared across the app: permissions, mail intents, text and list handling.
 * Lists of refs are stored as one string, the items separated by commas.
 */
public final class PermissionUtil {

    private static final String SEPARATOR = ",";
    /**
     * Matches runs of characters from the Unicode combining diacritical marks block, which are the
     * accents that NFD splits off base letters.
     */
    private static final Pattern DIACRITICS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";
    /**
     * One SecureRandom shared by all randomString calls.
     */
    private static final Random RANDOM = new SecureRandom();

    private PermissionUtil() {
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Opens the mail composer with the given subject, HTML body and recipients; any of them may
     * be null.
     */
    public static void sendEmail(Context context, String subject, String body, String... to) {
        // ACTION_SENDTO with a mailto: URI limits the choice to mail apps; when none is installed,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // The to[0] check means a single null recipient, as from sendEmailTo with null, adds no
        // recipients instead of an array holding null.
        if (to != null && to.length > 0 && to[0] != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, to);
        }
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            // The body goes in as a Spanned, so its HTML tags arrive as formatting and not as
            // literal markup.
            intent.putExtra(Intent.EXTRA_TEXT, toHtml(body));
        }
        context.startActivity(intent);
    }

    public static void sendEmailTo(Context context, String subject, String body, String to) {
        sendEmail(context, subject, body, to);
    }

    public static void sendMail(Context context, MailTo mailTo) {
        // MailTo.getTo() returns one string, which becomes the only array element even when it
        // lists several addresses.
        sendEmail(context, mailTo.getSubject(), mailTo.getBody(), mailTo.getTo());
    }

    /**
     * Strips accents, so "Café" and "Cafe" compare equal.
     */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        // NFD splits "é" into "e" plus a combining accent, and the regex then deletes the accent.
        return DIACRITICS.matcher(Normalizer.normalize(text, Normalizer.Form.NFD)).replaceAll("");
    }

    /**
     * Keeps the larger of minLength characters and factor of the text, cut at a word boundary
     * where there is one, and marks the cut with an ellipsis. Text that fits is returned as it is.
     */
    public static String truncate(String text, float factor, int minLength) {
        if (text == null) {
            return null;
        }
        // Example: "hello world again" (17 chars) with factor 0.5 and minLength 5 gives limit
        // max(5, 8) = 8; the last space at or before index 8 is at 5, so the result is "hello…".
        int limit = Math.max(minLength, (int) (text.length() * factor));
        if (text.length() <= limit) {
            return text;
        }
        int cut = text.lastIndexOf(' ', limit);
        // When there is no space up to the limit, or only one at index 0, the text is cut hard at
        // the limit.
        if (cut <= 0) {
            cut = limit;
        }
        return text.substring(0, cut).trim() + "\u2026";
    }

    /**
     * These are read-only views: writes through them throw UnsupportedOperationException, but
     * changes to the wrapped collection still show through.
     */
    public static <K, V> Map<K, V> unmodifiableMap(Map<K, V> map) {
        return Collections.unmodifiableMap(map);
    }

    public static <T> Collection<T> unmodifiableCollection(Collection<T> collection) {
        return Collections.unmodifiableCollection(collection);
    }

    public static <T> List<T> unmodifiableList(List<T> list) {
        return Collections.unmodifiableList(list);
    }

    /**
     * Splits a comma separated list; blanks are dropped and null gives an empty array.
     */
    public static String[] split(String list) {
        List<String> items = new ArrayList<>();
        if (list != null) {
            // String.split drops trailing empty pieces but keeps inner ones, which the blank check
            // then removes; e.g. " a, ,b," gives [a, b].
            for (String item : list.split(SEPARATOR)) {
                String trimmed = item.trim();
                if (!trimmed.isEmpty()) {
                    items.add(trimmed);
                }
            }
        }
        return items.toArray(new String[items.size()]);
    }

    public static String[] splitList(String list) {
        return split(list);
    }

    public static String[] splitRefs(String refs) {
        return split(refs);
    }

    /**
     * Joins the items with commas; null or no items give null.
     */
    public static String join(String[] items) {
        if (items == null || items.length == 0) {
            return null;
        }
        return TextUtils.join(SEPARATOR, items);
    }

    /**
     * Example: " a, ,b," becomes "a,b", and "" or " , " becomes null.
     */
    public static String normalizeRefs(String refs) {
        return join(split(refs));
    }

    public static <E extends Enum<E>> E enumValueOf(Class<E> type, String name) {
        // Enum.valueOf throws IllegalArgumentException for an unknown name; only null is mapped to
        // null.
        return name == null ? null : Enum.valueOf(type, name);
    }

    /**
     * Random letters followed by random digits, e.g. (4, 1) gives "QXFA7".
     */
    public static String randomString(int letters, int digits) {
        // Counts of 0 give an empty string.
        StringBuilder sb = new StringBuilder(letters + digits);
        for (int i = 0; i < letters; i++) {
            sb.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        for (int i = 0; i < digits; i++) {
            sb.append(DIGITS.charAt(RANDOM.nextInt(DIGITS.length())));
        }
        return sb.toString();
    }

    @SuppressWarnings("deprecation")
    public static void applyLanguage(Context context, String language) {
        // Sets the JVM default locale, which LanguageFallback.chooseLanguage reads, and then the
        // resources' configuration, so later resource lookups use this language.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // The configuration is copied before it is changed, so the object returned by
        // getConfiguration() is not edited in place.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void readInto(StringBuilder content, InputStream inputStream) throws IOException {
        IoUtils.appendTo(content, inputStream);
    }

    /**
     * The single-argument Html.fromHtml is deprecated from API 24, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    public static Spanned toHtml(String html) {
        return Html.fromHtml(html);
    }

    /**
     * Formatted prices may carry HTML entities, such as "&amp;euro;12.00".
     */
    public static CharSequence formatPrice(String formattedPrice) {
        // null is turned into "" before parsing, so the result is empty text.
        return toHtml(orEmpty(formattedPrice));
    }

    /**
     * The formatted text when there is one, otherwise the source.
     */
    public static CharSequence pickText(String source, CharSequence formatted) {
        // TextUtils.isEmpty is true for both null and zero length, so either case falls back to
        // the source.
        return TextUtils.isEmpty(formatted) ? source : formatted;
    }

    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
