/*
 * Runs the live ride screen for a ride the seed driver accepted, with the driver's token stored
 * and GPS enabled. It first checks that closing the screen immediately raises nothing. It then
 * waits for the map, feeds two device positions and checks that the marker and camera follow them.
 * Ending the ride shows the fare dialog and marks the ride completed on the server; confirming
 * returns to a fresh home task.
 */
package com.synoza.driverapp.ui.dashboard.ridedetail

import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.app
import com.synoza.driverapp.crashesOnClosingAtOnce
import com.synoza.driverapp.dataStore
import com.synoza.driverapp.grantLocation
import com.synoza.driverapp.reportPosition
import com.synoza.driverapp.signIn
import com.synoza.driverapp.start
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
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class RideDetailActivityTest : BackendTest() {
    @Test
    fun mapShowsTheDeviceAndEndRideCompletesItThenDoneGoesHome() {
        val rider = riderToken()
        val ride = accept(bookRide(rider))
        // the seed driver's phone, with location on and allowed
        signIn()
        // The stored access token is overwritten with the seed driver's, so the screen's requests
        // act as the driver who accepted the ride.
        runBlocking { dataStore().putString("access_token", driverToken) }
        grantLocation()
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val intent = Intent(app, RideDetailActivity::class.java).putExtra(RideDetailActivity.RIDE_MODEL, ride)
        // Closed at once, before its map is looked up.
        val closed = Robolectric.buildActivity(RideDetailActivity::class.java, intent).setup()
        // An empty list means no throwable was collected while the screen was torn down right
        // after setup.
        assertEquals(emptyList<Throwable>(), crashesOnClosingAtOnce(closed))
        val activity = start<RideDetailActivity>(intent)
        // Reading mMap fails until the map is ready, so the wait retries the read until it
        // succeeds.
        waitUntil { runCatching { activity.mMap }.isSuccess }
        reportPosition(24.86, 67.01) { activity.mMap.markers.isNotEmpty() }
        assertEquals(LatLng(24.86, 67.01), activity.mMap.markers.last().position)
        // The camera centres on the first fix at zoom 16.
        assertEquals(LatLng(24.86, 67.01) to 16f, activity.mMap.cameraPosition.let { it.target to it.zoom })
        // The phone moves on: its marker moves with it.
        reportPosition(24.87, 67.02) { activity.mMap.cameraPosition.target == LatLng(24.87, 67.02) }
        // Only one marker remains, so the second fix moves the existing marker rather than adding
        // another.
        assertEquals(listOf(LatLng(24.87, 67.02)), activity.mMap.markers.map { it.position })

        activity.findViewById<View>(R.id.btnEndRide).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvAmount) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Rs 5400", dialog.findViewById<TextView>(R.id.tvAmount).text.toString())
        // The server already lists the ride as COMPLETED among previous rides while the fare
        // dialog is still open, so ending the ride reaches the server before the confirm tap.
        assertEquals(ride.id to "COMPLETED", ridesOf(rider).previous.single().let { it.id to it.status })

        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
