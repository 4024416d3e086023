package acar.app.driver.services

import acar.app.driver.PreferencesHelper
import acar.app.driver.managers.TrackSender
import acar.app.driver.models.taximeter.DefaultPaymentMethod
import acar.app.driver.models.taximeter.LocationDetector
import acar.app.driver.models.taximeter.LocationObserver
import acar.app.driver.models.taximeter.TaximeterCounter2
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.City
import acar.app.driver.network.models.OrderLong
import acar.app.driver.network.models.TaximeterData
import acar.app.driver.network.requests.orders.SaveTaximeterValuesRequest
import acar.app.driver.network.utils.DateFactory
import acar.app.driver.utils.CSVFileWriter
import acar.app.driver.utils.LocationUtil
import acar.app.driver.utils.MeasuresUtil

import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.Writer
import java.sql.SQLException

import org.joda.time.DateTime
import org.parceler.Parcels

import timber.log.Timber

/**
 * Holds the taximeter of the current order. Commands come from TaximeterServiceLauncher. While
 * started it counts ride and waiting time every second, splits the driven distance into in-city
 * and out-of-city parts by the city bounds, writes the track, and broadcasts the values locally.
 */
class TaximeterService : BaseDatabaseService(), LocationObserver {

    private lateinit var preferences: SharedPreferences
    private val handler = Handler(Looper.getMainLooper())
    private val locationUtil = LocationUtil()

    private var order: OrderLong? = null
    private var counter = TaximeterCounter2()
    private var isStarted = false
    private var isAutoWaitingEnabled = false
    private var cityBounds: List<Location> = emptyList()

    private var lastFix: Location? = null
    private var lastFixReceivedAt = 0L
    private var lastAcceptedLocation: Location? = null
    private var fastDrivingSeconds = 0
    private var secondsSinceSave = 0

    private var trackWriter: Writer? = null

    private val tick = object : Runnable {
        override fun run() {
            counter.processOrderTimeEverySecond()
            applyWaitingRules()
            val data = buildTaximeterData() ?: return
            sendTaximeterBroadcast(BROADCAST_TAXIMETER, data)
            secondsSinceSave++
            if (secondsSinceSave >= SAVE_PERIOD_SECONDS) {
                secondsSinceSave = 0
                saveLocally(data)
                saveOnServer(data)
            }
            handler.postDelayed(this, TICK_MILLIS)
        }
    }

