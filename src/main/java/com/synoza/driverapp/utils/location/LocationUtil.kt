/*
 * Helps a screen get location ready: turnGPSOn checks the GPS provider and, if it is off, asks
 * Play services to resolve the location settings, reporting through OnLocationOnListener or, for
 * the resolution dialog, through the activity's onActivityResult. The companion reverse-geocodes
 * coordinates on an IO coroutine and posts the address back on the main thread.
 */
package com.synoza.driverapp.utils.location

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationUtil(private val activity: Activity) {

    /**
     * Reports true at once when GPS is on. Otherwise asks Play services to turn it on: the system
     * dialog answers in the activity's onActivityResult with GPS_REQUEST_CODE.
     */
    fun turnGPSOn(listener: OnLocationOnListener) {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            listener.locationStatus(true)
            return
        }
        // A single high-accuracy request at a 10-second interval describes what is needed;
        // setAlwaysShow(true) asks Play services to always show the turn-on dialog.
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build())
            .setAlwaysShow(true)
            .build()
        // The listeners are bound to the activity, so they are dropped once it stops and are not
        // called on a stopped screen.
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
            .addOnSuccessListener(activity) { listener.locationStatus(true) }
            .addOnFailureListener(activity) { e ->
                if (e is ResolvableApiException) {
                    try {
                        // On this path the listener is never called, so the caller must handle
                        // GPS_REQUEST_CODE itself to learn the outcome.
                        e.startResolutionForResult(activity, GPS_REQUEST_CODE)
                    } catch (sendError: IntentSender.SendIntentException) {
                        listener.locationStatus(false)
                    }
                } else {
                    listener.locationStatus(false)
                }
            }
    }

    interface OnLocationOnListener {
        fun locationStatus(isLocationOn: Boolean)
    }

    interface LocationInterfaces {
        fun onAddressFetched(address: Address?)
    }

    companion object {
        const val GPS_REQUEST_CODE = 101

        /**
         * Reverse-geocodes off the main thread and delivers the first address, or null when there
         * is none or the lookup fails, on the main thread.
         */
        fun getAddressFromGeoCoordinates(context: Context, lat: Double, lng: Double, listener: LocationInterfaces) {
            // The application context is used so that the background lookup does not hold on to an
            // activity.
            val appContext = context.applicationContext
            // This scope is tied to no lifecycle, so the listener may run after the calling screen
            // has closed.
            CoroutineScope(Dispatchers.IO).launch {
                val address = try {
                    @Suppress("DEPRECATION")
                    Geocoder(appContext, Locale.getDefault()).getFromLocation(lat, lng, 1)?.firstOrNull()
                } catch (e: Exception) {
                    null
                }
                withContext(Dispatchers.Main) { listener.onAddressFetched(address) }
            }
        }
    }
}
