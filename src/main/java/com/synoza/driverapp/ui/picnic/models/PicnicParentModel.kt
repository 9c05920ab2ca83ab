/*
 * A serializable category record that carries its list of picnic points, so both travel together
 * as one object.
 */
package com.synoza.driverapp.ui.picnic.models

import java.io.Serializable

data class PicnicParentModel(
    val category_locations: List<PicnicPointModel>,
    val created_at: String,
    val id: Int,
    val name: String,
    val status: String,
    val updated_at: String
): Serializable
