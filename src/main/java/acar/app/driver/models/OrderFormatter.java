/*
 * Turns an OrderLong into display strings for the driver: destination addresses joined into one
 * line, and the order time shown relative to the current moment. Time formatting runs in a server
 * time zone given by id, or in the device default when none is given. It can also be called
 * statically for any DateTime.
 */
package acar.app.driver.models;

import acar.app.driver.R;
import acar.app.driver.network.models.AddressTo;
import acar.app.driver.network.models.OrderLong;

import android.content.Context;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class OrderFormatter {

    private Context context;
    private OrderLong order;

    public OrderFormatter(Context context, OrderLong order) {
        this.context = context;
        this.order = order;
    }

    public String getAddressesTo() {
        List<AddressTo> addressesTo = order.getAddressesTo();

        StringBuilder builder = new StringBuilder();

        // With exactly one destination its address is returned as is, which skips the by-taximeter
        // fallback below even when that address is empty.
        if (addressesTo.size() == 1) {
            return addressesTo.get(0).getAddress();
        }

        int counter = 0;
        // Puts " , " between neighbouring addresses, so addresses A and B give "A , B".
        while (counter != addressesTo.size()) {
            AddressTo addressTo = addressesTo.get(counter);
            if (counter != addressesTo.size() - 1) {
                builder.append(addressTo.getAddress()).append(" , ");
            } else {
                builder.append(addressTo.getAddress());
            }
            counter++;
        }

        String address = builder.toString();

        // Only an empty list, or addresses that are all empty, leaves the builder empty, and the
        // by-taximeter text is used instead.
        if (address.length() == 0) {
            address = context.getString(R.string.by_taximeter);
        }

        return address;
    }

    public String getTimeWhen(String serverTimeZone) {
        DateTime time = new DateTime(order.getTimeWhen());
        return getFormattedTimeWhen(context, time, serverTimeZone);
    }

    private static String getFormattedTimeWhen(Context context, DateTime timeWhen, String serverTimeZone) {
        DateTimeZone zone = serverTimeZone == null || serverTimeZone.isEmpty()
                ? DateTimeZone.getDefault() : DateTimeZone.forID(serverTimeZone);
        timeWhen = timeWhen.withZone(zone);
        DateTime now = DateTime.now(zone);
        DateTime twentyMinutesFromNow = now.plusMinutes(20);
        DateTime tomorrow = now.plusDays(1).withTimeAtStartOfDay();
        DateTime dayAfterTomorrow = now.plusDays(2).withTimeAtStartOfDay();

        DateTimeFormatter hoursMinutesFormat = DateTimeFormat.forPattern("HH:mm");

        // Checks run in order, and any past time also reads as now. For example, at 10:00 a time
        // of 10:15 gives now, while 10:30 gives today at 10:30.
        if (timeWhen.isBefore(twentyMinutesFromNow)) {
            return context.getString(R.string.now);
        } else if (timeWhen.isBefore(tomorrow)) {
            String formattedTime = hoursMinutesFormat.print(timeWhen);
            return context.getString(R.string.today_at, formattedTime);
        } else if (timeWhen.isAfter(tomorrow) && timeWhen.isBefore(dayAfterTomorrow)) {
            String formattedTime = hoursMinutesFormat.print(timeWhen);
            return context.getString(R.string.tomorrow_at, formattedTime);
        } else {
            return DateTimeFormat.forPattern("dd.MM.yyyy HH:mm").print(timeWhen);
        }

    }

    public static String getTimeWhen(Context context, DateTime dateTime, String serverTimeZone) {
        return getFormattedTimeWhen(context, dateTime, serverTimeZone);
    }

}
