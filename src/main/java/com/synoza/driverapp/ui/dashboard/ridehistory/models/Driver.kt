/*
 * Holds one driver's profile, location and vehicle details as an immutable value for the ride
 * history models, with equality and copy generated by the data class.
 */
package com.synoza.driverapp.ui.dashboard.ridehistory.models

import java.io.Serializable

/**
 * Java serialization writes every property, so values held in the Any-typed fields and the ratings
 * list must themselves be Serializable at runtime, or writing throws NotSerializableException.
 */
data class Driver(
    val address: String,
    val area_id: Int,
    val availability: String,
    val average_rating: Int,
    val cnic_no: String,
    val cnic_picture: Any,
    val created_at: String,
    val current_lat: Any,
    val current_lng: Any,
    val dob: String,
    val email: String,
    val gender: String,
    val id: Int,
    val image: String,
    val license_no: String,
    val license_picture: Any,
    val mobile: String,
    val name: String,
    val otp: Any,
    val platform: Any,
    val ratings: List<Any>,
    val status: Boolean,
    val updated_at: String,
    val vehicle_id: Int,
    val vendor_id: Int,
    val profile_image: String
): Serializable
