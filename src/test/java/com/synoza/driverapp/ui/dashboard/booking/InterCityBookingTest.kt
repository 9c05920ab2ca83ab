/*
 * Runs the intercity booking flows on a signed-in device with location allowed. One path goes
 * through the v2 screens started from home, the other through the v1 pick-up screen and then the
 * destination screen. Each screen is opened from the intent its predecessor started, via next(),
 * and bottom sheets are reached through sheet<>(). BookingHelper holds the choices made along the
 * way, so the review screen's figures and the server's saved ride are checked against it. The
 * trip, reach and return sheets are also driven through each of their error toasts in turn.
 */
package com.synoza.driverapp.ui.dashboard.booking

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.synoza.driverapp.Constants
import com.synoza.driverapp.R
import com.synoza.driverapp.api
import com.synoza.driverapp.app
import com.synoza.driverapp.extensions.toFormat
import com.synoza.driverapp.extensions.toPrecision
import com.synoza.driverapp.lastToast
import com.synoza.driverapp.next
import com.synoza.driverapp.pickSnapTime
import com.synoza.driverapp.sheet
import com.synoza.driverapp.tapRow
import com.synoza.driverapp.text
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.IntercityBookingBSF
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.SelectReachingDestinationBSF
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.SelectReachingDestinationReturnBSF
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.VehicleTypeBSF
import com.synoza.driverapp.ui.dashboard.booking.views.v1.BookingConfirmedActivity
import com.synoza.driverapp.ui.dashboard.booking.views.v1.ConfirmBookingActivity
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import com.synoza.driverapp.ui.dashboard.booking.views.v2.DestinationSelectionActivity
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToLong
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DestinationSelectionActivity as V1DestinationSelection