    override fun onCreate() {
        super.onCreate()
        preferences = PreferencesHelper.defaultPreference(this)
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_INIT -> init(intent)
            ACTION_START -> start()
            ACTION_STOP_TAXIMETER -> stopCounting()
            ACTION_WAITING_ON -> setWaiting(true)
            ACTION_WAITING_OFF -> setWaiting(false)
            ACTION_AUTO_WAITING_ON -> isAutoWaitingEnabled = order != null
            ACTION_AUTO_WAITING_OFF -> isAutoWaitingEnabled = false
            ACTION_GET_TAXIMETER_DATA -> buildTaximeterData()?.let { sendTaximeterBroadcast(BROADCAST_TAXIMETER, it) }
            ACTION_ORDER_ENDED -> endOrder()
            ACTION_UPLOAD_TRACK_AND_STOP -> {
                closeTrack()
                TrackSender.getInstance(this).sendPeriodically()
                stopSelf()
                return START_NOT_STICKY
            }
        }
        // Without an order there is nothing to keep running for.
        if (order == null) stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        LocationDetector.getInstance(this).removeObserver(this)
        closeTrack()
        if (order != null) {
            with(PreferencesHelper) {
                preferences.isTaximeterPaused = false
                preferences.isWaitingTimerEnabled = false
            }
        }
        super.onDestroy()
    }

    /**
     * A second init for the order already held is ignored, so a running taximeter keeps its values
     * when a screen restores it again.
     */
    private fun init(intent: Intent) {
        val newOrder = Parcels.unwrap<OrderLong>(intent.getParcelableExtra(EXTRA_ORDER)) ?: return
        if (newOrder.id == order?.id) return

        handler.removeCallbacks(tick)
        closeTrack()
        order = newOrder
        counter = TaximeterCounter2()
        counter.setTaximeterData(Parcels.unwrap<TaximeterData>(intent.getParcelableExtra(EXTRA_TAXIMETER_DATA)))
        isStarted = false
        isAutoWaitingEnabled = false
        fastDrivingSeconds = 0
        secondsSinceSave = 0
        lastAcceptedLocation = null
        cityBounds = City.getLocationBounds(with(PreferencesHelper) { preferences.userCityBounds })
        with(PreferencesHelper) {
            preferences.isTaximeterPaused = false
            preferences.isWaitingTimerEnabled = false
        }

        val detector = LocationDetector.getInstance(this)
        detector.removeObserver(this)
        detector.registerObserver(this)
    }

    private fun start() {
        if (order == null || isStarted) return
        isStarted = true
        lastAcceptedLocation = null
        with(PreferencesHelper) { preferences.isTaximeterPaused = false }
        openTrack()
        handler.postDelayed(tick, TICK_MILLIS)
    }

    private fun stopCounting() {
        if (!isStarted) return
        isStarted = false
        handler.removeCallbacks(tick)
        with(PreferencesHelper) { preferences.isTaximeterPaused = true }
    }

    /**
     * The final values are stored locally before the broadcast, so the screens that react to it
     * (the receipt reads the local row) find them.
     */
    private fun endOrder() {
        if (order == null) return
        isStarted = false
        handler.removeCallbacks(tick)
        isAutoWaitingEnabled = false
        setWaiting(false)
        with(PreferencesHelper) { preferences.isTaximeterPaused = false }

        val data = buildTaximeterData() ?: return
        saveLocally(data)
        saveOnServer(data)
        sendTaximeterBroadcast(BROADCAST_ORDER_ENDED, data)
    }

    private fun setWaiting(isOn: Boolean) {
        if (order == null) return
        fastDrivingSeconds = 0
        if (counter.isWaitingEnabled == isOn) return
        counter.setWaitingEnabled(isOn)
        with(PreferencesHelper) { preferences.isWaitingTimerEnabled = isOn }
    }

    /**
     * With auto-waiting on, waiting follows the speed: below the threshold it counts. Without it, a
     * manual waiting ends once the car has driven at stop_waiting_speed or faster for
     * stop_waiting_time seconds in a row. Nothing changes while no fresh fix is known.
     */
    private fun applyWaitingRules() {
        val order = order ?: return
        val speedKmh = currentSpeedKmh() ?: return
        val stopSpeed = order.maxSpeedToDisableManualWaitingKmH

        if (isAutoWaitingEnabled) {
            val threshold = if (stopSpeed > 0) stopSpeed.toFloat() else AUTO_WAITING_SPEED_KMH
            setWaiting(speedKmh < threshold)
        } else if (counter.isWaitingEnabled && stopSpeed > 0) {
            if (speedKmh >= stopSpeed) {
                fastDrivingSeconds++
                if (fastDrivingSeconds >= order.maxTimeToDisableManualWaitingInSeconds) setWaiting(false)
            } else {
                fastDrivingSeconds = 0
            }
        }
    }

    private fun currentSpeedKmh(): Float? {
        val fix = lastFix ?: return null
        if (System.currentTimeMillis() - lastFixReceivedAt > FIX_MAX_AGE_MILLIS) return null
        return MeasuresUtil.msToKmh(fix.speed)
    }

    override fun updateLocation(location: Location) {
        lastFix = location
        lastFixReceivedAt = System.currentTimeMillis()
        if (!isStarted) return
        if (!locationUtil.isLocationAccepted(location, lastAcceptedLocation)) return

        lastAcceptedLocation?.let { previous ->
            val meters = previous.distanceTo(location)
            if (isInCity(location)) counter.addInCityDistance(meters) else counter.addOutCityDistance(meters)
        }
        lastAcceptedLocation = location
        writeTrackPoint(location)
    }

    override fun updateProviderStatus(providerName: String, state: Boolean) = Unit

    /**
     * Ray casting over the closed ring of city bounds. Without usable bounds every point counts as
     * in the city.
     */
    private fun isInCity(location: Location): Boolean {
        if (cityBounds.size < 4) return true
        val x = location.longitude
        val y = location.latitude
        var inside = false
        var j = cityBounds.size - 1
        for (i in cityBounds.indices) {
            val xi = cityBounds[i].longitude
            val yi = cityBounds[i].latitude
            val xj = cityBounds[j].longitude
            val yj = cityBounds[j].latitude
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) inside = !inside
            j = i
        }
        return inside
    }

    private fun buildTaximeterData(): TaximeterData? {
        val order = order ?: return null
        val data = TaximeterData(order.id)
        data.inCityDistanceInKm = counter.inCityDistanceMeters / 1000f
        data.outCityDistanceInKm = counter.outCityDistanceMeters / 1000f
        data.waitingTimeSeconds = counter.waitingTimeInSeconds
        data.orderTimeSeconds = counter.orderTimeInSeconds
        order.currentTaximeter?.let { data.price = DefaultPaymentMethod(it).getSum(data) }
        data.lastModified = DateFactory.toUnixTime(DateTime.now())
        return data
    }

    private fun sendTaximeterBroadcast(action: String, data: TaximeterData) {
        val intent = Intent(action).putExtra(EXTRA_TAXIMETER, Parcels.wrap(TaximeterData::class.java, data))
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun saveLocally(data: TaximeterData) {
        try {
            databaseHelper.taximeterDataDao.createOrUpdate(data)
        } catch (e: SQLException) {
            Timber.e(e)
        }
    }

    private fun saveOnServer(data: TaximeterData) {
        val request = SaveTaximeterValuesRequest(this, data, object : ResponseCallback<Int> {
            override fun onSuccess(status: Int) {
                Timber.d("Taximeter values saved: %s", status)
            }

            override fun onFailure(status: Int, message: String) {
                Timber.w("Taximeter values not saved: %s %s", status, message)
            }
        })
        request.setUseProgressDialog(false)
        RestClient.getInstance().execute(request)
    }

    /**
     * One file per order, named by the order id, which is how TrackSender finds the order when it
     * uploads. Points are appended, so a restored taximeter continues the same file.
     */
    private fun openTrack() {
        val order = order ?: return
        if (trackWriter != null) return
        try {
            val directory = File(CSVFileWriter.getDestinationDirectory(this))
            if (!directory.exists()) directory.mkdirs()
            trackWriter = BufferedWriter(FileWriter(File(directory, "${order.id}.csv"), true))
        } catch (e: IOException) {
            Timber.e(e)
        }
    }

    private fun writeTrackPoint(location: Location) {
        val writer = trackWriter ?: return
        try {
            writer.write("${System.currentTimeMillis()},${location.latitude},${location.longitude}," +
                    "${MeasuresUtil.msToKmh(location.speed)},${location.accuracy}\n")
            writer.flush()
        } catch (e: IOException) {
            Timber.e(e)
        }
    }

    private fun closeTrack() {
        try {
            trackWriter?.close()
        } catch (e: IOException) {
            Timber.e(e)
        }
        trackWriter = null
    }

    companion object {
        const val ACTION_INIT = "acar.app.driver.TAXIMETER_INIT"
        const val ACTION_START = "acar.app.driver.TAXIMETER_START"
        const val ACTION_STOP_TAXIMETER = "acar.app.driver.TAXIMETER_STOP"
        const val ACTION_WAITING_ON = "acar.app.driver.TAXIMETER_WAITING_ON"
        const val ACTION_WAITING_OFF = "acar.app.driver.TAXIMETER_WAITING_OFF"
        const val ACTION_AUTO_WAITING_ON = "acar.app.driver.TAXIMETER_AUTO_WAITING_ON"
        const val ACTION_AUTO_WAITING_OFF = "acar.app.driver.TAXIMETER_AUTO_WAITING_OFF"
        const val ACTION_GET_TAXIMETER_DATA = "acar.app.driver.TAXIMETER_GET_DATA"
        const val ACTION_ORDER_ENDED = "acar.app.driver.TAXIMETER_ORDER_ENDED"
        const val ACTION_UPLOAD_TRACK_AND_STOP = "acar.app.driver.TAXIMETER_UPLOAD_TRACK_AND_STOP"

        const val EXTRA_ORDER = "extra_order"
        const val EXTRA_TAXIMETER_DATA = "extra_taximeter_data"

        const val BROADCAST_TAXIMETER = "acar.app.driver.BROADCAST_TAXIMETER"
        const val BROADCAST_ORDER_ENDED = "acar.app.driver.BROADCAST_ORDER_ENDED"
        const val EXTRA_TAXIMETER = "taximeter"

        private const val TICK_MILLIS = 1000L
        private const val SAVE_PERIOD_SECONDS = 30
        private const val FIX_MAX_AGE_MILLIS = 10 * 1000L
        private const val AUTO_WAITING_SPEED_KMH = 5f
    }
}
