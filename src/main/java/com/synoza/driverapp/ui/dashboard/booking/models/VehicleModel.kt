/*
 * Holds one vehicle type. Fields typed Any take any value and must be cast before use, and
 * fullPath builds the image address.
 */
package com.synoza.driverapp.ui.dashboard.booking.models

data class VehicleModel(
    val base_fare: Any,
    val base_waiting_time: Any,
    val created_at: String,
    val description: Any,
    val id: Int,
    val image: String,
    val passenger_capacity: String,
    val reason: Any,
    val sort_order: String,
    val status: Boolean,
    val title: String,
    val updated_at: String,
    val vehicle_category_id: Any,
    val waiting_time_penalty: Any
){
    /**
     * Appends image to a fixed base with no separator added, so image "sedan.png" becomes the base
     * followed directly by "sedan.png".
     */
    val fullPath:String
        get() = "https://media.example/storage/"+image
}
