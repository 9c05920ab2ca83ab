/*
 * Holds one ride record and derives shorter start and end addresses and a one-way flag from its
 * stored strings; it is Serializable so it can be passed as a single object.
 */
package com.synoza.driverapp.ui.dashboard.ridehistory.models

import com.synoza.driverapp.Constants
import java.io.Serializable

/**
 * reached_time and travel_time are var, so equals and hashCode use whatever values they hold at
 * the time; driver, vehicle_type and trip_type may be null.
 */
data class RideModel(
    val amount: String,
    val booking_date: String,
    val booking_id: String,
    val canceled: Int,
    val created_at: String,
    val distance: String,
    val driver: Driver?,
    val driver_id: Int,
    val end_address: String,
    val end_latitude: String,
    val end_longitude: String,
    val estimated_price: String,
    val finished_at: Any,
    val id: Int,
    val number_of_passenger: String,
    val paid: Int,
    val payment_mode: String,
    val penalty: String,
    var reached_time: String,
    val reason: Any,
    val return_time: String,
    val route_key: Any,
    val start_address: String,
    val start_at: Any,
    val start_latitude: String,
    val start_longitude: String,
    val status: String,
    val track_accuracy: Any,
    val track_distance: Any,
    val track_latitude: Any,
    val track_longitude: Any,
    var travel_time: Any,
    val updated_at: String,
    val user_id: Int,
    val vehicle_type: VehicleType?,
    val vehicle_type_id: Int,
    val trip_type: String?
) : Serializable {
    /**
     * Removes only that exact suffix, so "Saddar, Karachi City, Sindh, Pakistan" becomes "Saddar",
     * while any other spelling or spacing is left unchanged.
     */
    val start_address_formatted: String
        get() = start_address.replace(", Karachi City, Sindh, Pakistan", "")

    val end_address_formatted: String
        get() = end_address.replace(", Karachi City, Sindh, Pakistan", "")

    /**
     * Matches the enum constant's name exactly, so a null trip_type or different casing gives
     * false.
     */
    val isOneWayRide: Boolean
        get() = trip_type == Constants.TRIP_TYPE.ONE_WAY.name
}
