/*
 * Lets the driver pick a pick-up point by panning a map. Each time the camera stops, its centre is
 * reverse-geocoded and shown as the address, and the confirm button turns on once a locality is
 * found. onCreate reads the screen's extras, builds the camera-idle listener, starts the delayed
 * map lookup and fills the search box from the cached or fetched location list. Picking a
 * suggestion moves the camera, which in turn triggers the geocoding. Confirming stores the address
 * in BookingHelper.pickUpAddress, then either finishes with a result or opens
 * DestinationSelectionActivity.
 */
package com.synoza.driverapp.ui.dashboard.booking.views.v1

import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.common.views.toolbars.ToolbarType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.abstracts.LocationBaseActivity
import com.synoza.driverapp.ui.dashboard.adapters.LocationAdapter
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.models.LocationModel
import com.synoza.driverapp.ui.dashboard.booking.viewModel.BookingsViewModel
import com.synoza.driverapp.utils.location.LocationUtil
import com.synoza.ui.views.widget.AnyButton
import com.synoza.ui.views.widget.AnyTextView
import com.waheed.location.updates.livedata.LocationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(LocationBaseActivity::class)
class DashboardActivity : Hilt_DashboardActivity(), OnMapReadyCallback {
    override fun getToolbarType(): ToolbarType {

        return ToolbarType.TITLE_WITH_BACK
    }

    /**
     * Returns title as it is at call time; the field is empty until onCreate sets it from the
     * changeTitle extra or the default.
     */
    override fun getHeaderText(): String {
        return title
    }

    private lateinit var locationViewModel: LocationViewModel
    lateinit var location: LatLng
    /**
     * True when the caller passed isForActivityResult; decides whether confirming finishes with a
     * result or opens the destination screen.
     */
    var isActivityResult = false
    var isDestinationPreselected = false
    lateinit var mMap: GoogleMap
    /**
     * Keys for this screen's intent extras and the result code it sets.
     */
    companion object {
        var isForActivityResult = "isForActivityResult"
        var changeTitle = "changeTitle"
        var changeButton = "changeButton"
        var ACTIVITY_RESULT_CODE = 1111
        var ADDRESS_OBJ = "addressObj"

    }
    var mapFragment: SupportMapFragment? = null
    private var onCameraIdleListener: GoogleMap.OnCameraIdleListener? = null

    var selectedAddress: Address? = null

