/*
 * Walks the car pooling screens with Robolectric after signing in. It checks where the main
 * buttons lead and runs the passenger form's checks in order until Find Ride opens. It checks that
 * the ride kinds and the driver's tabs show exactly one selection dot, and that a driver row or
 * booking row ends in a success dialog that leads Home. Location picks are answered by putting an
 * address in BookingHelper and returning the picker's result code. Times and seats go through the
 * shared picker and dialog helpers.
 */
package com.synoza.driverapp.ui.pooling

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.lastToast
import com.synoza.driverapp.pickFromDialog
import com.synoza.driverapp.pickSnapTime
import com.synoza.driverapp.signIn
import com.synoza.driverapp.start
import com.synoza.driverapp.tap
import com.synoza.driverapp.tapRow
import com.synoza.driverapp.text
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.ui.pooling.adapter.RegistrationListAdapter
import com.synoza.driverapp.ui.pooling.driver.DriverMainActivity
import com.synoza.driverapp.ui.pooling.driver.DriverRegistrationActivity
import com.synoza.driverapp.ui.pooling.driver.registration.AddDriverCNICActivity
import com.synoza.driverapp.ui.pooling.driver.registration.AddDriverIDActivity
import com.synoza.driverapp.ui.pooling.driver.registration.AddDriverLicenseActivity
import com.synoza.driverapp.ui.pooling.pessenger.FindRideActivity
import com.synoza.driverapp.ui.pooling.pessenger.PessengerMainActivity
import com.synoza.driverapp.ui.pooling.pessenger.RideRequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Locale

class PoolingTest : BackendTest() {
    @Before
    fun signedIn() {
        signIn()
    }

    /**
     * Returns each view's visibility in the order the ids are given, so a whole state can be
     * compared in one assertion.
     */
    private fun Activity.shown(vararg ids: Int) = ids.map { findViewById<View>(it).visibility }

