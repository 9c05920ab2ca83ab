/*
 * A user profile data class marked Serializable, so Java serialization can write it.
 */
package com.synoza.driverapp.models

import java.io.Serializable

data class UserDetailModel(
    val address: String,
    val email_updates: String,
    val first_name: String,
    val id: Int,
    val image: Any,
    val image_url: String,
    val is_social_login: String,
    val is_verified: String,
    val last_name: Any,
    val phone: String,
    val cnic: String,
) : Serializable {
    /**
     * Builds a blank instance with id 0 and every other field, including both Any ones, an empty
     * string.
     */
    constructor() : this("", "", "", 0, "", "", "", "", "", "", "")
}
