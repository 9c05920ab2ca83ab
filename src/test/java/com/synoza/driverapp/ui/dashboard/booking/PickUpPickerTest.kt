/*
 * Checks the pick-up picker opened for a result, and that each of the three map pickers accepts a
 * tapped area and an immediate close. The first test moves from an empty confirm, through the
 * device's position, to a searched area, and the caller receives that area as the result and in
 * BookingHelper.
 */
package com.synoza.driverapp.ui.dashboard.booking

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.synoza.driverapp.R
import com.synoza.driverapp.app
import com.synoza.driverapp.crashesOnClosingAtOnce
import com.synoza.driverapp.text
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import com.synoza.driverapp.ui.dashboard.booking.views.v2.DestinationSelectionActivity
import com.synoza.driverapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DestinationSelectionActivity as V1DestinationSelection

class PickUpPickerTest : BookingDeviceTest() {
    @Test
    fun picksAnAreaAndReturnsItToTheCaller() {
        val intent = Intent(app, DashboardActivity::class.java).putExtra(DashboardActivity.isForActivityResult, true)
        val picker = open<DashboardActivity>(intent)
        val root = picker.window.decorView
        // Confirming before any location is known shows select_location in a snackbar and keeps
        // the picker open.
        root.click(R.id.btnConfirm)
        waitUntil { root.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals(picker.getString(R.string.select_location), root.text(com.google.android.material.R.id.snackbar_text))
        assertEquals("Confirm Pick up", root.text(R.id.btnConfirm))

        centreOnDevice({ picker.mMap })
        // Centring on the device reverse-geocodes it to Saddar.
        waitUntil { root.text(R.id.tvAddressTitle) == "Saddar" }

        chooseArea(picker.findViewById(R.id.acTV), "cl")
        // Choosing the cl suggestion moves the camera to Clifton's exact coordinates, then the
        // title and description follow from the geocoder.
        assertEquals(LatLng(CLIFTON.lat, CLIFTON.lng), picker.mMap.cameraPosition.target)
        waitUntil { root.text(R.id.tvAddressTitle) == "Clifton" }
        assertEquals("Block 5 Clifton", root.text(R.id.tvAddressDesc))
        assertTrue(picker.findViewById<View>(R.id.btnConfirm).isEnabled)

        root.click(R.id.btnConfirm)
        // Confirming finishes the picker with ACTIVITY_RESULT_CODE and stores the area as
        // BookingHelper.pickUpAddress.
        assertTrue(picker.isFinishing)
        assertEquals(DashboardActivity.ACTIVITY_RESULT_CODE, shadowOf(picker).resultCode)
        assertEquals("Clifton", BookingHelper.pickUpAddress!!.subLocality)
    }

    @Test
    fun pickersTakeAnAreaOrAClosingBeforeTheirMapIsReady() {
        // The first picker loads the areas; the next ones start from that list.
        open<DashboardActivity>()
        // Polls until the area list is held in BookingHelper.locations.
        waitUntil { BookingHelper.locations != null }
        for (screen in listOf(DashboardActivity::class.java, V1DestinationSelection::class.java, DestinationSelectionActivity::class.java)) {
            // Unlike open(), this setup leaves the window without focus.
            val picker = Robolectric.buildActivity(screen).setup()
            val field = picker.get().findViewById<AutoCompleteTextView>(R.id.acTV)
            // The first suggestion is tapped at once, then the screen is closed at once.
            field.onItemClickListener.onItemClick(ListView(app).apply { adapter = field.adapter }, null, 0, 0)
            // Closing at once must raise no throwable for any of the three screens.
            assertEquals(emptyList<Throwable>(), crashesOnClosingAtOnce(picker))
        }
    }
}
