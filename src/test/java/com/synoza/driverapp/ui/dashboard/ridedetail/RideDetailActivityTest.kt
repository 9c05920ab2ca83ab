package com.synoza.driverapp.ui.dashboard.ridedetail

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.synoza.driverapp.R
import com.synoza.driverapp.StandInBackend
import com.synoza.driverapp.dataStore
import com.synoza.driverapp.signIn
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.ui.dashboard.ridehistory.accept
import com.synoza.driverapp.ui.dashboard.ridehistory.bookRide
import com.synoza.driverapp.ui.dashboard.ridehistory.driverToken
import com.synoza.driverapp.ui.dashboard.ridehistory.riderToken
import com.synoza.driverapp.ui.dashboard.ridehistory.ridesOf
import com.synoza.driverapp.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RideDetailActivityTest {
    @Before
    fun backend() {
        StandInBackend.shared.use()
    }

    @Test
    fun mapShowsTheDeviceAndEndRideCompletesItThenDoneGoesHome() {
        val app = RuntimeEnvironment.getApplication()
        val rider = riderToken()
        val ride = accept(bookRide(rider))
        // the seed driver's phone, with location on and allowed
        signIn()
        runBlocking { dataStore().putString("access_token", driverToken) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        // AndroidX keeps the first test's Application in a static factory, which would give the
        // LocationViewModel that application's LocationManager
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        val activity = Robolectric.buildActivity(RideDetailActivity::class.java,
            Intent(app, RideDetailActivity::class.java).putExtra(RideDetailActivity.RIDE_MODEL, ride)).setup().get()
        waitUntil { runCatching { activity.mMap }.isSuccess }
        waitUntil {
            locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 24.86; longitude = 67.01; time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            activity.mMap.markers.isNotEmpty()
        }
        assertEquals(LatLng(24.86, 67.01), activity.mMap.markers.last().position)
        assertEquals(LatLng(24.86, 67.01) to 16f, activity.mMap.cameraPosition.let { it.target to it.zoom })

        activity.findViewById<View>(R.id.btnEndRide).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvAmount) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Rs 5400", dialog.findViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals(ride.id to "COMPLETED", ridesOf(rider).previous.single().let { it.id to it.status })

        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
