@file:JvmName("PicnicPointModelKt")

package com.synoza.driverapp.ui.picnic.models

import android.location.Address
import java.util.Locale

fun PicnicPointModel.convertPPModelToAddress(): Address{
    val address = Address(Locale.US)
    address.latitude = latitude.toDouble()
    address.longitude = longitude.toDouble()
    address.setAddressLine(0, this.address)
    return address

}
