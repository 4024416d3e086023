/*
 * Source side of location updates: keeps observers and pushes fixes and provider status to them.
 */
package acar.app.driver.models.taximeter;

import android.location.Location;

public interface LocationObservable {
    void registerObserver(LocationObserver observer);
    void removeObserver(LocationObserver observer);
    void notifyLocation(Location location);
    void notifyProviderStatus(String providerName, boolean state);
}
