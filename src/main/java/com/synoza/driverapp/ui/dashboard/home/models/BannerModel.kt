package com.synoza.driverapp.ui.dashboard.home.models

import java.io.Serializable

/**
 * Location fields default to 0.0 and an empty address.
 */
data class BannerModel(
    val title: String,
    val desc: String,
    val image: Int,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val address: String = ""
) : Serializable
