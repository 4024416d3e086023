/*
 * Pins Joda's clock to noon of a fixed day and checks how getTimeWhen words later times; the
 * @After hook restores the system clock for later tests.
 */
package acar.app.driver.models;

import static org.junit.Assert.assertEquals;

import acar.app.driver.AppTest;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;

/** The order's time as the order lists and details show it, with the app's strings. */
public class OrderFormatterTest extends AppTest {

    @After
    public void releaseClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void timeWhenReadsNowTodayTomorrowOrTheDate() {
        DateTime noon = new DateTime(2026, 12, 17, 12, 0);
        DateTimeUtils.setCurrentMillisFixed(noon.getMillis());
        // 19 minutes ahead reads as now and 20 as today, so the switch lies between them. 21 h 30
        // min crosses midnight into tomorrow at 09:30, and two days less four hours prints the
        // full date.
        assertEquals("Сейчас", OrderFormatter.getTimeWhen(context(), noon.plusMinutes(19), null));
        assertEquals("Сегодня в 12:20", OrderFormatter.getTimeWhen(context(), noon.plusMinutes(20), null));
        assertEquals("Завтра в 09:30", OrderFormatter.getTimeWhen(context(), noon.plusHours(21).plusMinutes(30), null));
        assertEquals("19.12.2026 08:00", OrderFormatter.getTimeWhen(context(), noon.plusDays(2).minusHours(4), null));
    }
}
