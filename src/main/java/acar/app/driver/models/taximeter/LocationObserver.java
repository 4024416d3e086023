/*
 * Receives location fixes and provider on/off changes from a source.
 */
package acar.app.driver.models.taximeter;

import android.location.Location;

public interface LocationObserver {
    void updateLocation(Location location);
    void updateProviderStatus(String providerName, boolean state);
}
