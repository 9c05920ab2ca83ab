/*
 * Shows the booking-confirmed screen that ConfirmBookingActivity opens after a successful submit.
 * It clears the shared picnic point held in BookingHelper and sends back presses to the home
 * screen instead of the previous screen.
 */
package com.synoza.driverapp.ui.dashboard.booking.views.v1

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.home.HomeActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DrawerActivity::class)
class BookingConfirmedActivity : Hilt_BookingConfirmedActivity() {

    override fun getToolbarType(): ToolbarType = (ToolbarType.TITLE_WITH_BACK)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_confirmed)
        // BookingHelper is reached statically, so its state outlives this screen; the picnic point
        // is cleared here once the booking is confirmed.
        BookingHelper.picnicPointModel = null
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so the default return to the review screen left on
        // the stack does not happen; clearStackTo is called with HomeActivity instead.
        clearStackTo(HomeActivity::class.java)
    }

    override fun getBackButtonVisibility(): Int = View.VISIBLE

    override fun getHeaderText(): String = "Booking Confirmed"

    companion object {
        fun start(activity: Activity) =
            activity.startActivity(Intent(activity, BookingConfirmedActivity::class.java))
    }
}
