/*
 * Typed read/write access to a set of key-value settings stored in Android SharedPreferences. Each
 * property is an extension on whichever SharedPreferences instance the caller passes in, from
 * either the default file or a named file opened by the two factory functions. Getters read the
 * key with a fixed default, and setters route through editMe, which opens an editor, applies the
 * single put and commits it asynchronously. The private constants at the end are the on-disk key
 * names that every getter and setter pair shares.
 */
package acar.app.driver

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The properties are member extensions of this object, so a caller needs them in scope, for
 * example by importing them from PreferencesHelper or calling inside with(PreferencesHelper),
 * before writing prefs.token and similar.
 */
object PreferencesHelper {

    /**
     * Returns the app-wide default preferences file for the context's package, which is one
     * possible receiver for every extension property below.
     */
    fun defaultPreference(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The same name always opens the same private file, and its keys are kept apart from the
     * default file, so a value written through one instance is not visible through the other.
     */
    fun customPreference(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Shared by every setter: it runs the given edits on a fresh editor and applies them. Because
     * each property setter calls this separately, setting three properties in a row makes three
     * independent commits rather than one atomic change.
     */
    private inline fun SharedPreferences.editMe(operation: (SharedPreferences.Editor) -> Unit) {
        // edit() returns a new editor on each call, so edits from different setters never share
        // pending state.
        val editMe = edit()
        operation(editMe)
        // apply() updates the in-memory values at once and writes to disk in the background
        // without reporting failure. A read right after a set therefore already sees the new
        // value.
        editMe.apply()
    }

    /**
     * Reads false until a value has been written, both on a fresh install and after clearValues.
     */
    var SharedPreferences.isApplicationInstalled: Boolean
        get() = getBoolean(APPLICATION_INSTALLED, false)
        set(value) {
            editMe {
                it.putBoolean(APPLICATION_INSTALLED, value)
            }
        }

    /**
     * Reads the empty string when the key is missing. Assigning null passes null to putString,
     * which Android treats as removing the key, so the next read returns "" rather than null.
     */
    var SharedPreferences.token: String?
        get() = getString(TOKEN, "")
        set(value) {
            editMe {
                it.putString(TOKEN, value)
            }
        }

    /**
     * Stored under "reg_token", a separate key from pushNotificationToken, so the two values never
     * overwrite each other.
     */
    var SharedPreferences.registrationToken: String?
        get() = getString(REGISTRATION_TOKEN, "")
        set(value) {
            editMe {
                it.putString(REGISTRATION_TOKEN, value)
            }
        }

    /**
     * Reads 0 when unset, so a stored 0 cannot be told apart from a missing value.
     */
    var SharedPreferences.currentAutoId: Long
        get() = getLong(CURRENT_AUTO_ID, 0)
        set(value) {
            editMe {
                it.putLong(CURRENT_AUTO_ID, value)
            }
        }

    /**
     * Int-typed, like the other integer ids here. Reading a key that was stored with a different
     * type, for example as a Long, makes SharedPreferences throw ClassCastException.
     */
    var SharedPreferences.driverId: Int
        get() = getInt(DRIVER_ID, 0)
        set(value) {
            editMe {
                it.putInt(DRIVER_ID, value)
            }
        }

    var SharedPreferences.userCityId: Int
        get() = getInt(USER_CITY_ID, 0)
        set(value) {
            editMe {
                it.putInt(USER_CITY_ID, value)
            }
        }

    /**
     * Long-typed, so a caller must write it with a Long. The getter reads with getLong, and 0
     * stands for both an unset key and a stored 0.
     */
    var SharedPreferences.currentOrderId: Long
        get() = getLong(CURRENT_ORDER_ID, 0)
        set(value) {
            editMe {
                it.putLong(CURRENT_ORDER_ID, value)
            }
        }

    var SharedPreferences.supportPhoneNumber: String?
        get() = getString(SUPPORT_PHONE_NUMBER, "")
        set(value) {
            editMe {
                it.putString(SUPPORT_PHONE_NUMBER, value)
            }
        }

    var SharedPreferences.isGettingOrders: Boolean
        get() = getBoolean(IS_GETTING_ORDERS, false)
        set(value) {
            editMe {
                it.putBoolean(IS_GETTING_ORDERS, value)
            }
        }

    /**
     * Before any write this reads false, the same as every Boolean here. A caller that wants
     * first-launch behaviour must act on the false it reads, or write a value early.
     */
    var SharedPreferences.isFirstStart: Boolean
        get() = getBoolean(IS_FIRST_START, false)
        set(value) {
            editMe {
                it.putBoolean(IS_FIRST_START, value)
            }
        }

    var SharedPreferences.userFeedbackCount: Int
        get() = getInt(USER_FEEDBACK_COUNT, 0)
        set(value) {
            editMe {
                it.putInt(USER_FEEDBACK_COUNT, value)
            }
        }

    /**
     * Stored with putFloat and read back with getFloat, so a rating such as 4.5 is kept at float
     * precision and reads 0f when unset.
     */
    var SharedPreferences.userRating: Float
        get() = getFloat(USER_RATING, 0f)
        set(value) {
            editMe {
                it.putFloat(USER_RATING, value)
            }
        }

    var SharedPreferences.userPhotoUrl: String?
        get() = getString(USER_PHOTO_URL, "")
        set(value) {
            editMe {
                it.putString(USER_PHOTO_URL, value)
            }
        }

    var SharedPreferences.userFirstName: String?
        get() = getString(USER_FIRST_NAME, "")
        set(value) {
            editMe {
                it.putString(USER_FIRST_NAME, value)
            }
        }

    var SharedPreferences.userLastName: String?
        get() = getString(USER_LAST_NAME, "")
        set(value) {
            editMe {
                it.putString(USER_LAST_NAME, value)
            }
        }

    var SharedPreferences.userPhone: String?
        get() = getString(USER_PHONE, "")
        set(value) {
            editMe {
                it.putString(USER_PHONE, value)
            }
        }

    var SharedPreferences.userEmail: String?
        get() = getString(USER_EMAIL, "")
        set(value) {
            editMe {
                it.putString(USER_EMAIL, value)
            }
        }

    var SharedPreferences.userCity: String?
        get() = getString(USER_CITY, "")
        set(value) {
            editMe {
                it.putString(USER_CITY, value)
            }
        }

    /**
     * Held as one opaque string; any structure inside it is produced and parsed by callers, not
     * here.
     */
    var SharedPreferences.userCityBounds: String?
        get() = getString(USER_CITY_BOUNDS, "")
        set(value) {
            editMe {
                it.putString(USER_CITY_BOUNDS, value)
            }
        }

    var SharedPreferences.userCityTimezone: String?
        get() = getString(USER_CITY_TIMEZONE, "")
        set(value) {
            editMe {
                it.putString(USER_CITY_TIMEZONE, value)
            }
        }

    var SharedPreferences.userCompanyName: String?
        get() = getString(USER_COMPANY_NAME, "")
        set(value) {
            editMe {
                it.putString(USER_COMPANY_NAME, value)
            }
        }

    var SharedPreferences.userIndividualTaxNumber: String?
        get() = getString(USER_INDIVIDUAL_TAX_NUMBER, "")
        set(value) {
            editMe {
                it.putString(USER_INDIVIDUAL_TAX_NUMBER, value)
            }
        }

    var SharedPreferences.userPromoCode: String?
        get() = getString(USER_PROMO_CODE, "")
        set(value) {
            editMe {
                it.putString(USER_PROMO_CODE, value)
            }
        }

    /**
     * Defaults to false like the other flags, so this reads false until a caller stores true.
     */
    var SharedPreferences.isNeededToShowVideoInstructions: Boolean
        get() = getBoolean(IS_NEEDED_TO_SHOW_VIDEO_INSTRUCTIONS, false)
        set(value) {
            editMe {
                it.putBoolean(IS_NEEDED_TO_SHOW_VIDEO_INSTRUCTIONS, value)
            }
        }

    /**
     * Persisted under the key "registrationToken", while registrationToken itself uses
     * "reg_token". The property names and key strings do not match one-to-one.
     */
    var SharedPreferences.pushNotificationToken: String?
        get() = getString(PUSH_NOTIFICATION_TOKEN, "")
        set(value) {
            editMe {
                it.putString(PUSH_NOTIFICATION_TOKEN, value)
            }
        }

    var SharedPreferences.currentScreenName: String?
        get() = getString(CURRENT_SCREEN_NAME, "")
        set(value) {
            editMe {
                it.putString(CURRENT_SCREEN_NAME, value)
            }
        }

    /**
     * Int read with a 0 default; any meaning given to particular values is decided by callers.
     */
    var SharedPreferences.startOrderActivityId: Int
        get() = getInt(START_ORDER_ACTIVITY_ID, 0)
        set(value) {
            editMe {
                it.putInt(START_ORDER_ACTIVITY_ID, value)
            }
        }

    var SharedPreferences.isInactiveOnUrgentOrder: Boolean
        get() = getBoolean(INACTIVE_ON_URGENT_ORDER, false)
        set(value) {
            editMe {
                it.putBoolean(INACTIVE_ON_URGENT_ORDER, value)
            }
        }

    var SharedPreferences.canFinishOrder: Boolean
        get() = getBoolean(CAN_FINISH_ORDER, false)
        set(value) {
            editMe {
                it.putBoolean(CAN_FINISH_ORDER, value)
            }
        }

    /**
     * Stored as a plain Int with no clamping, so negative or very large values round-trip
     * unchanged.
     */
    var SharedPreferences.urgentOrderTimer: Int
        get() = getInt(URGENT_ORDER_TIMER, 0)
        set(value) {
            editMe {
                it.putInt(URGENT_ORDER_TIMER, value)
            }
        }

    var SharedPreferences.lastDispatcherOrderId: Long
        get() = getLong(LAST_DISPATCHER_ORDER_ID, 0)
        set(value) {
            editMe {
                it.putLong(LAST_DISPATCHER_ORDER_ID, value)
            }
        }

    var SharedPreferences.withdrawalCardNumber: String?
        get() = getString(WITHDRAWAL_CARD_NUMBER, "")
        set(value) {
            editMe {
                it.putString(WITHDRAWAL_CARD_NUMBER, value)
            }
        }

    var SharedPreferences.pinCode: String?
        get() = getString(PIN_CODE, "")
        set(value) {
            editMe {
                it.putString(PIN_CODE, value)
            }
        }

    var SharedPreferences.isTaximeterPaused: Boolean
        get() = getBoolean(IS_TAXIMETER_PAUSED, false)
        set(value) {
            editMe {
                it.putBoolean(IS_TAXIMETER_PAUSED, value)
            }
        }

    var SharedPreferences.isWaitingTimerEnabled: Boolean
        get() = getBoolean(IS_WAITING_TIMER_ENABLED, false)
        set(value) {
            editMe {
                it.putBoolean(IS_WAITING_TIMER_ENABLED, value)
            }
        }

    /**
     * Kept under its own key, separate from lastSecondOrderId, so updating one leaves the other as
     * it was.
     */
    var SharedPreferences.secondOrderId: Long
        get() = getLong(SECOND_ORDER_ID, 0)
        set(value) {
            editMe {
                it.putLong(SECOND_ORDER_ID, value)
            }
        }

    /**
     * Status codes are stored as raw Ints, and an unset status reads 0.
     */
    var SharedPreferences.currentOrderStatus: Int
        get() = getInt(CURRENT_ORDER_STATUS, 0)
        set(value) {
            editMe {
                it.putInt(CURRENT_ORDER_STATUS, value)
            }
        }

    var SharedPreferences.lastSecondOrderId: Long
        get() = getLong(LAST_SECOND_ORDER_ID, 0)
        set(value) {
            editMe {
                it.putLong(LAST_SECOND_ORDER_ID, value)
            }
        }

    /**
     * Long with a 0 default, written and read independently of the other order-id keys.
     */
    var SharedPreferences.lastDelayedOrderId: Long
        get() = getLong(LAST_DELAYED_ORDER_ID, 0)
        set(value) {
            editMe {
                it.putLong(LAST_DELAYED_ORDER_ID, value)
            }
        }

    var SharedPreferences.secondOrderTimer: Int
        get() = getInt(SECOND_ORDER_TIMER, 0)
        set(value) {
            editMe {
                it.putInt(SECOND_ORDER_TIMER, value)
            }
        }

    /**
     * Persists only the flag. Nothing here applies a theme when it changes.
     */
    var SharedPreferences.isNightModeActive: Boolean
        get() = getBoolean(IS_NIGHT_MODE_ACTIVE, false)
        set(value) {
            editMe {
                it.putBoolean(IS_NIGHT_MODE_ACTIVE, value)
            }
        }

    // Assigning any value wipes all stored preferences.
    var SharedPreferences.clearValues
        get() = {}
        set(value) {
            // clear() removes every key in the receiver's file, including values written by other
            // properties, and leaves any other preference file untouched. The assigned value is
            // ignored, and the getter just returns an empty lambda.
            editMe {
                it.clear()
            }
        }


    // region Constants
    private const val APPLICATION_INSTALLED = "isApplicationInstalled"
    /**
     * These strings are the actual stored keys. Renaming one makes existing stored data
     * unreachable, because the property would then read its default, and two constants sharing a
     * string would make their properties overwrite each other.
     */
    private const val TOKEN = "token"
    private const val REGISTRATION_TOKEN = "reg_token"
    private const val CURRENT_AUTO_ID = "currentAutoId"
    private const val DRIVER_ID = "driverId"
    private const val USER_CITY_ID = "cityId"
    private const val CURRENT_ORDER_ID = "currentOrderId"
    private const val SUPPORT_PHONE_NUMBER = "supportPhone"
    private const val IS_GETTING_ORDERS = "isGettingOrders"
    private const val IS_FIRST_START = "isFirstStart"
    private const val USER_FEEDBACK_COUNT = "feedbackCount"
    private const val USER_RATING = "rating"
    private const val USER_PHOTO_URL = "userPhotoUrl"
    private const val USER_FIRST_NAME = "firstName"
    private const val USER_LAST_NAME = "lastName"
    private const val USER_PHONE = "phone"
    private const val USER_EMAIL = "email"
    private const val USER_CITY = "city"
    private const val USER_CITY_BOUNDS = "cityBounds"
    private const val USER_CITY_TIMEZONE = "cityTimeZone"
    private const val USER_COMPANY_NAME = "companyName"
    private const val USER_INDIVIDUAL_TAX_NUMBER = "individualTaxNumber"
    private const val USER_PROMO_CODE = "promoCode"
    private const val IS_NEEDED_TO_SHOW_VIDEO_INSTRUCTIONS = "showVideoInstructions"
    /**
     * Note the mismatch with REGISTRATION_TOKEN: this key string is "registrationToken", but it
     * backs pushNotificationToken.
     */
    private const val PUSH_NOTIFICATION_TOKEN = "registrationToken"
    private const val CURRENT_SCREEN_NAME = "currentScreenName"
    private const val START_ORDER_ACTIVITY_ID = "startOrderActivityId"
    private const val INACTIVE_ON_URGENT_ORDER = "inactiveOnUrgentOrder"
    private const val CAN_FINISH_ORDER = "canFinishOrder"
    private const val URGENT_ORDER_TIMER = "urgentOrderTimer"
    private const val LAST_DISPATCHER_ORDER_ID = "lastDispatcherOrderId"
    private const val WITHDRAWAL_CARD_NUMBER = "withdrawalCardNumber"
    private const val PIN_CODE = "pinCode"
    private const val IS_TAXIMETER_PAUSED = "isTaximeterPaused"
    private const val IS_WAITING_TIMER_ENABLED = "isWaitingTimerEnabled"
    private const val SECOND_ORDER_ID = "secondOrderId"
    private const val CURRENT_ORDER_STATUS = "currentOrderStatus"
    private const val LAST_SECOND_ORDER_ID = "lastSecondOrderId"
    private const val LAST_DELAYED_ORDER_ID = "lastDelayedOrderId"
    private const val SECOND_ORDER_TIMER = "secondOrderTimer"
    /**
     * The last key in the list. A new property needs its own unique key string added here, next to
     * a matching getter and setter pair above.
     */
    private const val IS_NIGHT_MODE_ACTIVE = "isNightModeActive"
    // endregion
}
