/*
 * Implements the Backend interface on top of RetrofitService. Most methods either pack their
 * arguments into a map of snake_case keys and forward it, or map the service reply into an
 * HttpResponse whose result has been converted to a domain model by the imported to… functions.
 * Several readers branch on status 200 and drop or blank the result otherwise. Photo upload turns
 * a file into a multipart part and reports through a Maybe. The injected service and context are
 * the only state, and no call order is enforced here.
 */
package acar.app.driver.framework.network

import acar.app.driver.domain.model.AutoPhotoRequest
import acar.app.driver.domain.model.ChatMessage
import acar.app.driver.domain.model.CompletedOrderData
import acar.app.driver.domain.model.Order
import acar.app.driver.domain.model.OrderStatus
import acar.app.driver.domain.model.registration.AutoData
import acar.app.driver.domain.model.registration.RegistrationCities
import acar.app.driver.domain.model.registration.RegistrationData
import acar.app.driver.domain.network.Backend
import acar.app.driver.domain.network.HttpResponse
import acar.app.driver.framework.entity.AutoPhotoResponse
import acar.app.driver.framework.entity.toAutoPhotoRequest
import acar.app.driver.framework.entity.toRegistrationCities
import acar.app.driver.framework.network.model.toAutoBrand
import acar.app.driver.framework.network.model.toAutoModel
import acar.app.driver.framework.network.model.toChatMessage
import acar.app.driver.framework.network.model.toCompletedOrderData
import acar.app.driver.framework.network.model.toOrder
import acar.app.driver.framework.network.model.toRegistrationData

import android.content.Context

import androidx.core.content.FileProvider

import io.reactivex.Maybe
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The context is only used by postAutoPhoto, to build a content URI for the photo and look up its
 * MIME type.
 */
