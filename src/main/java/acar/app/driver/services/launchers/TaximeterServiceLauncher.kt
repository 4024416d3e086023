package acar.app.driver.services.launchers

import acar.app.driver.network.models.OrderLong
import acar.app.driver.network.models.TaximeterData
import acar.app.driver.services.TaximeterService

import android.content.Context
import android.content.Intent

import org.parceler.Parcels

/**
 * Sends commands to TaximeterService. Every command except stop is a startService with an action,
 * so the service handles them in the order they were sent. A null context sends nothing.
 */
object TaximeterServiceLauncher {

    /**
     * Prepares the taximeter for the order without starting it. Saved data, when given, becomes the
     * starting values. The service ignores a second init for the order it already holds.
     */
    fun initTaximeter(context: Context?, order: OrderLong, data: TaximeterData?) {
        val intent = createIntent(context, TaximeterService.ACTION_INIT) ?: return
        intent.putExtra(TaximeterService.EXTRA_ORDER, Parcels.wrap(OrderLong::class.java, order))
        if (data != null) {
            intent.putExtra(TaximeterService.EXTRA_TAXIMETER_DATA, Parcels.wrap(TaximeterData::class.java, data))
        }
        context?.startService(intent)
    }

    fun startTaximeter(context: Context?) = send(context, TaximeterService.ACTION_START)

    fun stopTaximeter(context: Context?) = send(context, TaximeterService.ACTION_STOP_TAXIMETER)

    fun taximeterWaitingOn(context: Context?) = send(context, TaximeterService.ACTION_WAITING_ON)

    fun taximeterWaitingOff(context: Context?) = send(context, TaximeterService.ACTION_WAITING_OFF)

    fun taximeterAutoWaitingOn(context: Context?) = send(context, TaximeterService.ACTION_AUTO_WAITING_ON)

    fun taximeterAutoWaitingOff(context: Context?) = send(context, TaximeterService.ACTION_AUTO_WAITING_OFF)

    /**
     * The answer comes as a local BROADCAST_TAXIMETER.
     */
    fun getTaximeterData(context: Context?) = send(context, TaximeterService.ACTION_GET_TAXIMETER_DATA)

    /**
     * The service saves the final values and answers with a local BROADCAST_ORDER_ENDED.
     */
    fun orderEnded(context: Context?) = send(context, TaximeterService.ACTION_ORDER_ENDED)

    fun uploadTrackAndStopService(context: Context?) = send(context, TaximeterService.ACTION_UPLOAD_TRACK_AND_STOP)

    /**
     * Stops the service without starting it first, so it is cheap to call when nothing runs.
     * Commands still queued before it may be dropped.
     */
    fun stop(context: Context?) {
        context?.stopService(Intent(context, TaximeterService::class.java))
    }

    private fun send(context: Context?, action: String) {
        val intent = createIntent(context, action) ?: return
        context?.startService(intent)
    }

    private fun createIntent(context: Context?, action: String): Intent? {
        if (context == null) return null
        return Intent(context, TaximeterService::class.java).setAction(action)
    }
}
