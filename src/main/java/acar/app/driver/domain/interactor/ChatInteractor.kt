/*
 * Wraps ChatRepository calls for one order's chat so each subscribes on the io() scheduler and
 * delivers on the ui() scheduler.
 */
package acar.app.driver.domain.interactor

import acar.app.driver.domain.model.ChatMessage
import acar.app.driver.domain.repository.ChatRepository
import acar.app.driver.domain.scheduler.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class ChatInteractor @Inject constructor(
    private val repository: ChatRepository,
    schedulerProvider: SchedulerProvider) : Interactor(schedulerProvider)
{

    fun getMessages(orderId: Long): Single<List<ChatMessage>> {
        return repository.getMessages(orderId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    /**
     * Completes with no value once the repository finishes posting, and repository errors reach
     * the subscriber unchanged.
     */
    fun postMessage(orderId: Long, message: String): Completable {
        return repository.postMessage(orderId, message)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

}
