/*
 * Holds one pick-and-drop record: pick and drop points with string coordinates and times, a status
 * code, an optional detail and its vehicle list.
 */
package com.synoza.driverapp.ui.pickndrop.model

import java.io.Serializable

/**
 * Java serialization of this class also needs each PickLocationVehicle element to be Serializable.
 */
data class PnDModel(
    val created_at: String,
    val drop_latitude: String,
    val drop_longitude: String,
    val drop_point: String,
    val drop_time: String,
    val id: Int,
    val pick_latitude: String,
    val pick_location_vehicle: List<PickLocationVehicle>,
    val pick_longitude: String,
    val pick_point: String,
    val pick_time: String,
    val status: Int,
    val updated_at: String,
    val detail:String?
):Serializable
