/*
 * Holds an estimated arrival time in seconds together with the moment the order was accepted, as a
 * plain mutable bean with getters and setters.
 */
package acar.app.driver.models;

/**
 * Данные для сообщения о предлагаемом времени прибытия.
 */
public class ArrivingData {

    /**
     * Расчётное время прибытия в секундах
     */
    private int arrivalTimeInSeconds;

    /**
     * Время, в которое заказ был принят водителем
     */
    private long acceptedAt;

    /**
     * Both fields start at zero until set.
     */
    public ArrivingData() {
    }

    /**
     * The unit of acceptedAt is not fixed here; the value is stored exactly as passed.
     */
    public ArrivingData(int arrivalTimeInSeconds, long acceptedAt) {
        this.arrivalTimeInSeconds = arrivalTimeInSeconds;
        this.acceptedAt = acceptedAt;
    }

    public int getArrivalTimeInSeconds() {
        return arrivalTimeInSeconds;
    }

    public void setArrivalTimeInSeconds(int arrivalTimeInSeconds) {
        this.arrivalTimeInSeconds = arrivalTimeInSeconds;
    }

    public long getAcceptedAt() {
        return acceptedAt;
    }

    public void setAcceptedAt(long acceptedAt) {
        this.acceptedAt = acceptedAt;
    }

    @Override
    public String toString() {
        return "arrivalTImeInSeconds: " + arrivalTimeInSeconds + ", acceptedAt: " + acceptedAt;
    }
}
