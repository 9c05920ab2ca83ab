/*
 * Drives the pick & drop screen against the test backend. It checks that the route list matches
 * the server's pick-locations, then walks the booking sheet and the suggest-route sheet through
 * each validation toast until a request is stored. Setup clears the booking, signs in and only
 * then starts the activity, so the screen opens on empty selections. Teardown also nulls the
 * PickNDropHelper fields, which outlive any activity and would otherwise carry choices into the
 * next test. The submitted helper waits for the view model's request, leaves through the
 * confirmation dialog to Home and returns the server's stored record for field checks.
 */
package com.synoza.driverapp.ui.pickndrop

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.api
import com.synoza.driverapp.lastToast
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.network.ResponseWrapper
import com.synoza.driverapp.pickFromDialog
import com.synoza.driverapp.pickSnapTime
import com.synoza.driverapp.resetBooking
import com.synoza.driverapp.row
import com.synoza.driverapp.sheet
import com.synoza.driverapp.signIn
import com.synoza.driverapp.start
import com.synoza.driverapp.tap
import com.synoza.driverapp.tapRow
import com.synoza.driverapp.text
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.ui.pickndrop.bottomsheet.PickNDropBookingBSF
import com.synoza.driverapp.ui.pickndrop.bottomsheet.PickNDropConfirmBookingBSF
import com.synoza.driverapp.ui.pickndrop.bottomsheet.PickNDropSuggestRouteBSF
import com.synoza.driverapp.ui.picnic.pickLocation
import com.synoza.driverapp.ui.picnic.proceedExpecting
import com.synoza.driverapp.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class PickNDropActivityTest : BackendTest() {
    /**
     * Needed for direct api calls that fetch the server's own data to compare against the screen.
     */
    private lateinit var token: String
    private lateinit var screen: PickNDropActivity

    @Before
    fun start() {
        // Runs before signIn and start so the activity never sees a booking left over from a
        // previous run.
        resetBooking()
        token = signIn().token
        screen = start<PickNDropActivity>()
    }

    @After
    fun reset() {
        resetBooking()
        // Every selection the sheets make lands in this shared object; without clearing, a later
        // test would find a vehicle, address, gender or time already set and skip a validation
        // step.
        with(PickNDropHelper) { selectedVehicle = null; pickUpAddress = null; selectedGender = null; fromTime = null; toTime = null }
    }

    /** The request's stored record, once the confirmation dialog leads Home. */
    private fun submitted(request: () -> Resource<ResponseWrapper<JsonObject>>?): JsonObject {
        // The lambda is re-read on each check because the LiveData value moves from null or
        // loading to SUCCESS only after the network call returns.
        waitUntil { request()?.status == Resource.Status.SUCCESS }
        // The success dialog appears only after SUCCESS, so it must be read after the wait.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnHome).tap()
        val home = shadowOf(screen).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Masking with CLEAR_TASK checks only that bit, so other flags the screen adds do not fail
        // the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // On a success, the data and result must be present; the non-null asserts throw if the
        // server returned an empty body.
        return request()!!.data!!.result!!
    }

    /** Walks the sheet's time checks: [from] o'clock for both times, then [toHour]:[toMinute] as the to time. */
    private fun View.pickTimes(from: Int, toHour: Int, toMinute: Int) {
        // Pressing Proceed with no from time gives the from-time toast and opens its picker. The
        // to time is then set equal to the from time to provoke the same-time toast. For example,
        // from = 8 gives 08:00 for both before the real to time is picked.
        proceedExpecting(R.string.select_from_time, R.id.rlFrom)
        screen.pickSnapTime(from, 0)
        proceedExpecting(R.string.select_to_time, R.id.rlTo)
        screen.pickSnapTime(from, 0)
        proceedExpecting(R.string.from_time_and_to_time_cannot_be_same, R.id.rlTo)
        screen.pickSnapTime(toHour, toMinute)
    }

    @Test
    fun listsTheServersRoutes() {
        // The server's list is the reference that the adapter's rows are compared to, in order.
        val routes = api("GET", "pick-locations", token).getAsJsonArray("result")
        val list = screen.findViewById<RecyclerView>(R.id.rvPickNDrop)
        // Rows are read only once the adapter holds every route, since the list fills
        // asynchronously.
        waitUntil { screen.adapter.itemCount == routes.size() }
        routes.forEachIndexed { i, route ->
            val row = list.row(i)
            val r = route.asJsonObject
            // The label is numbered from 1, so index 0 shows "Route # 1".
            assertEquals("Route # ${i + 1}", row.text(R.id.tvRoute))
            // Pairs each JSON key with the view that shows it, position by position.
            assertEquals(listOf("pick_point", "pick_time", "drop_point", "drop_time").map { r[it].asString },
                listOf(R.id.tvPickUpLocation, R.id.tvPickUp, R.id.tvDropOffLocation, R.id.tvDropOff).map { row.text(it) })
        }
    }

    @Test
    fun booksARouteAfterItsChecks() {
        val list = screen.findViewById<RecyclerView>(R.id.rvPickNDrop)
        waitUntil { list.childCount > 0 }
        // Takes the first route from the adapter so that its detail, vehicles and ids can be
        // compared later.
        val route = screen.adapter.getItems()[0]
        list.tapRow(0)
        val sheet = screen.sheet<PickNDropBookingBSF>()
        assertEquals(route.detail, sheet.text(R.id.tvRouteDetail))
        val vehicles = sheet.findViewById<RecyclerView>(R.id.rvVehicles)
        // The vehicle rows must all be laid out before tapRow(1) can reach the second one.
        waitUntil { vehicles.childCount == route.pick_location_vehicle.size }

        // Each step presses Proceed with exactly one thing missing and expects that thing's toast,
        // in this order: location, gender, times, vehicle. It then taps the field so that the next
        // step can pass.
        sheet.proceedExpecting(R.string.select_location, R.id.rlPickUp)
        screen.pickLocation("Shahrah-e-Faisal, Karachi City, Sindh, Pakistan", 24.8607, 67.0725, "PECHS")
        // pickLocation writes the address into BookingHelper; the sheet's result handling takes it
        // from there, so it is null afterwards.
        assertNull(BookingHelper.pickUpAddress) // moved into PickNDropHelper
        sheet.proceedExpecting(R.string.select_gender, R.id.rlMale)
        sheet.pickTimes(from = 8, toHour = 18, toMinute = 0)
        // No field is tapped here, because vehicles are chosen by tapping a row rather than a
        // single view.
        sheet.proceedExpecting(R.string.select_vehicle)
        // The second vehicle (index 1) is chosen, so the confirm sheet and stored record are
        // checked against route.pick_location_vehicle[1].
        vehicles.tapRow(1)
        sheet.findViewById<View>(R.id.btnProceed).tap()

        val vehicle = route.pick_location_vehicle[1]
        val confirm = screen.sheet<PickNDropConfirmBookingBSF>()
        // The area is the address's subLocality ("PECHS"). The timings come from the picked 8:00
        // and 18:00, and the cost is the vehicle's amount with a PKR prefix.
        assertEquals(listOf(vehicle.pick_vehicle.name, "PECHS", "Male", "08:00 to 18:00", "PKR ${vehicle.amount}"),
            listOf(R.id.tvVehicle, R.id.tvLocationName, R.id.tvGender, R.id.tvTimings, R.id.tvEstimatedCost).map { confirm.text(it) })
        confirm.findViewById<View>(R.id.btnProceed).tap()
        val stored = submitted { screen.viewModel.submitRequest.value }
        assertEquals("Request Submitted Successfully.", lastToast())
        // The stored pick_point is the address line cut at its first comma. The stored
        // office_start_time is the route's pick_time, not the 08:00 picked on the sheet.
        assertEquals(listOf(route.id, vehicle.pick_vehicle_id, "Shahrah-e-Faisal", "Male", route.pick_time, vehicle.amount),
            listOf(stored["pick_location_id"].asInt, stored["pick_vehicle_id"].asInt, stored["pick_point"].asString,
                stored["gender"].asString, stored["office_start_time"].asString, stored["estimated_price"].asString))
    }

    @Test
    fun suggestsARouteAfterItsChecks() {
        // The suggest sheet opens from its own button, with no route selected.
        screen.findViewById<View>(R.id.btnSuggest).tap()
        val sheet = screen.sheet<PickNDropSuggestRouteBSF>()

        // The order of checks differs from booking: pick-up, drop, gender, times, days, then
        // seats.
        sheet.proceedExpecting(R.string.select_pick_up_location, R.id.rlPickUp)
        screen.pickLocation("Gulshan-e-Iqbal Block 13, Karachi City, Sindh, Pakistan", 24.918, 67.0971, "Gulshan")
        sheet.proceedExpecting(R.string.select_drop_location, R.id.rlDrop)
        val picker = screen.pickLocation("Clifton Block 5, Karachi City, Sindh, Pakistan", 24.8138, 67.03, "Clifton")
        // The drop picker is the same location screen, started with a changed title.
        assertEquals("Select Destination", picker.getStringExtra(DashboardActivity.changeTitle))
        assertEquals("Clifton", sheet.text(R.id.tvAddressDropTitle))
        sheet.proceedExpecting(R.string.select_gender, R.id.rlFemale)
        sheet.pickTimes(from = 9, toHour = 17, toMinute = 30)
        sheet.proceedExpecting(R.string.select_days, R.id.tvDays)
        // The dialog options are zero-based: index 1 stores "Mon - Sat" as the days, and index 2
        // below stores 3 seats.
        pickFromDialog(1)
        sheet.proceedExpecting(R.string.select_seats, R.id.tvSeats)
        pickFromDialog(2)
        sheet.findViewById<View>(R.id.btnProceed).tap()

        val stored = submitted { screen.viewModel.submitSuggestRouteRequest.value }
        // The times 09:00 and 17:30 come from pickTimes(from = 9, toHour = 17, toMinute = 30).
        // Both points are stored as the text before the first comma of their address lines.
        assertEquals(listOf("Gulshan-e-Iqbal Block 13", "Clifton Block 5", "Female", "09:00", "17:30", "Mon - Sat", "3"),
            listOf("pick_point", "drop_point", "gender", "office_start_time", "office_end_time", "days", "seats")
                .map { stored[it].asString })
    }
}
