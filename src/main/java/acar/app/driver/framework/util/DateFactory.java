/*
 * Converts between Unix timestamps in whole seconds and Joda DateTime or Date millisecond values,
 * multiplying by 1000 one way and truncating the other.
 */
package acar.app.driver.framework.util;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * Date, time utils
 */
public final class DateFactory {

    public static DateTime getFromUnixTime(long timeStamp) {
        return new DateTime(timeStamp * 1000);
    }

    public static long toUnixTime(DateTime dateTime) {
        return dateTime.getMillis() / 1000;
    }

    public static long toUnixTime(Date date) {
        return date.getTime() / 1000;
    }
}
