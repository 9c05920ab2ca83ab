package com.synoza.driverapp.ui.dashboard.booking

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.VehicleTypeBSF
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import com.synoza.driverapp.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Calendar
import java.util.Locale

/** A place the phone's geocoder knows. */
class Place(val lat: Double, val lng: Double, val area: String, val city: String, val line: String)

val SADDAR = Place(24.8556, 67.0222, "Saddar", "Karachi", "Saddar, Karachi City, Sindh, Pakistan")
val CLIFTON = Place(24.8138, 67.03, "Clifton", "Karachi", "Block 5 Clifton, Karachi City, Sindh, Pakistan")
private val PLACES = listOf(SADDAR, CLIFTON,
    Place(25.396, 68.3578, "Latifabad", "Hyderabad", "Latifabad, Hyderabad, Sindh, Pakistan"),
    Place(31.5204, 74.3587, "Gulberg", "Lahore", "Gulberg III, Lahore, Punjab, Pakistan"))

/** The phone's geocoder: the known place nearest the point, if one is within 20 km. */
@Implements(Geocoder::class)
class DeviceGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        fun metres(p: Place) = FloatArray(1).also { Location.distanceBetween(latitude, longitude, p.lat, p.lng, it) }[0]
        return PLACES.filter { metres(it) < 20_000 }.sortedBy(::metres).take(maxResults).map {
            Address(Locale.US).apply {
                this.latitude = latitude; this.longitude = longitude
                subLocality = it.area; locality = it.city; setAddressLine(0, it.line)
            }
        }
    }
}

val app get() = RuntimeEnvironment.getApplication()

fun grantLocation() {
    shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    // Each test has a new application but AndroidViewModelFactory keeps the first one it saw, which would
    // hand LocationViewModel an old LocationManager; a new process starts without it.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}

/** The phone reports its position, as GPS does every second, until the map has centred on it. */
fun centreOnDevice(map: () -> GoogleMap, at: Place = SADDAR) {
    val manager = shadowOf(app.getSystemService(LocationManager::class.java))
    waitUntil {
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = at.lat; longitude = at.lng; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        runCatching { map().cameraPosition.target == LatLng(at.lat, at.lng) }.getOrDefault(false)
    }
}

/** Starts the screen as the system does, its window in front with the focus. */
inline fun <reified A : Activity> open(intent: Intent? = null): A =
    Robolectric.buildActivity(A::class.java, intent).setup().windowFocusChanged(true).get()

/** Types into the area search once the areas are in and takes the first suggestion. */
fun chooseArea(field: AutoCompleteTextView, typed: String) {
    waitUntil { field.adapter != null }
    val areas = field.adapter.count
    field.requestFocus()
    field.setText(typed)
    waitUntil { field.adapter.count in 1 until areas }
    // Robolectric reports the activity window as gone, so the field does not open its list by itself.
    field.showDropDown()
    waitUntil { field.listSelection = 0; field.listSelection == 0 } // once the list is laid out
    field.performCompletion()
}

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

fun View.click(id: Int) = findViewById<View>(id).performClick()

fun View.tree(): List<View> =
    listOf(this) + (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } }.orEmpty()

/** The view of the newest shown fragment of type F. */
inline fun <reified F : Fragment> FragmentActivity.sheet(): View {
    var view: View? = null
    waitUntil { view = supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()?.view; view != null }
    return view!!
}

/** The next screen the activity starts. */
fun Activity.next(): Intent {
    var intent: Intent? = null
    waitUntil { shadowOf(this).nextStartedActivity?.also { intent = it } != null }
    return intent!!
}

/** Taps the sheet's pick-up row, confirms the phone's position in the picker, and hands its result back. */
fun pickUpFromSheet(host: Activity, sheet: View) {
    sheet.click(R.id.rlPickUp)
    val request = shadowOf(host).nextStartedActivityForResult
    shadowOf(host).nextStartedActivity // the same start, also listed among the plain ones
    val picker = open<DashboardActivity>(request.intent)
    centreOnDevice({ picker.mMap })
    waitUntil { picker.selectedAddress != null }
    picker.findViewById<View>(R.id.btnConfirm).performClick()
    shadowOf(host).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
}

/** Sets the time picker's wheels and presses OK. */
fun pickSnapTime(host: FragmentActivity, hour: Int, minute: Int) {
    var dialog: AlertDialog? = null
    waitUntil {
        dialog = (host.supportFragmentManager.findFragmentByTag("SnapTimePickerDialog") as? DialogFragment)?.dialog as? AlertDialog
        dialog?.isShowing == true
    }
    val (h, m) = dialog!!.window!!.decorView.tree().filterIsInstance<NumberPicker>()
    h.value = hour
    m.value = minute
    dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    waitUntil { !dialog!!.isShowing }
}

/** Swipes the vehicle pager to the index and selects it; returns the titles offered. */
fun chooseVehicle(host: FragmentActivity, index: Int): List<String> {
    val sheet = host.sheet<VehicleTypeBSF>()
    val pager = sheet.findViewById<RecyclerView>(R.id.rvVehicles)
    pager.scrollToPosition(index)
    waitUntil { pager.findViewHolderForAdapterPosition(index) != null }
    sheet.click(R.id.btnSelectVehicle)
    return host.supportFragmentManager.fragments.filterIsInstance<VehicleTypeBSF>().last().vehicles.map { it.title }
}

/** BookingHelper lives as long as the process: each test leaves it as a fresh start would find it. */
fun resetBooking() = with(BookingHelper) {
    pickUpAddress = null; dropOffAddress = null; picnicPointModel = null; tripType = null; vehicleModel = null
    pickUpTime = Calendar.getInstance(); dropOffTime = Calendar.getInstance(); locations = null
    with_ac_price = null; without_ac_price = null; distanceTotal = null
}
