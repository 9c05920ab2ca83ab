/*
 * Pairs the image and image_url strings; unlike PnDModel, it is not Serializable.
 */
package com.synoza.driverapp.ui.pickndrop.model

data class PnDVehicleModel(
    val image: String,
    val image_url: String
)
