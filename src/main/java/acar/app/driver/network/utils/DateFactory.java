package acar.app.driver.network.utils;

import java.util.Date;

import org.joda.time.DateTime;

public final class DateFactory {

    /**
     * Инициализирует объект Joda DateTime с помощью количества секунд, прошедших с 01.01.1970
     * @param timestampInSeconds представление Unix-времени в секундах
     * @return Объект DateTime
     */
    public static DateTime getFromUnixTime(long timestampInSeconds) {
        return new DateTime(timestampInSeconds * 1000L);
    }

    public static long toUnixTime(final DateTime dateTime) {
        return dateTime.getMillis() / 1000L;
    }

    public static long toUnixTime(final Date date) {
        return date.getTime() / 1000L;
    }
}
