/*
 * Computes a single fare from taximeter readings and the tariff. The fare is the landing price,
 * plus per-kilometre charges for in-city and out-of-city distance, plus paid waiting beyond the
 * included minutes.
 */
package acar.app.driver.models.taximeter;

import acar.app.driver.network.models.Taximeter;
import acar.app.driver.network.models.TaximeterData;

/**
 * Стандартный способ расчёта для режима отображения одной суммы.
 */
public class DefaultPaymentMethod implements PaymentMethod {

    private Taximeter taximeter;

    public DefaultPaymentMethod(Taximeter taximeter) {
        this.taximeter = taximeter;
    }

    @Override
    public float getSum(TaximeterData taximeterData) {

        float inCityKilometers = taximeterData.getInCityDistanceInMeters() / 1000.0f;
        float outCityKilometers = taximeterData.getOutCityDistanceInMeters() / 1000.0f;

        // compute drive cost
        float driveCost = inCityKilometers * taximeter.getExtraKilometersPrice() + outCityKilometers * taximeter.getExtraKmOutCityPrice();

        // compute wait cost
        float waitCost = 0;
        float waitingTimeInMinutes = taximeterData.getWaitingTimeInSeconds() / 60.0f;
        // Only minutes above the included allowance are charged. For example, 600 seconds is 10
        // minutes of waiting, and with 3 included minutes at price 5 the wait costs 35.
        if (waitingTimeInMinutes > taximeter.getIncludedMinutes()) {
            waitCost += (waitingTimeInMinutes - taximeter.getIncludedMinutes()) * taximeter.getExtraMinutesPrice();
        }

        // compute total cost
        float totalCost = taximeter.getLandingPrice() + driveCost + waitCost;

        return totalCost;

    }

}
