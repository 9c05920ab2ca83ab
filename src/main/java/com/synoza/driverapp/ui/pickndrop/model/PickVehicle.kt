/*
 * Serializable vehicle details. Fields typed Any must hold Serializable values at runtime, or
 * serialising the object fails.
 */
package com.synoza.driverapp.ui.pickndrop.model

import java.io.Serializable

data class PickVehicle(
    val color: Any,
    val created_at: String,
    val description: Any,
    val id: Int,
    val image: String,
    val license_no: String,
    val make: Any,
    val model: Any,
    val name: String,
    val status: Int,
    val updated_at: String,
    val vehicle_cc: String,
    val vehicle_no: String,
    val year: Any
):Serializable
