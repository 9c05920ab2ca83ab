/*
 * Tests MyRidesActivity's ride list and the RidesAdapter rows against the test backend. A booked
 * ride's row is checked field by field and then opens the request detail. Four rides in four
 * states show how the three tab buttons split them. A bare adapter, bound to hand-written JSON in
 * a fixed time zone, checks how dates are converted and what happens when they are missing or
 * unreadable.
 */
package com.synoza.driverapp.ui.dashboard.ridehistory

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.app
import com.synoza.driverapp.signIn
import com.synoza.driverapp.start
import com.synoza.driverapp.text
import com.synoza.driverapp.ui.dashboard.adapters.RidesAdapter
import com.synoza.driverapp.ui.dashboard.ridedetail.RideRequestDetailActivity
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RideModel
import com.synoza.driverapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.TimeZone

class MyRidesActivityTest : BackendTest() {
    /**
     * Ids in the adapter's current list, in display order.
     */
    private fun MyRidesActivity.shown() = ridesAdapter.getItems().map { it.id }

    @Test
    fun scheduledRideRowShowsItsBookingAndOpensItsDetail() {
        val ride = bookRide(signIn().token)
        val activity = start<MyRidesActivity>()
        waitUntil { activity.shown() == listOf(ride.id) }
        val row = activity.findViewById<RecyclerView>(R.id.rvMyRides).rowOf(ride.id)
        // The expected booking date is formatted in the JVM default zone, matching how the row is
        // expected to convert the server's UTC instant.
        val booked = SimpleDateFormat("dd MMM, yyyy hh:mm a").format(Date.from(Instant.parse(ride.booking_date)))
        assertEquals(booked, row.text(R.id.tvDate))
        assertEquals("Pick Up - 01 Mar, 2025 12:30 PM", row.text(R.id.tvPickUp))
        assertEquals("Drop Off - 01 Mar, 2025 06:30 PM", row.text(R.id.tvDropOff))
        assertEquals("Saddar", row.text(R.id.tvPickUpLocation))
        assertEquals("Clifton Beach", row.text(R.id.tvDropOffLocation))
        // Here the price has no space after Rs, unlike the detail and confirmation screens.
        assertEquals("Rs5400", row.text(R.id.tvPrice))

        row.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RideRequestDetailActivity::class.java.name, next.component!!.className)
        assertEquals(ride.id, (next.getSerializableExtra(RideRequestDetailActivity.RIDE_MODEL) as RideModel).id)
    }

    @Test
    fun tabsSplitRidesIntoScheduledActiveAndPrevious() {
        val token = signIn().token
        val pending = bookRide(token)
        val accepted = accept(bookRide(token))
        val canceled = cancel(bookRide(token), token)
        val completed = complete(accept(bookRide(token)))
        val activity = start<MyRidesActivity>()
        // The default tab lists only the pending ride.
        waitUntil { activity.shown() == listOf(pending.id) }
        activity.findViewById<View>(R.id.btnAccepted).performClick()
        assertEquals(listOf(accepted.id), activity.shown())
        activity.findViewById<View>(R.id.btnCompleted).performClick()
        // The previous tab holds both the completed and the cancelled ride, with the completed one
        // first.
        assertEquals(listOf(completed.id, canceled.id), activity.shown())
        activity.findViewById<View>(R.id.btnCommonRides).performClick()
        assertEquals(listOf(pending.id), activity.shown())
    }

    @Test
    fun rowDatesReadUtcBookingDatesAnd24HourTimes() {
        val zone = TimeZone.getDefault()
        // This changes the default zone for the whole JVM, so the finally block restores it even
        // when an assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"))
        try {
            val adapter = RidesAdapter()
            // A FrameLayout on the application context is enough of a parent to inflate one row
            // without an activity.
            val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
            fun bind(json: String) = adapter.apply { setItems(listOf(Gson().fromJson(json, RideModel::class.java))) }
                .onBindViewHolder(holder, 0)
            // Shared address and price fields, spliced into each JSON object below.
            val ride = """"start_address":"Saddar","end_address":"Clifton","estimated_price":"350""""

            bind("""{"booking_date":"2025-03-01T19:05:00.000000Z","created_at":"2025-01-01T00:00:00.000000Z",
                "reached_time":"2025-03-01 12:30:00","return_time":"2025-03-02 00:15:00",$ride}""")
            // The booking date is read as UTC: 19:05 plus the zone's five-hour offset gives 00:05,
            // shown as 12:05 AM on the following day.
            assertEquals("02 Mar, 2025 12:05 AM", holder.view.text(R.id.tvDate))
            assertEquals("Pick Up - 01 Mar, 2025 12:30 PM", holder.view.text(R.id.tvPickUp))
            // Times without a zone are read as 24-hour local times: 00:15 is shown as 12:15 AM and
            // is not shifted.
            assertEquals("Drop Off - 02 Mar, 2025 12:15 AM", holder.view.text(R.id.tvDropOff))

            // no booking date: the creation date; an unreadable time is shown as it came
            bind("""{"booking_date":"","created_at":"2025-03-01T11:30:00.000000Z",
                "reached_time":"soon","return_time":"",$ride}""")
            // 11:30 UTC becomes 16:30 local time, shown as 04:30 PM.
            assertEquals("01 Mar, 2025 04:30 PM", holder.view.text(R.id.tvDate))
            assertEquals("Pick Up - soon", holder.view.text(R.id.tvPickUp))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