    /** Taps a location row and hands back the picker's result, as v1 DashboardActivity sets it. */
    private fun Activity.pick(row: Int, place: String): Intent {
        // Clicks the row, then checks that it started the location picker for a result.
        findViewById<View>(row).performClick()
        val picker = shadowOf(this).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, picker.component!!.className)
        assertEquals(true, picker.getBooleanExtra(DashboardActivity.isForActivityResult, false))
        // Only subLocality and locality are set; the rows show the subLocality as their title.
        BookingHelper.pickUpAddress = Address(Locale.US).apply { subLocality = place; locality = "Karachi" }
        // The result code must be the picker's own; the screens read BookingHelper.pickUpAddress
        // only when it arrives.
        shadowOf(this).receiveResult(picker, DashboardActivity.ACTIVITY_RESULT_CODE, Intent())
        return picker
    }

    private fun AppCompatActivity.pickTime(row: Int, hour: Int, minute: Int) {
        findViewById<View>(row).tap()
        pickSnapTime(hour, minute)
    }

    private fun Activity.pickSeats(row: Int, seats: Int) {
        findViewById<View>(row).performClick()
        // Seat options are zero-based, so 3 seats means option index 2.
        pickFromDialog(seats - 1)
    }

    /** The GenericSuccessDialog's texts; its Done leads Home, clearing the task. */
    private fun Activity.successLeadsHome() {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Request Submitted" to "Thank You!",
            dialog.findViewById<TextView>(R.id.tvShort).text.toString() to dialog.findViewById<TextView>(R.id.tvLong).text.toString())
        dialog.findViewById<View>(R.id.btnHome).performClick()
        val home = shadowOf(this).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Here the flags must be exactly NEW_TASK and CLEAR_TASK, with no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)
    }

    @Test
    fun carPoolingOpensPassengerAndDriver() {
        val pooling = start<PoolingMainActivity>()
        // Each button's tap must start the named screen.
        assertEquals(PessengerMainActivity::class.java.name, pooling.tap(R.id.btnPassenger)!!.component!!.className)
        assertEquals(DriverRegistrationActivity::class.java.name, pooling.tap(R.id.btnDriver)!!.component!!.className)
    }

    @Test
    fun passengerRequestWalksItsChecksInOrderThenFindsARide() {
        val passenger = start<PessengerMainActivity>()
        // The hint text must be Spanned, with exactly one colour span; single() fails if there are
        // none or several.
        val hint = passenger.findViewById<TextView>(R.id.tvBecomeDriver).text as Spanned
        val span = hint.getSpans(0, hint.length, ForegroundColorSpan::class.java).single()
        assertEquals("Click here", hint.substring(hint.getSpanStart(span), hint.getSpanEnd(span)))
        assertEquals(ContextCompat.getColor(passenger, R.color.colorPrimary), span.foregroundColor)

        // A refused Next starts no screen and shows the given toast.
        fun refused(message: Int) {
            assertNull(passenger.tap(R.id.btnNext))
            assertEquals(passenger.getString(message), lastToast())
        }
        // The order of checks is pick-up, drop, gender, time, then seats; each is filled just
        // after its refusal.
        refused(R.string.select_pick_up_location)
        passenger.pick(R.id.rlPickUp, "Clifton")
        refused(R.string.select_drop_location)
        // The drop pick reuses the picker, with its title changed to ask for a destination.
        assertEquals("Select Destination", passenger.pick(R.id.rlDrop, "Saddar").getStringExtra(DashboardActivity.changeTitle))
        assertEquals("Clifton" to "Saddar", passenger.text(R.id.tvAddressTitle) to passenger.text(R.id.tvAddressDropTitle))
        refused(R.string.select_gender)
        passenger.tap(R.id.rlFemale)
        refused(R.string.select_time)
        passenger.pickTime(R.id.rlFrom, 9, 5)
        // Single-digit hours and minutes are zero-padded, so 9:05 shows as "09:05".
        assertEquals("09:05", passenger.text(R.id.tvFrom))
        refused(R.string.select_seats)
        passenger.pickSeats(R.id.tvSeats, 3)
        assertEquals("3", passenger.text(R.id.tvSeats))
        // With every field set, Next opens Find Ride.
        assertEquals(FindRideActivity::class.java.name, passenger.tap(R.id.btnNext)!!.component!!.className)
    }

    @Test
    fun findARideSelectsOneKindAndADriverRowLeadsToAConfirmedRequest() {
        val find = start<FindRideActivity>()
        val dots = intArrayOf(R.id.ivDotRickshaw, R.id.ivDotCar, R.id.ivDotBike)
        find.tap(R.id.llCar)
        // Only the chosen kind's dot is visible; the others are INVISIBLE rather than GONE.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.INVISIBLE), find.shown(*dots))
        find.tap(R.id.llBike)
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE), find.shown(*dots))

        // The third driver row opens the request screen, which is started from the exact intent.
        find.findViewById<RecyclerView>(R.id.recyclerView).tapRow(2)
        val request = start<RideRequestActivity>(shadowOf(find).nextStartedActivity)
        request.tap(R.id.btnConfirm)
        request.successLeadsHome()
    }

    @Test
    fun driverRegistrationListsItsChecklistAndChainsItsSteps() {
        val registration = start<DriverRegistrationActivity>()
        val list = registration.findViewById<RecyclerView>(R.id.rvRegistration)
        // The checklist has six entries in this order.
        assertEquals(listOf("Basic Info", "Driving License", "ID Confirmation", "CNIC", "Agent Referral Code", "Vehicle Info"),
            (list.adapter as RegistrationListAdapter).getItems().map { it.title })
        list.tapRow(0)
        // Tapping Basic Info starts nothing.
        assertNull(shadowOf(registration).nextStartedActivity)

        // Each screen's button must start the next one: registration's Done opens License, and
        // then each Next opens CNIC, then ID, then CNIC again. Each step is started from the
        // intent the previous tap produced.
        var step: Activity = registration
        var button = R.id.btnDone
        for (next in listOf(AddDriverLicenseActivity::class.java, AddDriverCNICActivity::class.java,
                AddDriverIDActivity::class.java, AddDriverCNICActivity::class.java)) {
            val intent = step.tap(button)!!
            assertEquals(next.name, intent.component!!.className)
            step = start(next, intent)
            button = R.id.btnNext
        }
    }

    @Test
    fun driverMainFillsTheNewTabAndABookingRowLeadsHome() {
        val driver = start<DriverMainActivity>()
        driver.pick(R.id.rlPickUp, "Clifton")
        driver.pick(R.id.rlDrop, "Saddar")
        assertEquals("Clifton" to "Saddar", driver.text(R.id.tvAddressTitle) to driver.text(R.id.tvAddressDropTitle))
        driver.pickTime(R.id.rlFrom, 8, 30)
        driver.pickTime(R.id.rlTo, 17, 0)
        assertEquals("08:30" to "17:00", driver.text(R.id.tvFrom) to driver.text(R.id.tvTo))
        // BookingHelper.pickUpTime holds the from time (8:30), not the later to time.
        assertEquals(8 to 30, BookingHelper.pickUpTime.get(Calendar.HOUR_OF_DAY) to BookingHelper.pickUpTime.get(Calendar.MINUTE))
        // This screen's seat row has its own id, tvSeats_.
        driver.pickSeats(R.id.tvSeats_, 4)
        assertEquals("4", driver.text(R.id.tvSeats_))

        // A list of two panes and their dots, so each tab state can be checked in one list.
        val panes = intArrayOf(R.id.llNewContainer, R.id.recyclerView, R.id.ivDotNew, R.id.ivDotBooking)
        driver.tap(R.id.llBooking)
        // The Booking tab hides the new-ride form (GONE) and shows the list and its dot; its dots
        // use INVISIBLE.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.INVISIBLE, View.VISIBLE), driver.shown(*panes))
        driver.tap(R.id.llNew)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.INVISIBLE), driver.shown(*panes))
        driver.tap(R.id.llBooking)
        // The second booking row leads to the same success dialog as a passenger request.
        driver.findViewById<RecyclerView>(R.id.recyclerView).tapRow(1)
        driver.successLeadsHome()
    }
}
