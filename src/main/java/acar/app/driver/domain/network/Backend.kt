/*
 * Declares the app's server API as RxJava calls, each returning the server's reply wrapped in
 * HttpResponse: most return a Single and the auto photo upload returns a Maybe. The calls cover
 * driver registration (phone, names, email, car, cities, photo, push token), order chat, order
 * details, accepting, declining and status updates, and a server timestamp lookup. The interface
 * holds no state. It fixes the call signatures and the request parameter keys that implementations
 * share.
 */
package acar.app.driver.domain.network

import acar.app.driver.domain.model.AutoPhotoRequest
import acar.app.driver.domain.model.ChatMessage
import acar.app.driver.domain.model.CompletedOrderData
import acar.app.driver.domain.model.Order
import acar.app.driver.domain.model.OrderStatus
import acar.app.driver.domain.model.registration.AutoData
import acar.app.driver.domain.model.registration.RegistrationCities
import acar.app.driver.domain.model.registration.RegistrationData

import io.reactivex.Maybe
import io.reactivex.Single

import java.io.File

interface Backend {

    /**
     * Wire names for request parameters. The Kotlin constant names differ from the keys sent: for
     * example, PARAM_FIRST_NAME is sent as "name" and PARAM_NOTIFICATIONS_TOKEN as
     * "fcm_registration_id".
     */
    companion object {
        const val PARAM_PHONE = "phone"
        const val PARAM_MD5_SIGNATURE = "sign"
        const val PARAM_TIMESTAMP = "timestamp"
        const val PARAM_USER_TYPE = "type"
        const val PARAM_COUNTRY_CODE = "country_code"
        const val PARAM_CODE = "code"
        const val PARAM_CITY_ID = "city_id"
        const val PARAM_APPS_FLYER_UID = "appsflyer_device_uid"
        const val PARAM_NOTIFICATIONS_TOKEN = "fcm_registration_id"
        const val PARAM_FIRST_NAME = "name"
        const val PARAM_LAST_NAME = "last_name"
        const val PARAM_MIDDLE_NAME = "middle_name"
        const val PARAM_EMAIL = "email"
    }

    /**
     * Defaults declared here apply to every implementation, since Kotlin overrides cannot
     * redeclare them, so a call that omits userType and countryCode sends "D" and 7.
     */
    fun preRegistration(
        phone: String,
        serverTimestamp: Long,
        signature: String,
        userType: String = "D",
        countryCode: Int = 7
    ): Single<HttpResponse<Unit>>

    fun postMobileNumber(
        phone: String,
        serverTimestamp: Long,
        signature: String
    ): Single<HttpResponse<Unit>>

    fun confirmMobileNumber(
        phone: String,
        code: String,
        cityId: Int,
        appsFlyerUID: String,
        notificationsToken: String
    ): Single<HttpResponse<String>>

    fun postNames(
        firstName: String,
        lastName: String,
        middleName: String
    ): Single<HttpResponse<Unit>>

    fun postEmail(
        email: String
    ): Single<HttpResponse<Unit>>

    fun getRegistrationData(): Single<HttpResponse<RegistrationData>>

    fun postAutoDetails(
        brandModel: String,
        brandId: Int,
        modelId: Int,
        number: String,
        year: Int,
        color: String
    ): Single<HttpResponse<Unit>>

    fun getAutoBrands(): Single<HttpResponse<List<AutoData.Brand>>>

    fun getAutoModels(brandId: Int): Single<HttpResponse<List<AutoData.Model>>>

    /**
     * Calls made without a location send 0.0 for both latitude and longitude.
     */
    fun getRegistrationCities(latitude: Double = 0.0, longitude: Double = 0.0): Single<HttpResponse<RegistrationCities>>

    /**
     * Unlike the other calls, this one returns a Maybe, so the upload may complete without
     * emitting any HttpResponse, and subscribers must handle that empty case.
     */
    fun postAutoPhoto(requestId: Int, photoFile: File): Maybe<HttpResponse<AutoPhotoRequest>>

    fun sendPushNotificationToken(
        token: String,
        appsFlyerUID: String
    ): Single<HttpResponse<Unit>>

    fun finishRegistration(): Single<HttpResponse<String>>

    fun confirmEmail(
        code: String
    ): Single<HttpResponse<Unit>>

    fun postChatMessage(orderId: Long, message: String): Single<HttpResponse<Unit>>

    fun getChatMessages(orderId: Long): Single<HttpResponse<List<ChatMessage>>>

    fun getOrderDetails(orderId: Long, latitude: Double, longitude: Double): Single<HttpResponse<Order>>

    fun acceptFreeOrder(orderId: Long, arrivalTimeInMinutes: Int): Single<HttpResponse<Unit>>

    fun acceptOrder(orderId: Long, arrivalTimeInMinutes: Int): Single<HttpResponse<Unit>>

    fun updateOrderStatus(orderStatus: OrderStatus): Single<HttpResponse<Unit>>

    fun getCompletedOrderData(orderId: Long): Single<HttpResponse<CompletedOrderData>>

    /**
     * The result is a Long, the same type as the serverTimestamp argument that preRegistration and
     * postMobileNumber take.
     */
    fun getServerTimestamp(): Single<HttpResponse<Long>>

    fun declineOrder(orderId: Long): Single<HttpResponse<Unit>>
    fun declineSecondOrder(orderId: Long): Single<HttpResponse<Unit>>
}
