/*
 * A Serializable banner whose coordinates and address text can be turned into an
 * android.location.Address.
 */
package com.synoza.driverapp.ui.dashboard.home.models

import android.location.Address
import java.io.Serializable
import java.util.Locale

data class BannerModel(
    val title: String,
    val desc: String,
    val image: Int,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val address: String = ""
) : Serializable

fun BannerModel.convertBannerModelToAddress(): Address {
    val address = Address(Locale.US)
    address.latitude = latitude
    address.longitude = longitude
    address.setAddressLine(0, this.address)
    return address
}
