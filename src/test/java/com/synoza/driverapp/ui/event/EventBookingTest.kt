/*
 * Runs the event booking flow from a banner. EventBasedBookingActivity shows EventBookingBSF, and
 * the sheet requires a pick-up before proceeding. A vehicle is then chosen, and
 * ConfirmBookingActivity shows the event's fixed distance, times and prices. Confirming books the
 * ride on the server, whose scheduled list is then checked. A second test recreates the activity
 * and checks that exactly one sheet survives and that its close button still finishes the
 * activity.
 */
package com.synoza.driverapp.ui.event

import android.content.Intent
import com.synoza.driverapp.R
import com.synoza.driverapp.api
import com.synoza.driverapp.app
import com.synoza.driverapp.idle
import com.synoza.driverapp.lastToast
import com.synoza.driverapp.next
import com.synoza.driverapp.nextScreen
import com.synoza.driverapp.sheet
import com.synoza.driverapp.text
import com.synoza.driverapp.ui.dashboard.booking.BookingDeviceTest
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.chooseVehicle
import com.synoza.driverapp.ui.dashboard.booking.click
import com.synoza.driverapp.ui.dashboard.booking.open
import com.synoza.driverapp.ui.dashboard.booking.pickUpFromSheet
import com.synoza.driverapp.ui.dashboard.booking.views.v1.BookingConfirmedActivity
import com.synoza.driverapp.ui.dashboard.booking.views.v1.ConfirmBookingActivity
import com.synoza.driverapp.ui.dashboard.home.models.BannerModel
import com.synoza.driverapp.ui.event.bottomsheet.EventBookingBSF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.util.Calendar

class EventBookingTest : BookingDeviceTest() {
    private val banner = BannerModel("KHI - LHR", "Special Discount on Urs E Rizvi", R.drawable.banner_urs, 31.4974078, 74.2313232, "Darbar")
    /**
     * A getter, so each use builds a fresh intent.
     */
    private val intent get() = Intent(app, EventBasedBookingActivity::class.java).putExtra(EventBasedBookingActivity.BANNER_MODEL, banner)

    @Test
    fun bannerEventBookingWithFixedTimesAndPrices() {
        // The times an earlier booking left, taken seconds apart.
        BookingHelper.dropOffTime.add(Calendar.SECOND, 5)
        val event = open<EventBasedBookingActivity>(intent)
        val sheet = event.sheet<EventBookingBSF>()
        // Proceeding before a pick-up is chosen only shows a toast and leaves the sheet open.
        sheet.click(R.id.btnProceed)
        assertEquals(event.getString(R.string.select_location), lastToast())
        pickUpFromSheet(event, sheet)
        assertEquals("Saddar", sheet.text(R.id.tvAddressTitle))
        sheet.click(R.id.btnProceed)
        assertEquals(listOf("Sedan", "Hiace", "Coaster"), chooseVehicle(event, 1))

        val reviewScreen = open<ConfirmBookingActivity>(event.next())
        val review = reviewScreen.window.decorView
        // The review shows the event's fixed times even though BookingHelper still holds shifted
        // ones: 21:30 to 19:30 three days later is 72 minus 2, the 70 hours shown.
        assertEquals("2050 KM", review.text(R.id.tvDistance))
        assertEquals("18 Dec, 2022 09:30 PM", review.text(R.id.tvPickUpTime))
        assertEquals("21 Dec, 2022 07:30 PM", review.text(R.id.tvDropOffTime))
        assertEquals("70 Hours", review.text(R.id.tvDuration))
        assertEquals("Rs 150000", review.text(R.id.tvEstimatedCost))
        review.click(R.id.flAC)
        // Choosing AC raises the estimate by 20000, and the raised price is what the server
        // stores.
        assertEquals("Rs 170000", review.text(R.id.tvEstimatedCost))
        review.click(R.id.btnConfirm)
        assertEquals(BookingConfirmedActivity::class.java.name, reviewScreen.nextScreen())
        val ride = api("GET", "rides", token).getAsJsonObject("result").getAsJsonArray("scheduled")[0].asJsonObject
        assertEquals("170000", ride["estimated_price"].asString)
        assertEquals("Darbar", ride["end_address"].asString)
        // The server stores the times in 24-hour form, so 09:30 PM arrives as 21:30.
        assertTrue(ride["reached_time"].asString.startsWith("2022-12-18 21:30"))
        assertTrue(ride["return_time"].asString.startsWith("2022-12-21 19:30"))

        sheet.click(R.id.ivClose)
        assertTrue(event.isFinishing)
    }

    @Test
    fun aTurnedScreenShowsOneSheetThatStillCloses() {
        // recreate tears the activity down and builds it again, as a rotation does.
        val event = Robolectric.buildActivity(EventBasedBookingActivity::class.java, intent).setup().recreate().get()
        idle()
        // single fails if the recreated activity added a second sheet next to the restored one.
        val sheet = event.supportFragmentManager.fragments.filterIsInstance<EventBookingBSF>().single()
        sheet.requireView().click(R.id.ivClose)
        assertTrue(event.isFinishing)
    }
}