    val viewModel: BookingsViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)


        // Missing extras fall back to defaults: no result mode, the "Select PickUp" title and the
        // "Confirm Pick up" label.
        isActivityResult = intent.extras?.getBoolean(isForActivityResult, false) ?: false
        title = intent.extras?.getString(changeTitle)?: "Select PickUp"
        submitButtonText = intent.extras?.getString(changeButton) ?: "Confirm Pick up"

        findViewById<AnyButton>(R.id.btnConfirm).text = submitButtonText
        isDestinationPreselected = intent?.extras?.getBoolean("isDestinationPreselected") ?: false
        locationViewModel = ViewModelProvider(this)[LocationViewModel::class.java]
        // configureCameraIdle must run before setUpMap, because onMapReady attaches
        // onCameraIdleListener and a null listener at that moment would leave camera moves
        // ungeocoded.
        configureCameraIdle()
        setUpMap()

        findViewById<AnyButton>(R.id.btnConfirm).setOnClickListener {
            // Every geocoding callback sets selectedAddress, so it is null before the first camera
            // stop or after a stop whose lookup found no address.
            if (selectedAddress == null) {
                infoMessage.show(
                    findViewById<AnyButton>(R.id.btnConfirm),
                    getString(R.string.select_location)
                )
                return@setOnClickListener
            }
            BookingHelper.pickUpAddress = selectedAddress
            if (isActivityResult) {

                // The returned Intent carries no extras; the caller gets the address from
                // BookingHelper.pickUpAddress, set just above, and ACTIVITY_RESULT_CODE is used as
                // the result code.
                val intent = Intent()
                setResult(ACTIVITY_RESULT_CODE, intent)
                finish()
            } else {
                DestinationSelectionActivity.start(this)
            }

        }

        // A non-empty cached list is used directly; a null or empty cache triggers a fetch, whose
        // result arrives through setUpObserver.
        BookingHelper.locations?.let {

                if (it.isNotEmpty()) {
                    setUpAutoComplete(it)
                } else
                    viewModel.getLocations()


        } ?: viewModel.getLocations()
        setUpObserver()


    }

    var title = ""
    var submitButtonText = ""


    fun setUpObserver() {
        viewModel.locations.observe(this) {
            handleState(it) {
                // A null result is stored as an empty list, so the next time this screen opens it
                // finds an empty cache and fetches again.
                it.result.let {
                    (it ?: listOf()).apply {
                        BookingHelper.locations = this
                        setUpAutoComplete(this)
                    }
                }
            }
        }
    }

    fun setUpAutoComplete(locations: List<LocationModel>) {
        val arrayList = ArrayList<LocationModel>()
        arrayList.addAll(locations)

        // Suggestions appear only after two characters are typed. Each call sets a new adapter
        // over its own copy of the list, replacing any earlier one.
        findViewById<AutoCompleteTextView>(R.id.acTV).threshold = 2
        findViewById<AutoCompleteTextView>(R.id.acTV).setAdapter(

            LocationAdapter(
                this,
                R.layout.activity_main,
                R.id.lbl_name,
                arrayList
            )
        )
        // mMap is set only in onMapReady; a pick before the map is ready leaves the camera where
        // it is.
        findViewById<AutoCompleteTextView>(R.id.acTV).setOnItemClickListener { parent, view, position, id ->

            val selectedItem = parent.getItemAtPosition(position) as LocationModel

            // A coordinate that doesn't parse becomes 0.0, so a bad entry moves the camera to that
            // latitude or longitude instead of failing.
            val lat = selectedItem.latitude.toDoubleOrNull() ?: 0.0
            val longi = selectedItem.longitude.toDoubleOrNull() ?: 0.0

            val latLng = LatLng(lat, longi)
            if (this::mMap.isInitialized) mMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    14f
                )
            )
        }
    }

    private fun setUpMap() {
        // Wait briefly before looking up the map fragment and requesting the map. The wait ends
        // with the screen, so a screen closed within it looks nothing up.
        lifecycleScope.launch {

            delay(500)
            mapFragment =
                supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            // onMapReady is called back on this activity once the map is loaded.
            mapFragment!!.getMapAsync(this@DashboardActivity)
        }
    }


    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The listener reads mMap, which is assigned just above, so it never runs with mMap unset.
        mMap.setOnCameraIdleListener(onCameraIdleListener)
        enableMyLocation()
    }

    private fun enableMyLocation() {
        try {
            // Without location permission this setter throws a SecurityException; it is caught and
            // ignored, and setCompass runs either way.
            mMap.isMyLocationEnabled = true
        } catch (e: Exception) {

        }
        setCompass()


    }

    override fun observeLocationUpdates() {


        // Updates that arrive before onMapReady are ignored but keep the observer. The first
        // update after the map is ready centres the camera at zoom 16 and removes this activity's
        // observers, so later updates no longer move it.
        locationViewModel.getLocationData.observe(this) { rawLocation ->
            val location = LatLng(rawLocation.latitude, rawLocation.longitude)
            if (this::mMap.isInitialized) {
                enableMyLocation()
                locationViewModel.getLocationData.removeObservers(
                    this
                )
                val cameraUpdate =
                    CameraUpdateFactory.newLatLngZoom(location, 16f)
                mMap.moveCamera(cameraUpdate)
            }
        }

    }

    private fun configureCameraIdle() {
        onCameraIdleListener = GoogleMap.OnCameraIdleListener {
            val latLng = mMap.cameraPosition.target
            // The lookup runs only when the formatted target differs from PAKISTAN_COORDINATES in
            // latitude or longitude. When both match, the button and selectedAddress keep their
            // earlier state.
            if (df.format(latLng.latitude) != df.format(PAKISTAN_COORDINATES.latitude) ||
                df.format(latLng.longitude) != df.format(PAKISTAN_COORDINATES.longitude)
            ) {
                // The button stays disabled until a callback brings an address with a locality. A
                // null address, or one without a locality, leaves it off while still replacing
                // selectedAddress.
                disableSearchButton()
                LocationUtil.getAddressFromGeoCoordinates(
                    this,
                    latLng.latitude,
                    latLng.longitude,
                    object : LocationUtil.LocationInterfaces {
                        override fun onAddressFetched(address: Address?) {

                            address?.locality?.let {

                                findViewById<AnyButton>(R.id.btnConfirm).setBackgroundResource(
                                    R.drawable.bgrect_colorprimary
                                )

                                findViewById<AnyButton>(R.id.btnConfirm).isEnabled = true

                            }


                            val city = address?.locality
                            val subLocality = address?.subLocality ?: ""
                            // A null address gives an empty line, and an exception from
                            // getAddressLine gives "N/A".
                            val addressLine = try {
                                address?.getAddressLine(0) ?: ""
                            } catch (e: Exception) {
                                "N/A"
                            }
                            selectedAddress = address

                            // The title prefers the sub-locality, then the city; when both are
                            // empty the previous title stays.
                            if (subLocality.isNotEmpty()) findViewById<AnyTextView>(R.id.tvAddressTitle).text =
                                subLocality
                            else if (!city.isNullOrEmpty()) findViewById<AnyTextView>(R.id.tvAddressTitle).text =
                                city

                            // Strips that exact suffix so only the leading part of the line shows;
                            // lines without it are shown whole.
                            findViewById<AnyTextView>(R.id.tvAddressDesc).text =
                                addressLine.replace(", Karachi City, Sindh, Pakistan", "")
                        }
                    })
            }
        }
    }

    private fun disableSearchButton() {

        findViewById<AnyButton>(R.id.btnConfirm).isEnabled = false
        findViewById<AnyButton>(R.id.btnConfirm).setBackgroundResource(


            R.drawable.bgrect_disable_btn
        )

    }

    private fun setCompass() {
        // Acts only once the map fragment has a view and the lookup by the first id finds a child;
        // the button is then taken from that child's parent by the second id.
        if (mapFragment?.view != null) {
            val view = mapFragment?.view?.findViewById<View>("1".toInt())
            if (view != null) {
                val locationButton =
                    ((mapFragment as SupportMapFragment).requireView().findViewById<View>(
                        "1".toInt()
                    ).parent as View).findViewById<View>("2".toInt())
                // 200 dp converted to pixels for this screen, e.g. 400 at a density of 2.0.
                val marginBottom = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    200f,
                    resources.displayMetrics
                ).toInt()


                // Re-anchors the button to the parent's bottom instead of its top, with a 30 px
                // right margin and the computed bottom margin.
                val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams
                rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                rlp.setMargins(0, 0, 30, marginBottom)
            }
        }
    }


    override fun getBackButtonVisibility(): Int {
        return View.VISIBLE
    }

    override fun getContainer(): Int {
        return 0
    }


}
