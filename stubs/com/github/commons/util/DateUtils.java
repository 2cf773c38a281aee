// Stand-in for the maker's com.github.commons utility library: DateUtils, day boundaries.
package com.github.commons.util;

import java.util.Calendar;

public class DateUtils {
    /** Midnight (local time) of the day holding the given time, in milliseconds. */
    public static long getStartOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
