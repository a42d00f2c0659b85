/*
 * Formats a distance in meters for display, either appending it to a caller's builder or returning
 * a new string.
 */
package com.dordalix.sdk.text;

import java.text.NumberFormat;

import javax.inject.Inject;

public class DistanceFormat {

    @Inject
    public DistanceFormat() {}

    public String format(int distance) {
        return appendDistance(new StringBuilder(), distance).toString();
    }

    public StringBuilder appendDistance(StringBuilder s, int distance) {

        // Appends nothing for zero, negative or 10000 and above. For example, 850 gives 850 m and
        // 2500 gives 2.5 km, with the decimal separator of the default locale.
        if (distance > 0 && distance < 10000) {
            if (distance < 1000) {
                s.append(distance).append(" m");
            } else {
                float kmDistance = ((float) distance) / 1000.0f;
                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                if (distance < 10000) {
                    numberFormat.setMaximumFractionDigits(1);
                } else {
                    numberFormat.setMaximumFractionDigits(0);
                }
                s.append(numberFormat.format(kmDistance)).append(" km");
            }
        }

        return s;
    }
}
