// Stand-in for the Google Maps model classes (play-services-maps is not used: its map needs Google Play services).
package com.google.android.gms.maps.model

import androidx.annotation.DrawableRes

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

class BitmapDescriptor internal constructor(@DrawableRes val resourceId: Int)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(@DrawableRes resourceId: Int) = BitmapDescriptor(resourceId)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var title: String? = null
        private set

    fun position(position: LatLng) = apply { this.position = position }
    fun icon(icon: BitmapDescriptor) = apply { this.icon = icon }
    fun title(title: String) = apply { this.title = title }
}

/** A marker on the map; remove() takes it off. */
class Marker internal constructor(private val onRemove: () -> Unit) {
    fun remove() = onRemove()
}
