/*
 * Shows a review of the booking held in BookingHelper (addresses, distance, vehicle, times,
 * duration and estimated cost) and lets the user pick AC or non-AC before submitting. The fields
 * cost and isAc hold the current choice as strings and go to BookingsViewModel.submitRequest when
 * Confirm is tapped. The view model's submitRequest live data is observed, and its handled result
 * shows a message and opens BookingConfirmedActivity. onCreate fills the views first, then wires
 * observers and listeners, and finally selects non-AC.
 */
package com.synoza.driverapp.ui.dashboard.booking.views.v1

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.toFormat
import com.synoza.driverapp.extensions.toPrecision
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.viewModel.BookingsViewModel

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_confirm_booking.*

@AndroidEntryPoint(DrawerActivity::class)
class ConfirmBookingActivity : Hilt_ConfirmBookingActivity() {
    // The viewModels delegate ties the view model to this activity, so it survives configuration
    // changes.
    val viewModel by viewModels<BookingsViewModel>()
    // Price string sent on submit; it becomes "0" when the selected price in BookingHelper is
    // null.
    var cost = ""
    // "1" means AC and "0" means non-AC; the initial "1" is replaced by setNonAcSelected during
    // onCreate.
    var isAc ="1"
    override fun getToolbarType(): ToolbarType = (ToolbarType.TITLE_WITH_BACK)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_booking)
        setData()
        setUpObservers()
        setUpListener()
        // Runs after setData, so the AC price that setData writes is replaced and the screen opens
        // with non-AC chosen.
        setNonAcSelected()
        tvCostTitle.text = "Estimated Cost (${BookingHelper.tripType?.desc})"
        // For a one-way ride the return-time row and its separator are hidden, and the duration
        // text from setData is replaced by "-".
        if (BookingHelper.isOneWayRide()) {
            ivSep4.visibility = View.GONE
            llReturnTime.visibility = View.GONE
            tvDuration.text ="-"
        }
    }

    private fun setUpListener() {
        btnConfirm.setOnClickListener {
            viewModel.submitRequest(cost,isAc)
        }
        flNonAC.setOnClickListener {
            setNonAcSelected()
        }
        flAC.setOnClickListener {
            setAcSelected()
        }
    }

    private fun setAcSelected() {
        ivAC.visibility = View.VISIBLE
        ivNonAC.visibility = View.GONE
        cost = BookingHelper.with_ac_price?:"0"
        tvEstimatedCost.text ="Rs ${BookingHelper.with_ac_price}"
        isAc = "1"
    }
    private fun setNonAcSelected() {
        ivAC.visibility = View.GONE
        ivNonAC.visibility = View.VISIBLE
        cost = BookingHelper.without_ac_price?:"0"
        tvEstimatedCost.text ="Rs ${BookingHelper.without_ac_price}"
        isAc = "0"
    }

    private fun setUpObservers() {
        // The block given to handleState shows the message anchored at btnConfirm and opens
        // BookingConfirmedActivity. This screen is not finished, so it stays on the back stack
        // beneath it.
        viewModel.submitRequest.observe(this) {
            handleState(it) { _ ->
                infoMessage.show(
                    btnConfirm,
                    "Request Submitted Successfully."
                )
                BookingConfirmedActivity.start(this)
            }
        }
    }

    private fun setData() {
        tvPickUpLocation.text = BookingHelper.getPickUpAddressValue()
        tvDropOffLocation.text = BookingHelper.getDropOffAddressValue()
        if (BookingHelper.isOneWayRide()) {
            // A null distance counts as 0.0.
            tvDistance.text = "${(BookingHelper.distanceTotal ?: 0.0).toPrecision()} KM"
        } else {
            // A return trip doubles the distance; for example 12.5 becomes 25.0 before toPrecision
            // formats it.
            tvDistance.text = "${((BookingHelper.distanceTotal ?: 0.0) * 2).toPrecision()} KM"
        }
        tvVehicleName.text = BookingHelper.vehicleModel?.title ?: "N/A"
        tvCapacity.text = BookingHelper.vehicleModel?.passenger_capacity ?: "N/A"
        tvPickUpTime.text = BookingHelper.pickUpTime.toFormat("dd MMM, yyyy hh:mm a")
        tvDropOffTime.text = BookingHelper.dropOffTime.toFormat("dd MMM, yyyy hh:mm a")
        // The label and cost set here are overwritten by setNonAcSelected later in onCreate.
        tvEstimatedCost.text = "Rs ${BookingHelper.with_ac_price}"
        cost = BookingHelper.with_ac_price?:"0"
        tvDuration.text = "${BookingHelper.getTimeCalculationInHours()} Hours"
    }

    override fun getBackButtonVisibility(): Int = View.VISIBLE

    override fun getHeaderText(): String = "Review Information"
    companion object {
        fun start(activity: Activity) =
            activity.startActivity(Intent(activity, ConfirmBookingActivity::class.java))
    }
}
