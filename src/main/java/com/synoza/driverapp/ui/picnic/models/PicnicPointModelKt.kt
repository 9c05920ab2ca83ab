@file:JvmName("PicnicPointModelKt")

package com.synoza.driverapp.ui.picnic.models

import android.location.Address
import java.util.Locale

fun convertPPModelToAddress(model: PicnicPointModel): Address{
    val address = Address(Locale.US)
    address.latitude = model.latitude.toDouble()
    address.longitude = model.longitude.toDouble()
    address.setAddressLine(0, model.address)
    return address

}
