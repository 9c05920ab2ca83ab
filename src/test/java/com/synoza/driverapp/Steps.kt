package com.synoza.driverapp

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

/** Steps a user takes on any screen, shared by the tests. */

/** A test class whose tests run against the stand-in server of the run. */
@RunWith(RobolectricTestRunner::class)
abstract class BackendTest {
    @Before
    fun useBackend() {
        StandInBackend.shared.use()
    }
}

val app get() = RuntimeEnvironment.getApplication()

/** Starts the screen as the system does. */
fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A = Robolectric.buildActivity(type, intent).setup().get()

inline fun <reified A : Activity> start(intent: Intent? = null): A = start(A::class.java, intent)

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Closes the screen as soon as it has started and lets a second pass; returns what was thrown on
 * the main thread outside any caller meanwhile, which on a phone ends the app.
 */
fun crashesOnClosingAtOnce(screen: ActivityController<*>): List<Throwable> {
    val thread = Thread.currentThread()
    val before = thread.uncaughtExceptionHandler
    val crashes = mutableListOf<Throwable>()
    thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
    try {
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    } finally {
        thread.uncaughtExceptionHandler = before
    }
    return crashes
}

fun View.tap() {
    performClick()
    idle()
}

/** Taps the view and returns the screen that the tap started, if any. */
fun Activity.tap(id: Int): Intent? {
    findViewById<View>(id).tap()
    return shadowOf(this).nextStartedActivity
}

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

fun Activity.text(id: Int) = window.decorView.text(id)

/** Row [position] of the list, scrolled to and laid out. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun RecyclerView.tapRow(position: Int) = row(position).tap()

/** The next screen the activity starts, once it has. */
fun Activity.next(): Intent {
    var intent: Intent? = null
    waitUntil { shadowOf(this).nextStartedActivity?.also { intent = it } != null }
    return intent!!
}

/** The class name of the next screen this one starts, once it has. */
fun Activity.nextScreen(): String = next().component!!.className

/** The view of the newest resumed fragment of type F. */
inline fun <reified F : Fragment> FragmentActivity.sheet(): View {
    var view: View? = null
    waitUntil { view = supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull { it.isResumed }?.view; view != null }
    return view!!
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/** The texts of the snackbars under the activity's window. */
fun Activity.snackbars(): List<String> = window.decorView.allViews
    .filter { it.id == com.google.android.material.R.id.snackbar_text }.map { (it as TextView).text.toString() }.toList()

fun Activity.waitForSnackbar(message: String) = waitUntil { message in snackbars() }

/** Picks an item of the list dialog that is showing. */
fun pickFromDialog(item: Int) {
    (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, item.toLong())
    idle()
}

/** Sets the wheels of the SnapTimePicker a screen opened and presses OK. */
fun FragmentActivity.pickSnapTime(hour: Int, minute: Int) {
    var dialog: AlertDialog? = null
    waitUntil {
        dialog = (supportFragmentManager.findFragmentByTag("SnapTimePickerDialog") as? DialogFragment)?.dialog as? AlertDialog
        dialog?.isShowing == true
    }
    val (hours, minutes) = dialog!!.window!!.decorView.allViews.filterIsInstance<NumberPicker>().toList()
    hours.value = hour
    minutes.value = minute
    dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    waitUntil { supportFragmentManager.findFragmentByTag("SnapTimePickerDialog") == null }
}

fun grantLocation() {
    shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    // Each test has a new application but AndroidViewModelFactory keeps the first one it saw, which would
    // hand LocationViewModel an old LocationManager; a new process starts without it.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}

/** The phone reports its position, as GPS does every second, until the condition holds. */
fun reportPosition(lat: Double, lng: Double, until: () -> Boolean) {
    val manager = shadowOf(app.getSystemService(LocationManager::class.java))
    waitUntil {
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        until()
    }
}

/** BookingHelper lives as long as the process: each test leaves it as a fresh start would find it. */
fun resetBooking() = with(BookingHelper) {
    pickUpAddress = null; dropOffAddress = null; picnicPointModel = null; tripType = null; vehicleModel = null
    pickUpTime = Calendar.getInstance(); dropOffTime = Calendar.getInstance(); locations = null
    with_ac_price = null; without_ac_price = null; distanceTotal = null
}
