/*
 * Declares the driver app's HTTP endpoints as a Retrofit interface, and Retrofit generates the
 * implementation at runtime. Each method joins a base path to a fixed action query parameter. Each
 * returns an RxJava Single of HttpResponse around a typed payload, so no request is sent until the
 * Single is subscribed. POST methods take loosely typed Map bodies whose keys the callers must
 * match to server field names. GET methods pass their inputs as query parameters.
 */
package acar.app.driver.framework.network

import acar.app.driver.domain.network.HttpResponse
import acar.app.driver.framework.entity.AutoPhotoResponse
import acar.app.driver.framework.entity.RegistrationCitiesEntity
import acar.app.driver.framework.entity.TokenResponse
import acar.app.driver.framework.network.model.AutoBrandResponse
import acar.app.driver.framework.network.model.AutoModelResponse
import acar.app.driver.framework.network.model.ChatMessageResponse
import acar.app.driver.framework.network.model.CompletedOrderDataEntity
import acar.app.driver.framework.network.model.FinishRegistrationResponse
import acar.app.driver.framework.network.model.OrderEntity
import acar.app.driver.framework.network.model.RegistrationDataResponse
import acar.app.driver.framework.network.model.ServerTime

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * JvmSuppressWildcards keeps Map<String, Any> bodies free of the wildcard Retrofit rejects.
 */
@JvmSuppressWildcards
interface RetrofitService {

    /**
     * These prefixes are constants so they can be interpolated into annotation strings, which must
     * be compile-time values. The chat and registration prefixes nest under the driver path.
     */
    companion object {
        private const val API_DRIVER = "api/driver"
        private const val API_USER = "api/user"
        private const val API_REGISTRATION = "api/driver/registration"
        private const val API_CHAT = "api/driver/chat"
        private const val API_ORDER = "api/order/driver"
    }

    /**
     * Both values travel as URL query parameters on a GET. The Unit payload type carries no data
     * beyond the response envelope.
     */
    @GET("$API_DRIVER?action=saveRegistrationId")
    fun sendPushNotificationToken(
        @Query("registration_id") token: String,
        @Query("appsflyer_device_uid") uid: String
    ): Single<HttpResponse<Unit>>

    @GET("$API_USER?action=getServerTime")
    fun getServerTimestamp(): Single<HttpResponse<ServerTime>>

    /**
     * There is no body parameter, so Retrofit sends an empty POST body.
     */
    @POST("$API_REGISTRATION?action=completeRegistration")
    fun finishRegistration(): Single<HttpResponse<FinishRegistrationResponse>>


    // Registration
    @GET("$API_REGISTRATION?action=getData")
    fun getRegistrationData(): Single<HttpResponse<RegistrationDataResponse>>

    /**
     * Map<String, Any> bodies are checked by nothing at compile time, so each key must be spelled
     * as the server expects.
     */
    @POST("$API_REGISTRATION?action=savePhone")
    fun postMobileNumber(@Body params: Map<String, Any>): Single<HttpResponse<Unit>>

    /**
     * Unlike savePhone, this step returns a TokenResponse payload.
     */
    @POST("$API_REGISTRATION?action=confirmPhone")
    fun confirmMobileNumber(@Body params: Map<String, Any>): Single<HttpResponse<TokenResponse>>

    /**
     * This uses a literal path rather than API_USER. Retrofit substitutes the phone into the path
     * segment and URL-encodes it.
     */
    @POST("api/user/{phone}?action=preregister")
    fun preRegistration(@Path("phone") phone: String, @Body params: Map<String, Any>): Single<HttpResponse<Unit>>

    @POST("$API_REGISTRATION?action=saveDriver")
    fun postNames(@Body params: Map<String, Any>): Single<HttpResponse<Unit>>

    @POST("$API_REGISTRATION?action=saveEmail")
    fun postEmail(@Body params: Map<String, Any>): Single<HttpResponse<Unit>>

    @POST("$API_REGISTRATION?action=confirmEmail")
    fun confirmEmail(@Body params: Map<String, Any>): Single<HttpResponse<Unit>>

    /**
     * Coordinates default to 0.0 when a caller omits them, so the request still carries both
     * parameters.
     */
    @GET("$API_REGISTRATION?action=getCities")
    fun getRegistrationCities(
        @Query("latitude") latitude: Double = 0.0,
        @Query("longitude") longitude: Double = 0.0
    ): Single<HttpResponse<RegistrationCitiesEntity>>

    @POST("$API_REGISTRATION?action=saveAuto")
    fun postAutoDetails(@Body params: Map<String, Any>): Single<HttpResponse<Unit>>

    // Chat

    @GET("$API_CHAT?action=getMessages")
    fun getChatMessages(@Query("order_id") orderId: Long): Single<HttpResponse<List<ChatMessageResponse>>>

    @POST("$API_CHAT?action=addMessage")
    fun postChatMessage(@Body params: Map<String, Any>): Single<HttpResponse<Unit>>

    @GET("$API_REGISTRATION?action=getAutoBrands")
    fun getAutoBrands(): Single<HttpResponse<List<AutoBrandResponse>>>

    /**
     * Models are fetched one brand at a time through the brand_id query.
     */
    @GET("$API_REGISTRATION?action=getAutoModels")
    fun getAutoModels(@Query("brand_id") brandId: Int): Single<HttpResponse<List<AutoModelResponse>>>

    @Multipart
    @POST("$API_DRIVER?action=savePhoto")
    fun postAutoPhoto(
        @Query("ask_id") requestId: Int,
        @Part file: MultipartBody.Part
    ): Single<HttpResponse<AutoPhotoResponse>>

    // Orders

    @GET("$API_ORDER?action=getOrderInfo")
    fun getOrderDetails(
        @Query("order_id") orderId: Long,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Single<HttpResponse<OrderEntity>>

    /**
     * The order actions below differ only in their action value, and in each one the map is the
     * whole request body.
     */
    @POST("$API_ORDER?action=acceptOrder")
    fun acceptOrder(@Body params: Map<String, Any>): Single<HttpResponse<Unit>>

    @POST("$API_ORDER?action=acceptFreeOrder")
    fun acceptFreeOrder(@Body params: Map<String, Any>): Single<HttpResponse<Unit>>

    @POST("$API_ORDER?action=declineOrder")
    fun declineOrder(@Body params: Map<String, Any>): Single<HttpResponse<Unit>>

    @POST("$API_ORDER?action=declineSecondOrder")
    fun declineSecondOrder(@Body params: Map<String, Any>): Single<HttpResponse<Unit>>

    /**
     * The status travels wrapped as {"data": {...}}.
     */
    @POST("$API_ORDER?action=updateStatusDelayed")
    fun updateOrderStatus(@Body params: Map<String, Any>): Single<HttpResponse<Unit>>

    /**
     * Unlike getOrderDetails, this call sends no coordinates, only the order id.
     */
    @GET("$API_ORDER?action=getCompleteOrder")
    fun getCompletedOrderData(@Query("order_id") orderId: Long): Single<HttpResponse<CompletedOrderDataEntity>>
}
