/*
 * Builds one GET request to the driver sync endpoint from the saved driver state and, when one is
 * given, the latest location, then parses the reply's "result" object into a SyncEntity. The
 * constructor fixes the full URL once, so the preferences are read when the request is
 * constructed, not when execute runs. Replies go to the optional callback: success with the parsed
 * entity, or failure with a status code and a localized message.
 */
package acar.app.driver.network.requests.commons

import acar.app.driver.PreferencesHelper.currentScreenName
import acar.app.driver.PreferencesHelper.isGettingOrders
import acar.app.driver.PreferencesHelper.isNightModeActive
import acar.app.driver.PreferencesHelper.isTaximeterPaused
import acar.app.driver.PreferencesHelper.isWaitingTimerEnabled
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.network.TaxiNadoHeaders
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.SyncEntity
import acar.app.driver.network.requests.BaseHttpRequest
import acar.app.driver.network.utils.URLBuilder
import acar.app.driver.utils.MeasuresUtil

import android.content.Context
import android.location.Location
import android.util.Log

import com.google.gson.GsonBuilder
import com.loopj.android.http.AsyncHttpClient

import org.json.JSONObject

class SyncRequest(context: Context, location: Location?, callback: ResponseCallback<SyncEntity>?) : BaseHttpRequest(context) {

    private val context: Context? = context
    private val requestUrl: String
    private val responseCallback: ResponseCallback<SyncEntity>?

    init {
        val preferences = PreferencesHelper.defaultPreference(context)

        // The three state values are always sent, while the location fields below are added only
        // when a fix exists, so a null location yields a URL with no coordinates at all.
        val builder = URLBuilder(BaseHttpRequest.BASE_URL)
                .method("api/driver/sync")
                .put("work", preferences.isGettingOrders)
                .put("page", preferences.currentScreenName)
                .put("night_mode", preferences.isNightModeActive)
        if (location != null) {
            builder.put("latitude", location.latitude)
            builder.put("longitude", location.longitude)
            // Android reports location.speed in metres per second, and it goes through msToKmh
            // before sending; has_speed tells the server whether the fix actually carried a speed.
            builder.put("speed", MeasuresUtil.msToKmh(location.speed))
            builder.put("has_speed", location.hasSpeed())
            builder.put("accuracy", location.accuracy)
        }
        // These two flags are sent as 1 only when set; when they are off the parameter is left out
        // rather than sent as 0.
        if (preferences.isWaitingTimerEnabled) builder.put("time_wait", 1)
        if (preferences.isTaximeterPaused) builder.put("pause", 1)

        requestUrl = builder.build()
        Log.d("My", "SYNC REQUEST: $requestUrl")
        responseCallback = callback
    }

    override fun execute(context: Context, httpClient: AsyncHttpClient) {
        httpClient.get(context, requestUrl, TaxiNadoHeaders.getInstance().headers, null, responseHandler)
    }

    override fun onCompleted(response: JSONObject?) {
        // A reply without a "result" object, including a null body, is reported as a failure with
        // code 200 and the sync error text.
        val resultJson = response?.optJSONObject("result")
        if (resultJson != null) {
            val entity = GsonBuilder()
                    .registerTypeAdapter(SyncEntity::class.java, SyncEntity.SyncEntityDeserializer())
                    .create()
                    .fromJson(resultJson.toString(), SyncEntity::class.java)
            responseCallback?.onSuccess(entity)
        } else if (context != null) {
            responseCallback?.onFailure(200, context.getString(R.string.sync_request_error_message))
        }
    }

    override fun onError(statusCode: Int, e: Throwable?, errorResponse: JSONObject?) {
        // Only an error with no body reaches the callback; when an error body is present, nothing
        // is reported from here.
        if (errorResponse == null && context != null) {
            responseCallback?.onFailure(statusCode, context.getString(R.string.sync_request_error_message))
        }
    }
}
