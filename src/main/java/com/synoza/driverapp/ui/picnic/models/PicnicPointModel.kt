/*
 * A serializable picnic point record that keeps its coordinates as strings, plus an extension that
 * turns one point into an Android Address.
 */
package com.synoza.driverapp.ui.picnic.models

import android.location.Address
import java.io.Serializable
import java.util.Locale

data class PicnicPointModel(
    val address: String,
    val category_id: Int,
    val created_at: String,
    val description: String,
    val id: Int,
    val latitude: String,
    val longitude: String,
    val name: String,
    val image: String,
    val status: Int,
    val trending: Int,
    val updated_at: String
):Serializable

fun PicnicPointModel.convertPPModelToAddress(): Address{
    val address = Address(Locale.US)
    address.latitude = latitude.toDouble()
    address.longitude = longitude.toDouble()
    address.setAddressLine(0, this.address)
    return address

}
