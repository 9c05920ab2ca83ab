/*
 * Keeps the booking being built as shared mutable state: screens store addresses, times, trip
 * type, vehicle and prices here, and the helpers derive address text, straight-line distance and
 * duration from whatever is stored. Nothing is reset here, so values persist until overwritten.
 */
package com.synoza.driverapp.ui.dashboard.booking

import android.location.Address
import android.location.Location
import android.util.Log
import com.synoza.driverapp.Constants
import com.synoza.driverapp.extensions.toPrecision
import com.synoza.driverapp.ui.dashboard.booking.models.LocationModel
import com.synoza.driverapp.ui.dashboard.booking.models.VehicleModel
import com.synoza.driverapp.ui.picnic.models.PicnicPointModel
import java.util.Calendar

object BookingHelper {
    var pickUpAddress: Address? = null
    var dropOffAddress: Address? = null
    var picnicPointModel : PicnicPointModel? = null
    /**
     * Both times default to the first access of this object, so if neither is set the duration is
     * zero.
     */
    var pickUpTime: Calendar = Calendar.getInstance()
    var dropOffTime: Calendar = Calendar.getInstance()
    var tripType: Constants.TRIP_TYPE.TripModel? = null
        var vehicleModel: VehicleModel? = null
    var locations: List<LocationModel>? = null
    var with_ac_price: String? = null
    var without_ac_price: String? = null
    val addressTitle: String? = null
    val addressDesc: String? = null
    var distanceTotal: Double? = null
    val HIGH_FARE_REGIONS = arrayOf("Manora")

    /**
     * An unset address gives an empty string and a throwing read gives "N/A"; either way the fixed
     * city, province and country suffix is then removed.
     */
    fun getPickUpAddressValue(): String {
        return try {
            pickUpAddress?.getAddressLine(0) ?: ""
        } catch (e: Exception) {
            "N/A"
        }.replace(", Karachi City, Sindh, Pakistan", "")
    }

    fun getDropOffAddressValue(): String {
        return try {
            dropOffAddress?.getAddressLine(0) ?: ""
        } catch (e: Exception) {
            "N/A"
        }.replace(", Karachi City, Sindh, Pakistan", "")
    }


    /**
     * An unset address falls back to coordinates 0.0, 0.0, which still yields a distance instead
     * of an error; 2500 m becomes 2.5 km.
     */
    fun calculateDistance(): Double {
        val pickUpLocation = Location("pickUp").apply {
            latitude = pickUpAddress?.latitude ?: 0.0
            longitude = pickUpAddress?.longitude ?: 0.0
        }
        val dropOffLocation = Location("dropOff").apply {
            latitude = dropOffAddress?.latitude ?: 0.0
            longitude = dropOffAddress?.longitude ?: 0.0
        }

        // Returns distance in meters
        val distanceInMeters = pickUpLocation.distanceTo(dropOffLocation)

        // Convert meters to kilometers
        return distanceInMeters / 1000.0
    }

    /**
     * Case-sensitive substring test of the drop-off text; the first matching region returns true.
     */
    fun isTrendingLocation(): Boolean {
        HIGH_FARE_REGIONS.forEach {
            if (getDropOffAddressValue().contains(it)) {
                return true
            }
        }
        return false
    }

    /**
     * One-way rides use a fixed 240 minutes; otherwise 10:00 to 12:30 is 9,000,000 ms, giving
     * 150.0. A drop-off before the pick-up gives a negative value.
     */
    fun getTimeCalculation(): String {
        return if (isOneWayRide()) {
            240.0.toPrecision()
        } else {
            val differenceInMillis = dropOffTime.timeInMillis - pickUpTime.timeInMillis
            val minutes =
                differenceInMillis / 1000.0 / 60.0
            Log.d("Distance", "Distance in Min: $minutes")
            minutes.toPrecision()
        }
    }

    /**
     * Same rule in hours: a fixed 4 for one-way, otherwise 10:00 to 12:30 gives 2.5.
     */
    fun getTimeCalculationInHours(): String {
        return if (isOneWayRide()) {
            4.0.toPrecision()
        } else {
            val differenceInMillis = dropOffTime.timeInMillis - pickUpTime.timeInMillis
            val hours =
                differenceInMillis / 1000.0 / 60.0 / 60
            Log.d("Distance", "Distance in hours: $hours")
            hours.toPrecision()
        }
    }

    /**
     * A null trip type counts as not one-way.
     */
    fun isOneWayRide(): Boolean {
        if (tripType?.equals(Constants.TRIP_TYPE.ONE_WAY) == true) {
            return true
        }
        return false
    }
}
