/*
 * Serializable link between a pick location and a vehicle, holding the nested vehicle and its
 * amount as a String.
 */
package com.synoza.driverapp.ui.pickndrop.model

import java.io.Serializable

data class PickLocationVehicle(
    val amount: String,
    val created_at: String,
    val id: Int,
    val pick_location_id: Int,
    val pick_vehicle: PickVehicle,
    val pick_vehicle_id: Int,
    val updated_at: String
):Serializable
