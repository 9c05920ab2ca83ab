/*
 * Books a picnic point end to end against the backend. It opens the points screen, taps the first
 * point of row one, fails the booking sheet's checks in order, and then books tomorrow at 10:30
 * for six hours with the first vehicle. It checks that BookingHelper holds a two-way trip to the
 * point with a fare the server gives only when the point's location_id is sent. The confirmed
 * booking must then appear as the first scheduled ride with the same address and price.
 * BookingHelper is reset before and after, because its fields are shared global state.
 */
package com.synoza.driverapp.ui.picnic

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.Constants
import com.synoza.driverapp.R
import com.synoza.driverapp.api
import com.synoza.driverapp.next
import com.synoza.driverapp.nextScreen
import com.synoza.driverapp.pickSnapTime
import com.synoza.driverapp.resetBooking
import com.synoza.driverapp.sheet
import com.synoza.driverapp.signIn
import com.synoza.driverapp.start
import com.synoza.driverapp.tap
import com.synoza.driverapp.tapRow
import com.synoza.driverapp.text
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.chooseVehicle
import com.synoza.driverapp.ui.dashboard.booking.pickTomorrow
import com.synoza.driverapp.ui.dashboard.booking.views.v1.BookingConfirmedActivity
import com.synoza.driverapp.ui.dashboard.booking.views.v1.ConfirmBookingActivity
import com.synoza.driverapp.ui.picnic.bottomsheet.PicnicBookingBSF
import com.synoza.driverapp.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import java.util.Calendar

class PicnicBookingTest : BackendTest() {
    @Before
    fun freshBooking() = resetBooking()

    @After
    fun reset() = resetBooking()

    @Test
    fun bookingAPointChecksTheFormThenPricesAndSubmitsWithItsLocation() {
        val token = signIn().token
        val screen = start<PicnicPointsActivity>()
        // The point list loads asynchronously, so its first item is read only once the adapter has
        // one.
        waitUntil { screen.adapterSubCategories1.itemCount > 0 }
        val point = screen.adapterSubCategories1.getItems()[0]
        screen.findViewById<RecyclerView>(R.id.rvSubHeader1).tapRow(0)
        val sheet = screen.sheet<PicnicBookingBSF>()
        // The location check comes first; after the picker answers, the sheet shows the area as
        // title and the text before the first comma as description.
        sheet.proceedExpecting(R.string.select_location, R.id.rlPickUp)
        screen.pickLocation("Shahrah-e-Faisal, Karachi City, Sindh, Pakistan", 24.8607, 67.0725, "PECHS")
        assertEquals("PECHS", sheet.text(R.id.tvAddressTitle))
        assertEquals("Shahrah-e-Faisal", sheet.text(R.id.tvAddressDesc))
        // today, a past time is moved up to this minute, too early to book (the picked time keeps
        // the calendar's seconds, so they start at 0)
        BookingHelper.pickUpTime.set(Calendar.SECOND, 0)
        // Proceeding with no time set gives the pick-up-time toast and opens the picker.
        sheet.proceedExpecting(R.string.select_pickup_time, R.id.llPickTime)
        // Midnight today is already past, so the picker moves it to the current minute, which is
        // then rejected as too early.
        screen.pickSnapTime(0, 0)
        // The duration is checked next: empty gives one toast, 5 hours gives the six-hour minimum
        // toast, and 6 passes on to the time check.
        sheet.proceedExpecting(R.string.enter_your_duration)
        val hours = sheet.findViewById<EditText>(R.id.tvHours)
        hours.setText("5")
        sheet.proceedExpecting(R.string.minimum_duration_is_six_hours)
        hours.setText("6")
        sheet.proceedExpecting(R.string.invalid_time)

        // tomorrow at 10:30 for six hours
        sheet.pickTomorrow()
        // Reopens the time picker on the date pickTomorrow set, so 10:30 is tomorrow and passes
        // the early-time check.
        sheet.findViewById<View>(R.id.llPickTime).tap()
        screen.pickSnapTime(10, 30)
        sheet.findViewById<View>(R.id.btnProceed).tap()
        // Chooses the first vehicle, which leads to the review screen.
        chooseVehicle(screen, 0)
        val review = screen.next()
        assertEquals(ConfirmBookingActivity::class.java.name, review.component!!.className)

        with(BookingHelper) {
            assertEquals(point.address, dropOffAddress!!.getAddressLine(0))
            assertEquals(Constants.TRIP_TYPE.TWO_WAY, tripType)
            // The pick-up hour is the picked 10, on tomorrow's date.
            assertEquals(10, pickUpTime[Calendar.HOUR_OF_DAY])
            // Six hours in milliseconds is 6 × 3,600,000 = 21,600,000, which is the gap between
            // pick-up and drop-off.
            assertEquals(6 * 3600_000L, dropOffTime.timeInMillis - pickUpTime.timeInMillis)
            // the fare is the point's: the server prices it with its location_id
            val trip = mapOf("vehicle_type_id" to vehicleModel!!.id, "distance" to distanceTotal!! * 2,
                "total_time" to getTimeCalculation(), "trip_type" to "TWO_WAY")
            // Posts the same trip plus any extra fields to the fare endpoint and reads back only
            // the without-AC price.
            fun fare(extra: Map<String, Any>) = api("POST", "fare_calculation", token, trip + extra)["result"]
                .asJsonObject["without_ac_price"].asString
            // The two checks together show that the stored fare is the location-priced one: it
            // equals the fare sent with location_id and differs from the plain fare.
            assertEquals(fare(mapOf("location_id" to point.id)), without_ac_price)
            assertNotEquals(fare(emptyMap()), without_ac_price)
        }

        // Starts the review screen from the exact intent the vehicle choice produced, so it reads
        // the same BookingHelper state.
        val confirm = start<ConfirmBookingActivity>(review)
        confirm.findViewById<View>(R.id.btnConfirm).tap()
        assertEquals(BookingConfirmedActivity::class.java.name, confirm.nextScreen())
        // Because the booking state was reset before the test, the first scheduled ride is taken
        // to be the one just confirmed.
        val ride = api("GET", "rides", token)["result"].asJsonObject.getAsJsonArray("scheduled")[0].asJsonObject
        assertEquals(point.address, ride["end_address"].asString)
        assertEquals(BookingHelper.without_ac_price, ride["estimated_price"].asString)
    }
}
