/*
 * Runs trips through OrderTest's helpers: an accepted order is started, drive moves the device
 * through points, and the test reads the taximeter and the screens. The first test recomputes
 * split distances, waiting time and price from the same points and the tariff. The second
 * completes a trip and checks the backend charged the taximeter's price.
 */
package acar.app.driver.orderprocessing;

import static org.junit.Assert.assertEquals;

import acar.app.driver.R;
import acar.app.driver.feature.orderprocessing.OrderCompleteActivity;
import acar.app.driver.feature.orderprocessing.OrderProgressActivity;
import acar.app.driver.network.models.TaximeterData;

import android.content.Intent;
import android.location.Location;

import backend.State;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;

/** The taximeter's fare: landing, km in and out of the city, waiting over the included minutes; the price charged. */
public class FareTest extends OrderTest {

    /**
     * Metres between two points, taken from the first slot Location.distanceBetween fills.
     */
    private static float meters(double lat1, double lon1, double lat2, double lon2) {
        float[] result = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, result);
        return result[0];
    }

    @Test
    public void fareCountsCityAndOutOfCityKilometresAndWaiting() throws Exception {
        State.Order order = acceptedOrder(true, false);
        OrderProgressActivity progress = startTrip(order);
        drive(1000, 55.7575, 37.6330, 40);
        drive(60_000, 55.7650, 37.6390, 40);
        drive(600_000, 55.8000, 37.3000, 120);
        drive(60_000, 55.8100, 37.2800, 0);
        idleFor(300_000);

        // In-city distance is expected to be only the leg between the first two points, and
        // out-of-city distance the two legs after it.
        assertEquals(meters(55.7575, 37.6330, 55.7650, 37.6390) / 1000, taximeter.getInCityDistanceInKm(), 0.01);
        float out = (meters(55.7650, 37.6390, 55.8000, 37.3000) + meters(55.8000, 37.3000, 55.8100, 37.2800)) / 1000;
        assertEquals(out, taximeter.getOutCityDistanceInKm(), 0.05);
        assertEquals(300, taximeter.getWaitingTimeInSeconds(), 1);
        // Эконом: landing 99, 15 per km in the city, 25 out of it, 8 per waiting minute over 3.
        float fare = 99 + taximeter.getInCityDistanceInKm() * 15 + taximeter.getOutCityDistanceInKm() * 25
                + (taximeter.getWaitingTimeInSeconds() / 60f - 3) * 8;
        // Example: 300 s of waiting is 5 minutes; less the 3 included leaves 2, adding 2 * 8 = 16
        // to the fare.
        assertEquals(fare, taximeter.getPrice(), 0.01);
        assertEquals(OrderProgressActivity.getOrderSumMainPart(taximeter.getPrice()), text(progress, R.id.tvSum1));
        // The waiting minute price label shows 8.0 through the currency_value string.
        assertEquals(progress.getString(R.string.currency_value, "8.0"), text(progress, R.id.tvWaitingMinutePrice));
    }

    @Test
    public void cashlessTripIsChargedTheTaximetersPrice() throws Exception {
        State.Order order = acceptedOrder(false, false);
        OrderProgressActivity progress = startTrip(order);
        drive(1000, 55.7575, 37.6330, 20);
        drive(30_000, 55.7590, 37.6340, 20);
        progress.findViewById(R.id.btnCompleted).performClick();
        confirm();
        runServices();
        waitUntil(progress::isFinishing);
        Intent complete = nextStarted(progress);
        assertEquals(OrderCompleteActivity.class.getName(), complete.getComponent().getClassName());
        OrderCompleteActivity page = Robolectric.buildActivity(OrderCompleteActivity.class, complete).setup().get();
        // Services run on every poll, since the page's price text is awaited while they run.
        waitUntil(() -> {
            runServices();
            return text(page, R.id.tvPrice).length() > 0;
        });
        synchronized (backend.state()) {
            TaximeterData metered = Parcels.unwrap(complete.getParcelableExtra("extra_taximeter_data"));
            assertEquals(metered.getPrice(), order.price, 0.01);
            assertEquals(State.money(order.price), text(page, R.id.tvPrice));
            // The charge equals the price and is the second-latest transaction, so one more is
            // recorded after it.
            assertEquals(order.price, driver.transactions.get(driver.transactions.size() - 2).amount(), 0.01);
            assertEquals(State.COMPLETED, order.status);
            assertEquals(0, driver.currentOrderId);
        }
    }
}
