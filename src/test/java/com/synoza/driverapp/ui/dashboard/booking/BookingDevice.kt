package com.synoza.driverapp.ui.dashboard.booking

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.grantLocation
import com.synoza.driverapp.reportPosition
import com.synoza.driverapp.resetBooking
import com.synoza.driverapp.row
import com.synoza.driverapp.sheet
import com.synoza.driverapp.signIn
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.VehicleTypeBSF
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import com.synoza.driverapp.waitUntil
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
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

/** A signed-in phone with location allowed, whose geocoder knows the places above. */
@Config(shadows = [DeviceGeocoder::class])
abstract class BookingDeviceTest : BackendTest() {
    protected lateinit var token: String

    @Before
    fun setUp() {
        token = signIn().token
        grantLocation()
    }

    @After
    fun tearDown() = resetBooking()
}

/** The phone reports its position until the map has centred on it. */
fun centreOnDevice(map: () -> GoogleMap, at: Place = SADDAR) = reportPosition(at.lat, at.lng) {
    runCatching { map().cameraPosition.target == LatLng(at.lat, at.lng) }.getOrDefault(false)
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

fun View.click(id: Int) = findViewById<View>(id).performClick()

/** Centres the map on the phone, takes the first area matching [area] if given, and confirms once [chosen] holds. */
fun Activity.confirmOnMap(map: () -> GoogleMap, area: String? = null, chosen: () -> Boolean) {
    centreOnDevice(map)
    area?.let { chooseArea(findViewById(R.id.acTV), it) }
    waitUntil(condition = chosen)
    window.decorView.click(R.id.btnConfirm)
}

/** Taps the sheet's pick-up row, confirms the phone's position in the picker, and hands its result back. */
fun pickUpFromSheet(host: Activity, sheet: View) {
    sheet.click(R.id.rlPickUp)
    val request = shadowOf(host).nextStartedActivityForResult
    shadowOf(host).nextStartedActivity // the same start, also listed among the plain ones
    val picker = open<DashboardActivity>(request.intent)
    picker.confirmOnMap({ picker.mMap }) { picker.selectedAddress != null }
    shadowOf(host).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
}

/** Taps tomorrow on the sheet's date timeline. */
fun View.pickTomorrow() = (findViewById<ViewGroup>(R.id.dateTimeline).getChildAt(0) as ViewGroup).getChildAt(1).performClick()

/** Swipes the vehicle pager to the index and selects it; returns the titles offered. */
fun chooseVehicle(host: FragmentActivity, index: Int): List<String> {
    val sheet = host.sheet<VehicleTypeBSF>()
    sheet.findViewById<RecyclerView>(R.id.rvVehicles).row(index)
    sheet.click(R.id.btnSelectVehicle)
    return host.supportFragmentManager.fragments.filterIsInstance<VehicleTypeBSF>().last().vehicles.map { it.title }
}
