/*
 * Static helpers for booking dates and links: formatting and parsing dates as year-month-day text,
 * counting whole days between two dates, and turning a destination or tour URL into a search
 * target. Each date call builds its own SimpleDateFormat, so no instance of that non-thread-safe
 * class is shared between calls.
 */
package com.dordalix.viatorsdk.util;

import android.support.annotation.NonNull;

import com.dordalix.viatorsdk.ViatorApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BookingDateFormat {
  @NonNull
  public static String formatDate(Date date) {
    // The US locale keeps the digits and separators ASCII whatever the device locale is.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    return format.format(date);
  }

  @NonNull
  public static Date parseDate(String date) {
    try {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      return format.parse(date);
    } catch (ParseException e) {
      // A ParseException is rethrown unchecked, so a bad string never gives a null result but a
      // RuntimeException.
      throw new RuntimeException(e);
    }
  }

  public static long daysBetween(Date a, Date b) {
    // Absolute millisecond difference divided by 86,400,000 and truncated: 36 hours gives 1, 23
    // hours gives 0, and argument order does not matter.
    return Math.abs(a.getTime() - b.getTime()) / (1000 * 60 * 60 * 24);
  }

  private static final Pattern DESTINATION_PATTERN =
      Pattern.compile("http://belmevo.m.viator.com/things-to-do/[^/]+/(\\d+)-0-0-1-0/all-tours.htm");

  private static final Pattern TOUR_PATTERN =
      Pattern.compile("http://belmevo.m.viator.com/tour/[^/]+/[^/]+/0-([^/]+)/info.htm");

  /**
   * Tries the destination pattern first, giving a numeric target from the captured id, then the
   * tour pattern, giving a string target from the captured code; a null URL, any other URL or an
   * id too large for Integer.decode falls through to the empty target.
   */
  public static ViatorApi.SearchTarget parseSearchTarget(String url) {
    try {
      if (url != null) {
        Matcher matcher = DESTINATION_PATTERN.matcher(url);
        if (matcher.matches())
          return new ViatorApi.SearchTarget(Integer.decode(matcher.group(1)));

        matcher = TOUR_PATTERN.matcher(url);
        if (matcher.matches())
          return new ViatorApi.SearchTarget(matcher.group(1));
      }
    } catch (Throwable ignored) {
      // malformed links yield an empty target
    }

    return new ViatorApi.SearchTarget();
  }
}
