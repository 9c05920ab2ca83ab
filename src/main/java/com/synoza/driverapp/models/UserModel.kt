/*
 * Holds a user's profile fields as a data class and derives an absolute image URL from the stored
 * image path.
 */
package com.synoza.driverapp.models

data class UserModel(
    var state: Int,
    var address: String,
    val area_id: Int,
    val availability: String,
    var current_loc: String,
    val average_rating: Float,
    var cnic_no: String,
    val cnic_picture: Any,
    val created_at: String,
    val current_lat: Any,
    val current_lng: Any,
    val dob: String,
    val email: String,
    var gender: String,
    val id: Int,
    var image: String,
    val license_no: String,
    val license_picture: Any,
    val mobile: String,
    var name: String,
    val otp: Any,
    val platform: Any,
    val ratings: List<Any>,
    val status: Boolean,
    val updated_at: String,
    var referral_code: String,
) {
    /**
     * Recomputed on every read, so it follows changes to the mutable image field. If image already
     * contains the storage base URL it is returned unchanged; otherwise that base is prefixed, so
     * "a.png" becomes the base followed by "a.png".
     */
    val fullPath: String get() {
        return if (image != null && image.contains("https://media-host.example/storage/")) {
            image
        } else {
            "https://media-host.example/storage/${image}"
        }
    }

}
