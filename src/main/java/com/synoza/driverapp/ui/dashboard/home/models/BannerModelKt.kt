@file:JvmName("BannerModelKt")

package com.synoza.driverapp.ui.dashboard.home.models

import android.location.Address
import java.util.Locale

/**
 * Only the first address line and the coordinates are set, with the locale fixed to US.
 */
fun BannerModel.convertBannerModelToAddress(): Address {
    val address = Address(Locale.US)
    address.latitude = latitude
    address.longitude = longitude
    address.setAddressLine(0, this.address)
    return address
}
