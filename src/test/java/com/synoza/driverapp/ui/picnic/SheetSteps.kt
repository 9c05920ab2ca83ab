package com.synoza.driverapp.ui.picnic

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.view.View
import com.synoza.driverapp.R
import com.synoza.driverapp.idle
import com.synoza.driverapp.lastToast
import com.synoza.driverapp.tap
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Steps a user takes on the booking sheets, shared by the picnic and pick & drop tests. */

/** Presses the sheet's Proceed, expects [message] as its toast, then taps [field] to mend it. */
fun View.proceedExpecting(message: Int, field: Int? = null) {
    findViewById<View>(R.id.btnProceed).tap()
    assertEquals(context.getString(message), lastToast())
    field?.let { findViewById<View>(it).tap() }
}

/**
 * Answers the location picker started for result as its Confirm does (BookingHelper.pickUpAddress,
 * result 1111); returns the picker's intent.
 */
fun Activity.pickLocation(line: String, lat: Double, lng: Double, area: String): Intent {
    val request = shadowOf(this).nextStartedActivity
    check(request.component!!.className == DashboardActivity::class.java.name)
    check(request.getBooleanExtra(DashboardActivity.isForActivityResult, false))
    BookingHelper.pickUpAddress = Address(Locale.US).apply {
        setAddressLine(0, line); latitude = lat; longitude = lng; subLocality = area; locality = "Karachi"
    }
    shadowOf(this).receiveResult(request, DashboardActivity.ACTIVITY_RESULT_CODE, Intent())
    idle()
    return request
}
