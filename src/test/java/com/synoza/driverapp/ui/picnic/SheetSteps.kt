package com.synoza.driverapp.ui.picnic

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import com.synoza.driverapp.waitUntil
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.Locale

/** Steps a user takes on the booking sheets, shared by the picnic and pick & drop tests. */

fun <T : View> View.all(type: Class<T>): List<T> = listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
    ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

/** The shown fragment of the given type, once the activity has it resumed. */
fun <T : Fragment> FragmentActivity.shown(type: Class<T>): T {
    var found: T? = null
    waitUntil { found = supportFragmentManager.fragments.filterIsInstance(type).lastOrNull { it.isResumed }; found != null }
    return found!!
}

/** Taps row [index] of a recycler once it is laid out. */
fun RecyclerView.tapRow(index: Int) {
    waitUntil { childCount > index }
    getChildAt(index).performClick()
    idle()
}

fun View.tap() {
    performClick()
    idle()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/** Presses the sheet's Proceed, expects [message] as its toast, then taps [field] to mend it. */
fun View.proceedExpecting(message: Int, field: Int? = null) {
    findViewById<View>(R.id.btnProceed).tap()
    assertEquals(context.getString(message), lastToast())
    field?.let { findViewById<View>(it).tap() }
}

fun Activity.snackbarText(): CharSequence? = window.decorView.all(TextView::class.java)
    .lastOrNull { it.id == com.google.android.material.R.id.snackbar_text }?.text

/** Sets the time picker that a sheet opened and presses OK. */
fun FragmentActivity.pickTime(hour: Int, minute: Int) {
    var picker: DialogFragment? = null
    waitUntil {
        picker = supportFragmentManager.findFragmentByTag("SnapTimePickerDialog") as DialogFragment?
        picker?.dialog?.isShowing == true
    }
    val dialog = picker!!.dialog as AlertDialog
    val (h, m) = dialog.window!!.decorView.all(NumberPicker::class.java)
    h.value = hour
    m.value = minute
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    waitUntil { supportFragmentManager.findFragmentByTag("SnapTimePickerDialog") == null }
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

/** Puts the process-wide booking state back as a fresh process has it. */
fun resetBookingHelper() = with(BookingHelper) {
    pickUpAddress = null; dropOffAddress = null; picnicPointModel = null; tripType = null; vehicleModel = null
    pickUpTime = Calendar.getInstance(); dropOffTime = Calendar.getInstance()
    with_ac_price = null; without_ac_price = null; distanceTotal = null
}
