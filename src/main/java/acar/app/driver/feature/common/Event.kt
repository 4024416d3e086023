package acar.app.driver.feature.common

/**
 * State of a one-off operation published through LiveData. Not sealed, so an observer may handle
 * only the states it shows.
 */
abstract class Event<out T> private constructor() {

    class Loading<out T> : Event<T>()

    class Success<out T>(val data: T?) : Event<T>()

    class Failure<out T>(val error: Throwable?) : Event<T>()
}
