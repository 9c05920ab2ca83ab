/*
 * Holds one vehicle type's fare, waiting-time, capacity and status fields as sent by the server;
 * it implements java.io.Serializable so it can be written to an object stream.
 */
package com.synoza.driverapp.ui.dashboard.ridehistory.models

import java.io.Serializable

data class VehicleType(
    val base_fare: String,
    val base_waiting_time: String,
    val created_at: String,
    val description: String,
    val id: Int,
    val image: String,
    val passenger_capacity: String,
    val reason: Any,
    val sort_order: String,
    val status: Boolean,
    val title: String,
    val updated_at: String,
    val vehicle_category_id: Int,
    val waiting_time_penalty: String
): Serializable
