/*
 * Turns the list and enum values that Room cannot store directly into strings and back. Int lists
 * become comma-joined text, address and penalty lists become JSON through Gson, and WaitingType is
 * stored by its constant name. Each "from" function has a matching "to" function, and each pair
 * must round-trip.
 */
package acar.app.driver.framework.database

import acar.app.driver.domain.model.WaitingType
import acar.app.driver.framework.database.model.AddressToLocal
import acar.app.driver.framework.database.model.PenaltyLocal

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {

    @TypeConverter
    fun fromIntList(values: List<Int>): String =
        values.joinToString(",")

    /**
     * Reverses fromIntList, so "3,7,12" splits into [3, 7, 12]; any piece that is not an integer
     * makes toInt throw NumberFormatException.
     */
    @TypeConverter
    fun toIntList(data: String): List<Int> =
        data
            .split(",")
            // an empty list is stored as "", which splits into a single empty element
            .filter { it.isNotEmpty() }
            .map { it.toInt() }

    @TypeConverter
    fun fromAddressToList(addresses: List<AddressToLocal>): String =
        Gson().toJson(addresses, object : TypeToken<List<AddressToLocal>>() {}.type)

    /**
     * The TypeToken keeps the element type at runtime, so Gson builds AddressToLocal objects
     * rather than untyped maps.
     */
    @TypeConverter
    fun toAddressToList(data: String): List<AddressToLocal> =
        Gson().fromJson(data, object : TypeToken<List<AddressToLocal>>() {}.type)

    @TypeConverter
    fun fromPenaltyList(penalties: List<PenaltyLocal>): String =
        Gson().toJson(penalties, object : TypeToken<List<PenaltyLocal>>() {}.type)

    @TypeConverter
    fun toPenaltyList(data: String): List<PenaltyLocal> =
        Gson().fromJson(data, object : TypeToken<List<PenaltyLocal>>() {}.type)

    @TypeConverter
    fun fromWaitingType(type: WaitingType): String =
        type.name

    /**
     * valueOf throws IllegalArgumentException for a name with no matching constant, so a stored
     * name that no longer matches an enum constant makes the read fail.
     */
    @TypeConverter
    fun toWaitingType(type: String): WaitingType =
        WaitingType.valueOf(type)
}