class RetrofitBackendImpl @Inject constructor(
        private val service: RetrofitService,
        private val context: Context
) : Backend {

    /**
     * Only serverTime is kept from the reply, so error and messages stay at HttpResponse's
     * defaults, and the result is null when the payload is missing.
     */
    override fun getServerTimestamp(): Single<HttpResponse<Long>> =
            service.getServerTimestamp().map { HttpResponse(it.status, it.version, it.result?.serverTime) }

    override fun preRegistration(
        phone: String,
        serverTimestamp: Long,
        signature: String,
        userType: String,
        countryCode: Int
    ): Single<HttpResponse<Unit>> {
        // The phone goes to the service as its own argument, while type, country code, timestamp
        // and signature travel together in this map.
        val params = mapOf(
            "type" to userType,
            "country_code" to countryCode,
            "timestamp" to serverTimestamp,
            "sign" to signature
        )

        return service.preRegistration(phone, params)
    }

    override fun getOrderDetails(orderId: Long, latitude: Double, longitude: Double): Single<HttpResponse<Order>> =
            service.getOrderDetails(orderId, latitude, longitude).map {
                // A missing payload gives a null result instead of failing, and error and messages
                // are passed through unchanged.
                HttpResponse(it.status, it.version, it.result?.toOrder(), it.error, it.messages)
            }

    override fun acceptOrder(orderId: Long, arrivalTimeInMinutes: Int): Single<HttpResponse<Unit>> {
        // Same body as acceptFreeOrder; the two differ only in which service endpoint receives it.
        val body = mapOf("order_id" to orderId, "arrival_time" to arrivalTimeInMinutes)
        return service.acceptOrder(body)
    }

    override fun acceptFreeOrder(orderId: Long, arrivalTimeInMinutes: Int): Single<HttpResponse<Unit>> {
        val body = mapOf("order_id" to orderId, "arrival_time" to arrivalTimeInMinutes)
        return service.acceptFreeOrder(body)
    }

    override fun declineOrder(orderId: Long): Single<HttpResponse<Unit>> =
            service.declineOrder(mapOf("order_id" to orderId))

    override fun declineSecondOrder(orderId: Long): Single<HttpResponse<Unit>> =
            service.declineSecondOrder(mapOf("order_id" to orderId))

    /**
     * Same payload as the loopj SyncOrderStatusRequest: stage times s4 to s6 as whole seconds since
     * the order started (0 while unset), s7 only once paid, and the taximeter values (minutes for
     * times) once the order is completed.
     */
    override fun updateOrderStatus(orderStatus: OrderStatus): Single<HttpResponse<Unit>> {
        // Converts an absolute time into whole seconds after orderStartedTime, truncating: a start
        // at 1,000,000 and an arrival at 1,125,900 give 125. A zero time sends 0 rather than a
        // large negative offset.
        fun offset(timestamp: Long) =
                if (timestamp != 0L) ((timestamp - orderStatus.orderStartedTime) / 1000).toInt() else 0

        val data = mutableMapOf<String, Any>(
            "order_id" to orderStatus.orderId,
            "s4" to offset(orderStatus.driverArrivedTime),
            "s5" to offset(orderStatus.orderProgressTime),
            "s6" to offset(orderStatus.orderCompletedTime)
        )
        // Unlike s4 to s6, which always appear (as 0 if unset), s7 is left out of the map entirely
        // until the paid time is positive.
        if (orderStatus.orderPaidTime > 0) data["s7"] = offset(orderStatus.orderPaidTime)
        val taximeter = orderStatus.taximeterData
        // Both conditions must hold, so a completed order with no taximeter data, or taximeter
        // data on an unfinished order, sends no taximeter block.
        if (orderStatus.orderCompletedTime > 0 && taximeter != null) {
            // If the seconds fields are integers, the division to minutes truncates, so 119
            // seconds of waiting is sent as 1.
            data["taximeter_data"] = mapOf(
                "order_id" to taximeter.orderId,
                "km" to taximeter.totalDistanceKm,
                "time_wait" to taximeter.waitingTimeSeconds / 60,
                "runtime" to taximeter.orderTimeSeconds / 60,
                "km_in" to taximeter.inCityDistanceKm,
                "km_out" to taximeter.outCityDistanceKm,
                "price" to taximeter.price
            )
        }
        // The whole status map is wrapped under a single "data" key.
        return service.updateOrderStatus(mapOf("data" to data))
    }

    override fun getCompletedOrderData(orderId: Long): Single<HttpResponse<CompletedOrderData>> =
            service.getCompletedOrderData(orderId).map {
                HttpResponse(it.status, it.version, it.result?.toCompletedOrderData(), it.error, it.messages)
            }

    /**
     * Both strings are forwarded as they are, with no map body.
     */
    override fun sendPushNotificationToken(token: String, appsFlyerUID: String): Single<HttpResponse<Unit>> =
            service.sendPushNotificationToken(token, appsFlyerUID)

    override fun getRegistrationCities(latitude: Double, longitude: Double): Single<HttpResponse<RegistrationCities>> =
            service.getRegistrationCities(latitude, longitude).map {
                    // The result is null when the reply has no payload; status, version, error and
                    // messages are copied across.
                    HttpResponse(
                        it.status,
                        it.version,
                        it.result?.toRegistrationCities(),
                        it.error,
                        it.messages
                    )
            }

    /**
     * The server timestamp and signature are sent next to the phone number in the same body.
     */
    override fun postMobileNumber(phone: String, serverTimestamp: Long, signature: String): Single<HttpResponse<Unit>> {
        val body = mapOf(
            "phone" to phone,
            "timestamp" to serverTimestamp,
            "sign" to signature
        )

        return service.postMobileNumber(body)
    }

    override fun confirmMobileNumber(
        phone: String,
        code: String,
        cityId: Int,
        appsFlyerUID: String,
        notificationsToken: String
    ): Single<HttpResponse<String>> {
        // The notification token is sent under the key fcm_registration_id, next to the chosen
        // city and the AppsFlyer device id.
        val body = mapOf(
            "phone" to phone,
            "code" to code,
            "city_id" to cityId,
            "appsflyer_device_uid" to appsFlyerUID,
            "fcm_registration_id" to notificationsToken
        )

        // Only the token string is taken from the reply, and it is null if the payload is missing.
        return service.confirmMobileNumber(body).map {
            HttpResponse(it.status, it.version, it.result?.token, it.error, it.messages)
        }
    }

    override fun postEmail(email: String): Single<HttpResponse<Unit>> {
        val body = mapOf("email" to email)
        return service.postEmail(body)
    }

    override fun confirmEmail(code: String): Single<HttpResponse<Unit>> {
        val body = mapOf("code" to code)
        return service.confirmEmail(body)
    }

    /**
     * All three names are sent as given, so an empty middle name is posted as an empty string.
     */
    override fun postNames(firstName: String, lastName: String, middleName: String): Single<HttpResponse<Unit>> {
        val body = mapOf(
            "name" to firstName,
            "last_name" to lastName,
            "middle_name" to middleName
        )
        return service.postNames(body)
    }

    override fun postAutoDetails(
            brandModel: String, brandId: Int, modelId: Int, number: String, year: Int, color: String
    ): Single<HttpResponse<Unit>> {

        // The combined brand and model text goes as auto_name alongside the separate brand and
        // model ids.
        val body = mapOf(
                "auto_name" to brandModel,
                "auto_number" to number,
                "auto_year" to year,
                "auto_color" to color,
                "auto_brand_id" to brandId,
                "auto_model_id" to modelId
        )

        return service.postAutoDetails(body)
    }

    override fun finishRegistration(): Single<HttpResponse<String>> =
            service.finishRegistration().map { resp ->
                if (resp.status == 200) {
                    // On 200 the result is the reply text, which can still be null if the payload
                    // is missing.
                    HttpResponse(resp.status, resp.version, resp.result?.text, resp.error, resp.messages)
                } else {
                    // Any other status yields an empty string rather than null, while error and
                    // messages are still passed on.
                    HttpResponse(resp.status, resp.version, "", resp.error, resp.messages)
                }
            }

    override fun getRegistrationData(): Single<HttpResponse<RegistrationData>> {
        return service.getRegistrationData().map { resp ->
            if (resp.status == 200) {
                // On 200 the payload is converted; any other status gives a null result with the
                // server's error details.
                HttpResponse(resp.status, resp.version, resp.result?.toRegistrationData(), resp.error, resp.messages)
            } else {
                HttpResponse(resp.status, resp.version, null, resp.error, resp.messages)
            }
        }
    }

    override fun getAutoBrands(): Single<HttpResponse<List<AutoData.Brand>>> =
            service.getAutoBrands().map { response ->
                if (response.status == 200) {
                    // The success branch carries only status, version and the converted list, so
                    // error and messages are dropped even when present.
                    HttpResponse(
                            status = response.status,
                            version = response.version,
                            result = response.result?.map { it.toAutoBrand() }
                    )
                } else {
                    // Named arguments leave the result at its default while error and messages are
                    // kept.
                    HttpResponse(response.status, response.version, error = response.error, messages = response.messages)
                }
            }

    override fun getAutoModels(brandId: Int): Single<HttpResponse<List<AutoData.Model>>> =
            service.getAutoModels(brandId).map { response ->
                if (response.status == 200) {
                    HttpResponse(
                            status = response.status,
                            version = response.version,
                            result = response.result?.map { it.toAutoModel() }
                    )
                } else {
                    HttpResponse(response.status, response.version, error = response.error, messages = response.messages)
                }
            }

    /**
     * Builds a multipart request from the file, posts it, then hands the reply to
     * handleAutoPhotoResponse to decide between success, empty and error.
     */
    override fun postAutoPhoto(requestId: Int, photoFile: File): Maybe<HttpResponse<AutoPhotoRequest>> {
        // Uses the package name as the FileProvider authority; getUriForFile throws
        // IllegalArgumentException if the file lies outside that provider's configured paths.
        val uri = FileProvider.getUriForFile(context, context.packageName, photoFile)
        // The media type comes from the content resolver's lookup for that URI, and the body reads
        // its bytes from the file itself.
        val photoBody = RequestBody.create(MediaType.parse(context.contentResolver?.getType(uri)), photoFile)
        // The file goes under the form field "photo", keeping its own file name.
        val photoPart = MultipartBody.Part.createFormData("photo", photoFile.name, photoBody)
        return service.postAutoPhoto(requestId, photoPart).flatMapMaybe { handleAutoPhotoResponse(it) }
    }

    override fun getChatMessages(orderId: Long): Single<HttpResponse<List<ChatMessage>>> =
            service.getChatMessages(orderId).map { response ->
                if (response.status == 200) {
                    // As with brands and models, a 200 reply keeps only the converted list, and
                    // other statuses keep only the error details.
                    HttpResponse(response.status, response.version, result = response.result?.map { it.toChatMessage() })
                } else {
                    HttpResponse(response.status, response.version, error = response.error, messages = response.messages)
                }
            }

    override fun postChatMessage(orderId: Long, message: String): Single<HttpResponse<Unit>> {
        // Order id and message text are posted together as one map.
        val params = mapOf("order_id" to orderId, "message" to message)
        return service.postChatMessage(params)
    }

    /**
     * Maps a 200 reply to success when the payload's photoRequest converts to a non-null value,
     * and to an empty completion when the payload, the photoRequest or its conversion is null. Any
     * other status becomes an error.
     */
    private fun handleAutoPhotoResponse(response: HttpResponse<AutoPhotoResponse>) : Maybe<HttpResponse<AutoPhotoRequest>> =
            Maybe.create { emitter ->

                if (response.status == 200) {
                    if (response.result == null) {
                        emitter.onComplete()
                    } else {
                        response.result?.photoRequest?.toAutoPhotoRequest()?.let {
                            // The emitted response carries only status, version and the converted
                            // request, so error and messages are not forwarded.
                            emitter.onSuccess(HttpResponse(response.status, response.version, it))
                        } ?: emitter.onComplete()
                    }
                } else {
                    // The server's error text becomes the exception message, so a null error gives
                    // an exception with no message.
                    emitter.onError(IllegalStateException(response.error))
                }
            }

}
