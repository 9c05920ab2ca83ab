// Stand-in for the location-updates LiveData library: device fixes from LocationManager while observed.
package com.waheed.location.updates.livedata

import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class LocationViewModel(application: Application) : AndroidViewModel(application) {
    val getLocationData: LiveData<Location> = LocationLiveData(application)
}

/** Emits the newest last known fix, then GPS and network updates, while it has active observers. */
private class LocationLiveData(context: Context) : LiveData<Location>(), LocationListener {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun onActive() {
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { it in manager.allProviders }
        try {
            providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let { value = it }
            providers.forEach { manager.requestLocationUpdates(it, 1000L, 0f, this, Looper.getMainLooper()) }
        } catch (e: SecurityException) {
            // No location permission yet: nothing is emitted.
        }
    }

    override fun onInactive() = manager.removeUpdates(this)

    override fun onLocationChanged(location: Location) {
        value = location
    }

    // Abstract before API 30.
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}
}
