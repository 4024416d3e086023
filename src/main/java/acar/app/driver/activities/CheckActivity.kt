/*
 * Shows the trip receipt for one order from taximeter data stored in the local database, and lets
 * the driver send an SOS or confirm a cash payment. onCreate reads the order id from the intent,
 * and initializeUI loads the taximeter data into a field and fills the receipt views. The same
 * field is attached to the order status when the Paid button is pressed. That status is handed to
 * OrderStatusSyncService, and the activity then finishes. Every onDestroy uploads the track and
 * stops the taximeter service.
 */
package acar.app.driver.activities

import acar.app.driver.R
import acar.app.driver.databinding.ActivityCheckBinding
import acar.app.driver.dialogs.SOSDialog
import acar.app.driver.models.taximeter.LocationDetector
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.OrderStatus
import acar.app.driver.network.models.TaximeterData
import acar.app.driver.network.requests.sos.SendSOSRequest
import acar.app.driver.services.OrderStatusSyncService
import acar.app.driver.services.launchers.TaximeterServiceLauncher
import acar.app.driver.utils.MeasuresUtil

import android.app.AlertDialog
import android.os.Bundle
import android.widget.Toast

import com.google.android.gms.maps.model.LatLng

import java.sql.SQLException
import java.text.NumberFormat

class CheckActivity : BaseOrderProcessingActivity() {
    private lateinit var binding: ActivityCheckBinding
    private var orderId: Long = 0

    //Данные таксометра из локальной БД.
    private var taximeterData: TaximeterData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extra is missing, the id is 0, and that 0 is then used for the title and for both
        // database lookups.
        orderId = intent.getLongExtra(EXTRA_ORDER_ID, 0)
        setSupportActionBar(binding.layoutToolbar.toolBar)
        val actionBarTitle = getString(R.string.order_details_title, orderId)
        supportActionBar?.title = actionBarTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initializeUI()
    }

    /**
     * Инициализировать интерфейс.
     */
    private fun initializeUI() {
        // Kept in a field so that payOrderByCash can attach the same data. If the lookup fails or
        // finds no row, the receipt views keep their layout defaults and null is attached later.
        taximeterData = getTaximeterDataFromLocalDb(orderId)
        if (null != taximeterData) {
            showCheck(taximeterData!!)
        }
        binding.btnSOS.setOnClickListener { v -> showSOSAcceptDialog() }
        binding.btnPaid.setOnClickListener { v ->
            payOrderByCash()
            // Runs whether or not an order status was found, so the screen always closes after
            // Paid; the resulting onDestroy stops the taximeter service.
            finish()
        }
    }

    /**
     * Получить данные таксометра для заказа.
     *
     * @param orderId номер заказа
     * @return данные таксометра для указанного заказа
     */
    private fun getTaximeterDataFromLocalDb(orderId: Long): TaximeterData? {
        try {
            // A null helper makes this throw NullPointerException, which the SQLException catch
            // below does not handle.
            val databaseHelper = getDatabaseHelper()!!
            return databaseHelper.taximeterDataDao.queryForId(orderId)
        } catch (e: SQLException) {
            e.printStackTrace()
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
        return null
    }

    /**
     * Отобразить чек поездки.
     *
     * @param taximeterData данные таксометра для заказа
     */
    private fun showCheck(taximeterData: TaximeterData) {
        // The formatter uses the device locale and exactly one fractional digit for distances, so
        // 12.34 km prints as "12.3" (the separator depends on the locale).
        val numberFormat = NumberFormat.getInstance()
        numberFormat.maximumFractionDigits = 1
        numberFormat.minimumFractionDigits = 1
        val inCity = MeasuresUtil.metersToKm(taximeterData.inCityDistanceInMeters)
        binding.tvInCityDistance.text = getString(
            R.string.distance_in_kilometers, numberFormat.format(inCity.toDouble())
        )
        val outCity = MeasuresUtil.metersToKm(taximeterData.outCityDistanceInMeters)
        binding.tvOutCityDistance.text = getString(
            R.string.distance_in_kilometers, numberFormat.format(outCity.toDouble())
        )
        // The total is summed from the two converted values, not converted from a total meter
        // count.
        val totalDistance = inCity + outCity
        binding.tvTotalDistance.text = getString(
            R.string.distance_in_kilometers, numberFormat.format(totalDistance.toDouble())
        )
        val orderTime = taximeterData.orderTimeInSeconds / 60
        binding.tvOrderTime.text = getString(R.string.time_in_minutes, orderTime.toString())
        val waitingTime = taximeterData.waitingTimeInSeconds / 60
        binding.tvWaitingTime.text = getString(R.string.time_in_minutes, waitingTime.toString())
        // The same formatter is reused for the price with no fractional digits, so 349.6 prints as
        // "350". Distances must be formatted before this change.
        numberFormat.minimumFractionDigits = 0
        numberFormat.maximumFractionDigits = 0
        binding.tvSum.text = getString(
            R.string.check_activity_sum_value, numberFormat.format(
                taximeterData.price
            )
        )
    }

    private fun showSOSAcceptDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.orders_send_sos_dialog)
            .setPositiveButton(R.string.dialog_yes) { dialogInterface, i ->
                val location = LocationDetector.getInstance(this).lastLocation
                sendSOS(location?.let { LatLng(it.latitude, it.longitude) })
            }
            .setNegativeButton(R.string.dialog_no) { dialogInterface, i -> dialogInterface.dismiss() }
            .show()
    }

    /**
     * Отправить SOS сигнал и показать диалог SOS.
     *
     * @param location координаты, с которых был отправлен SOS, или null, если они неизвестны
     */
    private fun sendSOS(location: LatLng?) {
        // On success the Int result is ignored and a non-cancelable SOSDialog is shown; on failure
        // the server's message is shown as a toast.
        val request = SendSOSRequest(this, location, object : ResponseCallback<Int> {
            override fun onSuccess(result: Int) {
                val sosDialog = SOSDialog()
                sosDialog.isCancelable = false
                sosDialog.show(supportFragmentManager, SOSDialog.TAG)
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                Toast.makeText(this@CheckActivity, errorMessage, Toast.LENGTH_LONG).show()
            }
        })
        RestClient.getInstance().execute(request)
    }

    /**
     * Оплатить заказ наличными на месте.
     */
    private fun payOrderByCash() {
        // With no stored status nothing is marked paid, yet the caller still finishes the
        // activity.
        val orderStatus = getOrderStatusFromLocalDb(orderId)
        if (null != orderStatus) {
            // Resetting isSynced and setting the paid timestamp before handing the record to the
            // sync service marks it as a paid change still to be sent.
            orderStatus.isSynced = false
            orderStatus.timestampOrderPaid = System.currentTimeMillis()
            orderStatus.taximeterData = taximeterData
            OrderStatusSyncService.process(this, orderStatus, false)
        }
    }

    /**
     * Получить данные статуса для указанного заказа.
     *
     * @param orderId номер заказа
     * @return статус заказа из локальной БД
     */
    private fun getOrderStatusFromLocalDb(orderId: Long): OrderStatus? {
        try {
            val databaseHelper = getDatabaseHelper()!!
            return databaseHelper.orderStatusTable[orderId]
        } catch (e: SQLException) {
            e.printStackTrace()
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called on each destruction of this activity, including the finish after Paid.
        TaximeterServiceLauncher.uploadTrackAndStopService(this)
    }

    companion object {
        val CLASS_NAME: String = CheckActivity::class.java.simpleName
        /**
         * Intent key that callers use to pass the order id read in onCreate.
         */
        const val EXTRA_ORDER_ID = "extra_order_id"
    }
}
