package acar.app.driver.models.taximeter;

import acar.app.driver.network.models.TaximeterData;

public class TaximeterCounter2 {

    // time
    private int orderTimeInSeconds;
    private int waitingTimeInSeconds;

    private boolean isWaitingEnabled;

    private float inCityDistanceMeters;
    private float outCityDistanceMeters;

    /**
     * Включено ли ожидание?
     * @return ожидание включено?
     */
    public boolean isWaitingEnabled() {
        return isWaitingEnabled;
    }

    /**
     * Считать, что прошла ещё одна секунда.
     */
    public void processOrderTimeEverySecond() {

        orderTimeInSeconds++;

        if (isWaitingEnabled) {
            waitingTimeInSeconds++;
        }
    }

    /**
     * Получить время заказа (в секундах).
     * @return время в сек.
     */
    public int getOrderTimeInSeconds() {
        return orderTimeInSeconds;
    }

    public void setWaitingEnabled(boolean status) {
        this.isWaitingEnabled = status;
    }

    /**
     * Получить время ожидания заказа (в сек.)
     * @return ожидание в сек.
     */
    public int getWaitingTimeInSeconds() {
        return waitingTimeInSeconds;
    }

    /**
     * Добавить путь в городе.
     * @param meters путь в м.
     */
    public void addInCityDistance(float meters) {
        inCityDistanceMeters += meters;
    }

    /**
     * Получить путь в городе (в метрах).
     * @return путь в метрах
     */
    public float getInCityDistanceMeters() {
        return inCityDistanceMeters;
    }

    /**
     * Добавить путь за городом.
     * @param meters путь в м.
     */
    public void addOutCityDistance(float meters) {
        outCityDistanceMeters += meters;
    }

    /**
     * Получить путь за городом (в метрах).
     * @return путь в метрах.
     */
    public float getOutCityDistanceMeters() {
        return outCityDistanceMeters;
    }

    /**
     * Установить данные из данных счётчика.
     * @param taximeterData данные счётчика.
     */
    public void setTaximeterData(TaximeterData taximeterData) {
        if (taximeterData != null) {
            inCityDistanceMeters = taximeterData.getInCityDistanceInMeters();
            outCityDistanceMeters = taximeterData.getOutCityDistanceInMeters();
            orderTimeInSeconds = taximeterData.getOrderTimeInSeconds();
            waitingTimeInSeconds = taximeterData.getWaitingTimeInSeconds();
        }
    }
}
