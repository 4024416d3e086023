/*
 * Declares the Retrofit calls for registration photos. The multipart upload only reports
 * completion, while the download returns the whole Response so callers can check its status.
 */
package acar.app.driver.framework.network

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface FileProcessingRetrofitService {

    @Multipart
    @POST("$API_REGISTRATION?action=uploadPhoto")
    fun postRegistrationPhoto(
        @Query("photo_id") photoType: String,
        @Part file: MultipartBody.Part
    ): Completable

    @GET("$API_REGISTRATION?action=downloadPhoto")
    fun getRegistrationPhoto(
        @Query("photo_id") photoId: String
    ): Single<Response<ResponseBody>>

    companion object {
        // This is a relative path, so the final URL depends on the Retrofit base URL; each
        // endpoint picks its action through a fixed query parameter.
        private const val API_REGISTRATION = "api/driver/registration"
    }

}
