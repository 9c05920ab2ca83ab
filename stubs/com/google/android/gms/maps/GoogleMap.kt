// Stand-in for the Google Maps map API: keeps camera and markers, draws no tiles (see SupportMapFragment).
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class CameraUpdate internal constructor(val target: LatLng, val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}

class GoogleMap internal constructor() {

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    /** The real map needs the location permission for this; here it has no effect. */
    var isMyLocationEnabled = false

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    val markers = mutableListOf<MarkerOptions>()

    private var onCameraIdleListener: OnCameraIdleListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdleListener = listener
    }

    /** Moves the camera at once, then reports idle on the main thread, as the real map does. */
    fun moveCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target, update.zoom)
        mainHandler.post { onCameraIdleListener?.onCameraIdle() }
    }

    /** No animation here: the same as moveCamera. */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addMarker(options: MarkerOptions): Marker {
        markers += options
        return Marker { markers.remove(options) }
    }
}
