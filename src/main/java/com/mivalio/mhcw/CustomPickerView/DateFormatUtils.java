/*
 * Converts between epoch milliseconds and "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" text, using a fresh
 * SimpleDateFormat per call in the default time zone.
 */
package com.mivalio.mhcw.CustomPickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    public static String long2Str(long timestamp, boolean withTime) {
        return new SimpleDateFormat(withTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA).format(new Date(timestamp));
    }

    // reads either form back; null when it cannot be read
    public static Date str2Date(String str) {
        try {
            // Date-pattern text is exactly 10 characters, so anything longer is read with the
            // minute pattern; null input throws inside the try and also yields null.
            return new SimpleDateFormat(str.length() > 10 ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA).parse(str);
        } catch (Exception e) {
            return null;
        }
    }
}
