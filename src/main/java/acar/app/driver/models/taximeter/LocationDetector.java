/*
 * Keeps a single process-wide listener for GPS and network location updates. It passes each fix
 * and each provider on/off change to the registered observers. getInstance creates it on first
 * call from the application context. start subscribes both providers and records the city id, and
 * stop unsubscribes. The latest fix is cached for callers that poll instead of observing.
 */
package acar.app.driver.models.taximeter;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LocationDetector implements LocationListener, LocationObservable {

    /**
     * Asks for updates no more often than about every two seconds per provider, with no minimum
     * movement required.
     */
    private static final int MIN_TIME_FOR_LOCATION_UPDATE_IN_MILLIS = 2000;
    private static final float MIN_DISTANCE_FOR_LOCATION_UPDATE_IN_METERS = 0;

    private LocationManager locationManager;
    private Location lastLocation;
    private Context context;
    private int cityId;

    private List<LocationObserver> observers;

    private static LocationDetector instance;

    public static LocationDetector getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the singleton does not hold on to an activity.
            instance = new LocationDetector(context.getApplicationContext());
        }
        return instance;
    }

    private LocationDetector(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.observers = new ArrayList<>();
    }

    /**
     * Запустить процесс определения местоположения.
     */
    public void start(int cityId) {
        // Both providers feed the same listener, so observers get fixes from either source
        // interleaved, and lastLocation holds whichever came last.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_FOR_LOCATION_UPDATE_IN_MILLIS,
                MIN_DISTANCE_FOR_LOCATION_UPDATE_IN_METERS, this);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_FOR_LOCATION_UPDATE_IN_MILLIS,
                MIN_DISTANCE_FOR_LOCATION_UPDATE_IN_METERS, this);

        Log.d("My", "LOCATION STARTED");

        // The city id is stored only after the subscriptions are requested; before the first start
        // it reads as zero.
        this.cityId = cityId;
    }

    /**
     * Остановиться.
     */
    public void stop() {
        // Removes this listener from both providers at once; the cached location and the observers
        // remain.
        locationManager.removeUpdates(this);
    }

    /**
     * Получить сохранённое местоположение.
     * @return местоположение
     */
    public Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Получить ID города.
     * @return ID города
     */
    public int getCityId() {
        return cityId;
    }

    /**
     * Сохранить новое местоположение и оповестить наблюдателей.
     */
    @Override
    public void onLocationChanged(Location location) {

        Timber.d("Location detected: %s", location);

        lastLocation = location;
        notifyLocation(location);
    }


    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

        notifyProviderStatus(s, true);
    }

    @Override
    public void onProviderDisabled(String s) {

        notifyProviderStatus(s, false);
    }

    @Override
    public void registerObserver(LocationObserver observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(LocationObserver observer) {
        // Removes only the first matching entry, so an observer registered twice stays registered
        // once.
        int indexOfLocationObserver = observers.indexOf(observer);
        if (indexOfLocationObserver >= 0) {
            observers.remove(indexOfLocationObserver);
        }
    }

    @Override
    public void notifyLocation(Location location) {
        for (LocationObserver observer : observers) {
            observer.updateLocation(location);
        }
    }

    @Override
    public void notifyProviderStatus(String providerName, boolean state) {
        for (LocationObserver observer : observers) {
            observer.updateProviderStatus(providerName, state);
        }
    }
}
