/*
 * Formats the current time with SimpleDateFormat patterns in the US locale, parses the two date
 * layouts, and turns durations into clock text. Each call builds its own formatter, so no
 * formatter is shared between threads.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * DEFAULT_DATE_FORMAT and DEFAULT_DATE_FORMAT3 hold the same pattern.
     */
    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_DATE_FORMAT3 = "yyyy-MM-dd HH:mm:ss";

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getDate() {
        return getTimeByFormat("yyyy-MM-dd");
    }

    public static String getDateTime(String format) {
        return getTimeByFormat(format);
    }

    public static String getTimeByFormat(String format) {
        return new SimpleDateFormat(format, Locale.US).format(new Date());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd" alone; null when neither reads.
     */
    public static Date parseDate(String text) {
        // parse reads from the start and ignores trailing text, so the date-only pattern would
        // accept a full timestamp and drop its time. Trying the full pattern first keeps the time.
        for (String format : new String[]{DEFAULT_DATE_FORMAT, "yyyy-MM-dd"}) {
            try {
                // A null text throws NullPointerException, which is caught like a parse failure,
                // so null input ends in null.
                return new SimpleDateFormat(format, Locale.US).parse(text);
            } catch (ParseException | NullPointerException ignored) {
            }
        }
        return null;
    }

    /**
     * Milliseconds from the second date to the first; 0 when either is missing.
     */
    public static long diffDate(Date date, Date other) {
        if (date == null || other == null) {
            return 0;
        }
        return date.getTime() - other.getTime();
    }

    /**
     * Seconds as "HH:mm:ss".
     */
    public static String timeConversion(long seconds) {
        // Negative seconds count as 0. 3725 gives 01:02:05, and hours do not wrap, so 90000 gives
        // 25:00:00.
        long s = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    public static String millsecondsToStr(int milliseconds) {
        return Utils.millsecondsToStr(milliseconds);
    }
}