class InterCityBookingTest : BookingDeviceTest() {
    /**
     * Seconds and milliseconds stay those of the current moment, which is why the checks compare
     * formatted minutes rather than exact instants.
     */
    private fun day(offset: Int, hour: Int, minute: Int): Calendar =
        Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }

    @Test
    fun v2FromHomeToBookingConfirmed() {
        val home = open<HomeActivity>()
        // Tapping the first home row starts the v2 destination screen.
        home.findViewById<RecyclerView>(R.id.recyclerView).tapRow(0)
        val select = open<DestinationSelectionActivity>(home.next())
        // Types hyd into the area search and confirms only once the chosen address lies in
        // Latifabad.
        select.confirmOnMap({ select.mMap }, "hyd") { select.selectedAddress?.subLocality == "Latifabad" }

        val trip = select.sheet<IntercityBookingBSF>()
        // Pick-up is confirmed in the v1 picker at the device's position and handed back, so the
        // sheet shows Saddar.
        pickUpFromSheet(select, trip)
        assertEquals("Saddar", trip.text(R.id.tvAddressTitle))
        trip.pickTomorrow()
        trip.click(R.id.llPickTime)
        // Sets 10:30 tomorrow. With the 5 hours entered next, drop-off lands at 15:30, which the
        // review checks.
        select.pickSnapTime(10, 30)
        trip.findViewById<EditText>(R.id.tvHours).setText("5")
        trip.click(R.id.btnProceed)
        // Index 0 is the vehicle priced by the formula below.
        chooseVehicle(select, 0)

        val reviewScreen = open<ConfirmBookingActivity>(select.next())
        val review = reviewScreen.window.decorView
        // distanceTotal comes from the road route, so it must exceed the straight line from
        // calculateDistance.
        val km = BookingHelper.distanceTotal!!
        assertTrue(km > BookingHelper.calculateDistance()) // the road distance, not the straight line
        // Sedan: 3000 base + 30 per km (both ways) + 300 for each hour past 4
        val price = 3000 + 30 * km * 2 + 300
        // AC adds 20 percent, rounded to the nearest rupee, so 12300 becomes 14760.
        val withAc = (price * 1.2).roundToLong()
        assertEquals("${(km * 2).toPrecision()} KM", review.text(R.id.tvDistance))
        assertEquals("5 Hours", review.text(R.id.tvDuration))
        assertEquals(day(1, 15, 30).toFormat("dd MMM, yyyy hh:mm a"), review.text(R.id.tvDropOffTime))
        assertEquals("Rs ${price.roundToLong()}", review.text(R.id.tvEstimatedCost))
        // Tapping the AC option updates the estimate on the same screen.
        review.click(R.id.flAC)
        assertEquals("Rs $withAc", review.text(R.id.tvEstimatedCost))
        review.click(R.id.btnConfirm)

        val done = reviewScreen.next()
        assertEquals(BookingConfirmedActivity::class.java.name, done.component!!.className)
        // The booking is read back from the server. The first scheduled ride must carry the AC
        // price.
        val ride = api("GET", "rides", token).getAsJsonObject("result").getAsJsonArray("scheduled")[0].asJsonObject
        assertEquals("$withAc", ride["estimated_price"].asString)
        // The start address is only the area title, while the end address is the full geocoder
        // line.
        assertEquals("Saddar -> Latifabad, Hyderabad, Sindh, Pakistan", "${ride["start_address"].asString} -> ${ride["end_address"].asString}")
        // reached_time holds the 10:30 pick-up, compared to the minute.
        assertTrue(ride["reached_time"].asString.startsWith(day(1, 10, 30).toFormat("yyyy-MM-dd HH:mm")))

        val confirmed = open<BookingConfirmedActivity>(done)
        // Back from the confirmation screen returns home with CLEAR_TASK set, so no booking screen
        // is kept behind it.
        confirmed.onBackPressed()
        val back = confirmed.next()
        assertEquals(HomeActivity::class.java.name, back.component!!.className)
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun tripSheetChecksInOrder() {
        // Only drop-off is set, so the location check fails first, and setting pick-up moves on to
        // the time check.
        BookingHelper.dropOffAddress = Address(Locale.US)
        val intent = Intent(app, DestinationSelectionActivity::class.java).putExtra("isDestinationPreselected", true)
        val select = open<DestinationSelectionActivity>(intent)
        val trip = select.sheet<IntercityBookingBSF>()
        trip.click(R.id.btnProceed)
        assertEquals(select.getString(R.string.select_location), lastToast())
        BookingHelper.pickUpAddress = Address(Locale.US)
        trip.click(R.id.btnProceed)
        assertEquals(select.getString(R.string.select_pickup_time), lastToast())

        // A time already past today becomes the current minute; the pick-up keeps the seconds it had.
        BookingHelper.pickUpTime = Calendar.getInstance().apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        trip.click(R.id.llPickTime)
        select.pickSnapTime(0, 0)
        assertEquals(Calendar.getInstance().toFormat("HH:mm"), trip.text(R.id.tvPickTime))
        trip.click(R.id.btnProceed)
        assertEquals(select.getString(R.string.enter_your_duration), lastToast())
        trip.findViewById<EditText>(R.id.tvHours).setText("3")
        trip.click(R.id.btnProceed)
        // With a duration entered, a pick-up at the current minute today is refused as an invalid
        // time.
        assertEquals(select.getString(R.string.invalid_time), lastToast())

        // One-way: tomorrow, no duration, drop-off at the pick-up time
        trip.pickTomorrow()
        trip.click(R.id.rdOneWay)
        trip.click(R.id.btnProceed)
        select.sheet<VehicleTypeBSF>()
        assertEquals(Constants.TRIP_TYPE.ONE_WAY, BookingHelper.tripType)
        // In one-way mode the drop-off time is taken from the pick-up, so both hold the same
        // instant.
        assertEquals(BookingHelper.pickUpTime.timeInMillis, BookingHelper.dropOffTime.timeInMillis)
    }

    /**
     * Waits until the dialog closes so that the next getLatestDialog lookup cannot return this
     * one.
     */
    private fun pickDate(date: Calendar) = (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
        updateDate(date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH])
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { !isShowing }
    }

    /**
     * Same as pickDate for the time dialog, always on the hour.
     */
    private fun pickTime(hour: Int) = (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
        updateTime(hour, 0)
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { !isShowing }
    }

    @Test
    fun v1PickUpThenDestinationThenReturnToReview() {
        val pickUp = open<DashboardActivity>()
        pickUp.confirmOnMap({ pickUp.mMap }) { pickUp.selectedAddress != null }
        val select = open<V1DestinationSelection>(pickUp.next())
        // Confirms only once the search for gulb has settled on a Lahore address.
        select.confirmOnMap({ select.mMap }, "gulb") { select.selectedAddress?.locality == "Lahore" }

        val reach = select.sheet<SelectReachingDestinationBSF>()
        reach.click(R.id.btnSelectReach)
        // The reach sheet checks the date before the time.
        assertEquals(select.getString(R.string.select_date), lastToast())
        reach.click(R.id.tvDate)
        pickDate(day(2, 0, 0))
        reach.click(R.id.btnSelectReach)
        assertEquals(select.getString(R.string.select_time), lastToast())
        // Midnight on that day, then the date back to today: that time has passed.
        reach.click(R.id.tvTime)
        pickTime(0)
        reach.click(R.id.tvDate)
        pickDate(day(0, 0, 0))
        reach.click(R.id.btnSelectReach)
        assertEquals(select.getString(R.string.invalid_time), lastToast())
        reach.click(R.id.tvDate)
        pickDate(day(2, 0, 0))
        reach.click(R.id.tvTime)
        // Two days ahead at 09:00 is accepted, and the return sheet follows.
        pickTime(9)
        reach.click(R.id.btnSelectReach)

        val back = select.sheet<SelectReachingDestinationReturnBSF>()
        back.click(R.id.tvDate)
        pickDate(day(1, 0, 0))
        back.click(R.id.tvTime)
        pickTime(18)
        back.click(R.id.btnSelectReturn)
        // A return at 18:00 tomorrow comes before the 09:00 arrival two days ahead, so it is
        // refused. Three days ahead at 18:00 passes.
        assertEquals(select.getString(R.string.invalid_time), lastToast())
        back.click(R.id.tvDate)
        pickDate(day(3, 0, 0))
        back.click(R.id.btnSelectReturn)
        chooseVehicle(select, 0)

        val review = open<ConfirmBookingActivity>(select.next()).window.decorView
        assertEquals("Gulberg III, Lahore, Punjab, Pakistan", review.text(R.id.tvDropOffLocation))
        // Pick-up time comes from the reach sheet and drop-off from the return sheet. From day 2
        // at 09:00 to day 3 at 18:00 is 24 + 9 = 33 hours.
        assertEquals(day(2, 9, 0).toFormat("dd MMM, yyyy hh:mm a"), review.text(R.id.tvPickUpTime))
        assertEquals(day(3, 18, 0).toFormat("dd MMM, yyyy hh:mm a"), review.text(R.id.tvDropOffTime))
        assertEquals("33 Hours", review.text(R.id.tvDuration))
        // No AC was chosen, so the estimate shows without_ac_price.
        assertEquals("Rs ${BookingHelper.without_ac_price}", review.text(R.id.tvEstimatedCost))
        assertTrue(BookingHelper.distanceTotal!! > 1000) // Karachi to Lahore by road
    }
}
