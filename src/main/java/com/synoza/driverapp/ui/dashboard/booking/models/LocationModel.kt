/*
 * Holds one location record. Serializable lets it travel in a Bundle, and its coordinates stay
 * strings that callers must parse.
 */
package com.synoza.driverapp.ui.dashboard.booking.models

import java.io.Serializable

data class LocationModel(
    val city: String,
    val created_at: String,
    val id: Int,
    val latitude: String,
    val locality: String,
    val location: String,
    val longitude: String,
    val province_name: String,
    val updated_at: String
): Serializable
