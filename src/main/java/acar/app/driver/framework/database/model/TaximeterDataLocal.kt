package acar.app.driver.framework.database.model

import acar.app.driver.framework.util.DateFactory

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Данные таксометра, хранимые локально.
 */
@DatabaseTable
data class TaximeterDataLocal(

    /** Идентификатор заказа. */
    @DatabaseField(id = true)
    var orderId: Long = 0L,

    /** Общая пройденная дистанция в километрах. */
    @DatabaseField
    var totalDistanceKm: Float = 0f,

    /** Дистанция по городу в километрах. */
    @DatabaseField
    var inCityDistanceInKm: Float = 0f,

    /** Дистанция за городом в километрах. */
    @DatabaseField
    var outCityDistanceInKm: Float = 0f,

    /** Добавленная дистанция в километрах. */
    @DatabaseField
    var appendedDistanceInKm: Float = 0f,

    /** Время ожидания (в секундах). */
    @DatabaseField
    var waitingTimeInSeconds: Int = 0,

    /** Время заказа в секундах. */
    @DatabaseField
    var orderTimeInSeconds: Int = 0,

    /** Стоимость заказа, рассчитанная таксометром. */
    @DatabaseField
    var price: Float = 0f,

    /**
     * Время последнего изменения в таксометре (Unix time).
     */
    @DatabaseField
    var lastModified: Long = 0L

){
    /**
     * A computed view with no backing field, so it never becomes a column. For example, 2.5 km
     * gives 2500 m.
     */
    val inCityDistanceInMeters: Float
        get() = inCityDistanceInKm * 1000

    /**
     * Same conversion for the out-of-city distance, recomputed on every read.
     */
    val outCityDistanceInMeters: Float
        get() = outCityDistanceInKm * 1000


    /** Получить [lastModified] как время в миллисекундах. */
    fun getLastModifiedUnixTime(): Long {
        // The stored value stays in Unix time; it is converted only when read here.
        return DateFactory.getFromUnixTime(lastModified).millis
    }

}
