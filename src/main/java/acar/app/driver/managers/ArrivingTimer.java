/*
 * Counts down, once per second on an Android Handler, the seconds left for the driver to arrive
 * for one order, while a map keeps arrival data per order id. Callers store data with add and then
 * call start, which works out the remaining time and either reports it elapsed at once or
 * schedules the ticking runnable. At zero the order's entry is dropped, elapsed is reported and
 * ticking stops. A later start retargets the single countdown to a new order and callback.
 */
package acar.app.driver.managers;

import acar.app.driver.models.ArrivingData;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class ArrivingTimer {

    private int arrivingTimeSeconds;
    private Map<Long, ArrivingData> orderTimers;
    private boolean isTimerActive;
    private long currentOrderId;
    private Callback callback;

    /**
     * new Handler() binds to the calling thread's Looper, so the first getInstance call must run
     * on a Looper thread, and every tick runs there.
     */
    private static Handler handler;
    private static ArrivingTimer instance;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            arrivingTimeSeconds--;

            if (callback != null) {
                callback.onTimerTick(arrivingTimeSeconds);
            }

            if (arrivingTimeSeconds <= 0) {
                orderTimers.remove(currentOrderId);
                if (callback != null) {
                    callback.onTimerElapsed();
                }
                stop();

            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static ArrivingTimer getInstance() {
        if (instance == null) {
            instance = new ArrivingTimer();

        }
        return instance;
    }

    private ArrivingTimer() {
        handler = new Handler();
        orderTimers = new HashMap<>();
    }

    public void add(long orderId, ArrivingData arrivingData) {
        orderTimers.put(orderId, arrivingData);
    }

    public ArrivingData get(long orderId) {
        return orderTimers.get(orderId);
    }

    public void removeTimer(long orderId) {
        orderTimers.remove(orderId);
    }

    public void start(long orderId, Callback callback) {
        currentOrderId = orderId;
        this.callback = callback;
        ArrivingData arrivingData = orderTimers.get(orderId);
        if (arrivingData != null) {
            // acceptedAt is compared with currentTimeMillis, so it is in milliseconds; e.g.
            // accepted 120000 ms ago with 300 allowed seconds gives 120 elapsed and 180 left.
            int secondsElapsed =  (int) (System.currentTimeMillis() - arrivingData.getAcceptedAt()) / 1000;
            int secondsCountdown = arrivingData.getArrivalTimeInSeconds() - secondsElapsed;

            if (secondsCountdown <= 0) {
                arrivingTimeSeconds = secondsCountdown;
                stop();
                callback.onTimerElapsed();
                return;
            }

            arrivingTimeSeconds = secondsCountdown;

            // When already ticking, only the seconds and target change, so a second runnable is
            // not posted and the rate stays one tick per second.
            if (!isTimerActive) {
                handler.postDelayed(runnable, 1000);
                isTimerActive = true;
            }

        } else if (callback != null) {
            // An order with no stored data counts as already elapsed.
            callback.onTimerElapsed();
        }
    }

    public void stop() {
        isTimerActive = false;
        // Passing null removes every pending post on this handler, which cancels the queued tick.
        handler.removeCallbacksAndMessages(null);
    }

    public void clear() {
        stop();
        orderTimers.clear();
    }

    public interface Callback {

        void onTimerTick(int seconds);

        void onTimerElapsed();

    }
}
