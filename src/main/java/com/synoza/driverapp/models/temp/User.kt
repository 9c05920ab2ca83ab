/*
 * Holds one user record as an immutable data class whose equals, hashCode, toString and copy cover
 * every constructor property.
 */
package com.synoza.driverapp.models.temp

data class User(
    val address: String,
    val area_id: Int,
    val availability: String,
    val average_rating: Int,
    val cnic_no: String,
    val cnic_picture: String,
    val created_at: String,
    val current_lat: Any,
    val current_lng: Any,
    val dob: String,
    val email: String,
    val gender: String,
    val id: Int,
    val image: String,
    val license_no: String,
    val license_picture: String,
    val mobile: String,
    val name: String,
    val otp: Any,
    val platform: Any,
    val ratings: List<Any>,
    val status: Boolean,
    val updated_at: String,
    val vehicle_id: Int,
    val vendor_id: Int
)
