/*
 * Lets the user pick a drop-off point by panning a map or choosing a suggested location, then
 * walks a booking through its remaining steps. Each stop of the camera reverse-geocodes the map
 * center into selectedAddress, and the confirm button is enabled only when that lookup finds a
 * locality. Confirming stores the address in BookingHelper and runs a chain of bottom sheets and
 * view-model calls: date and time, an optional return leg, vehicle type, a directions request,
 * then a fare request, whose result opens ConfirmBookingActivity. Each step starts from the
 * observer of the previous call's LiveData, and booking data passes between steps and screens
 * through BookingHelper rather than intent extras.
 */
package com.synoza.driverapp.ui.dashboard.booking.views.v1

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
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
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.SelectReachingDestinationBSF
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.SelectReachingDestinationReturnBSF
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.VehicleTypeBSF
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnClickBSFInterface
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnContinueBSFInterface
import com.synoza.driverapp.ui.dashboard.booking.models.LocationModel
import com.synoza.driverapp.ui.dashboard.booking.models.VehicleModel
import com.synoza.driverapp.ui.dashboard.booking.viewModel.BookingsViewModel
import com.synoza.driverapp.utils.location.LocationUtil
import com.waheed.location.updates.livedata.LocationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_destination_selection.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(LocationBaseActivity::class)
class DestinationSelectionActivity : Hilt_DestinationSelectionActivity(), OnMapReadyCallback {
    companion object {
        /**
         * Starts the screen with no extras; callDistanceAPI and the confirm flow read pickup
         * address and ride type from BookingHelper instead.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DestinationSelectionActivity::class.java))
        }
    }


    val viewModel by viewModels<BookingsViewModel>()


    lateinit var mMap: GoogleMap
    var mapFragment: SupportMapFragment? = null
    private var onCameraIdleListener: GoogleMap.OnCameraIdleListener? = null
    lateinit var location: LatLng
    private lateinit var locationViewModel: LocationViewModel
    /**
     * Latest reverse-geocoded map center; null until the first lookup finishes, and the confirm
     * click does nothing but show a message while it is null.
     */
    var selectedAddress: Address? = null


    override fun getToolbarType(): ToolbarType = ToolbarType.TITLE_WITH_BACK

    override fun getHeaderText(): String = "Select Destination"

    override fun getContainer(): Int = 0
    override fun getBackButtonVisibility(): Int = View.VISIBLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_destination_selection)

        locationViewModel = ViewModelProvider(this)[LocationViewModel::class.java]
        // The idle listener is built before the map exists so onMapReady can attach it; its body
        // reads mMap, which is set by then because only the map invokes the listener.
        configureCameraIdle()
        setUpMap()
        setUpListener()
        setUpObserver()
        // Locations are cached on BookingHelper after the first fetch, so later visits build the
        // autocomplete without a request; an empty cached list is fetched again.
        if (BookingHelper.locations.isNullOrEmpty()) {
            viewModel.getLocations()
        } else {
            setUpAutoComplete(BookingHelper.locations ?: emptyList())
        }
    }

    private fun setUpObserver() {
        viewModel.direction.observe(this@DestinationSelectionActivity) {
            handleCustomLoaderState(it) { response ->
                val distance = response.findShortest()
                // findShortest yields metres, so 12345 becomes 12.345 km; a zero result falls back
                // to BookingHelper.calculateDistance, whose value is used as is.
                val distanceInKM = if (distance == 0) {
                    BookingHelper.calculateDistance()
                } else {
                    distance / 1000.0
                }
                BookingHelper.distanceTotal = distanceInKM
                Log.d("direction", "distanceInKM: $distanceInKM")
                viewModel.getFareCalculation(distanceInKM)
            }
        }
        viewModel.vehicles.observe(this@DestinationSelectionActivity) {
            handleCustomLoaderState(it) { response ->

                val bsfInstance =
                    VehicleTypeBSF.getInstance(response.result.orEmpty(), object : OnContinueBSFInterface {
                        // Stores the chosen vehicle on BookingHelper, then requests directions
                        // from pickup to drop-off; the direction observer above continues from
                        // there.
                        override fun onContinue(vehicleModel: VehicleModel) {
                            BookingHelper.vehicleModel = vehicleModel
                            callDistanceAPI()
                        }

                    })
                bsfInstance.show(supportFragmentManager, bsfInstance.tag)
            }
        }

        viewModel.fareCalculation.observe(this@DestinationSelectionActivity) {
            handleCustomLoaderState(it) { response ->
                val result = response.result?.asJsonObject
                // Both prices stay strings and become null when the result or key is missing; they
                // are stored either way and the confirm screen opens regardless.
                val with_ac_price = result?.get("with_ac_price")?.asString
                val without_ac_price = result?.get("without_ac_price")?.asString
                BookingHelper.with_ac_price = with_ac_price
                BookingHelper.without_ac_price = without_ac_price
                ConfirmBookingActivity.start(this@DestinationSelectionActivity)
            }
        }
        viewModel.locations.observe(this@DestinationSelectionActivity) {
            handleState(it) { response ->
                BookingHelper.locations = response.result.orEmpty()
                setUpAutoComplete(response.result.orEmpty())
            }
        }
    }

    private fun setUpListener() {
        btnConfirm.setOnClickListener {
            // Covers a tap before any camera stop has been geocoded.
            if (selectedAddress == null) {
                infoMessage.show(btnConfirm, getString(R.string.select_location))
                return@setOnClickListener
            }
            BookingHelper.dropOffAddress = selectedAddress
            val bsfInstance =
                SelectReachingDestinationBSF.getInstance(object : OnClickBSFInterface {
                    override fun onContinue(date: String, time: String) {
                        // The date and time from the sheet are not used here; one-way rides go
                        // straight to vehicle selection, others first collect the return leg
                        // through showReturnBSF.
                        if (BookingHelper.isOneWayRide()) {
                            showVehicles()
                        } else {
                            showReturnBSF()
                        }
                    }
                })
            bsfInstance.show(supportFragmentManager, bsfInstance.tag)
        }
    }

    private fun setUpMap() {
        // The map fragment is looked up only after a 500 ms delay on the main thread. Until
        // onMapReady runs, mMap is uninitialized, so any code that touches it throws. The wait
        // ends with the screen, so a screen closed within it looks nothing up.
        lifecycleScope.launch {
            delay(500)
            mapFragment =
                supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapFragment!!.getMapAsync(this@DestinationSelectionActivity)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Attaching here means camera-idle geocoding starts only once the map exists.
        mMap.setOnCameraIdleListener(onCameraIdleListener)
        enableMyLocation()
    }


    private fun enableMyLocation() {
        try {
            // Any exception from enabling the location layer is swallowed, so setCompass still
            // runs.
            mMap.isMyLocationEnabled = true
        } catch (e: Exception) {
        }

        setCompass()
    }


    override fun observeLocationUpdates() {
        // Centers the map on the first location fix that arrives after the map is ready, at zoom
        // 16, then drops the observer so later fixes never pull the camera away from where the
        // user panned; fixes that arrive earlier are skipped and the observer stays attached.
        locationViewModel.getLocationData.observe(this) { location ->
            val latLng = LatLng(location.latitude, location.longitude)
            if (::mMap.isInitialized.not()) {
                return@observe
            }
            enableMyLocation()
            locationViewModel.getLocationData.removeObservers(this)
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16f)
            mMap.moveCamera(cameraUpdate)
        }

    }

    private fun configureCameraIdle() {
        onCameraIdleListener = GoogleMap.OnCameraIdleListener {
            val latLng: LatLng = mMap.cameraPosition.target
            // Camera stops at PAKISTAN_COORDINATES, compared at df's formatting precision, are
            // ignored and leave the previous address and button state unchanged.
            if (df.format(latLng.latitude) == df.format(PAKISTAN_COORDINATES.latitude)
                && df.format(latLng.longitude) == df.format(PAKISTAN_COORDINATES.longitude)
            ) {
                return@OnCameraIdleListener
            }

            // Disabled before the asynchronous lookup so the previous address can't be confirmed
            // while the new one is pending; only a result with a locality enables the button
            // again.
            disableSearchButton()

            LocationUtil.getAddressFromGeoCoordinates(
                this@DestinationSelectionActivity,
                latLng.latitude,
                latLng.longitude,
                object : LocationUtil.LocationInterfaces {

                    override fun onAddressFetched(address: Address?) {
                        val locality = address?.locality
                        if (locality != null) {
                            btnConfirm.setBackgroundResource(R.drawable.bgrect_colorprimary)
                            btnConfirm.isEnabled = true
                        }
                        val cityName = address?.locality
                        val title = address?.subLocality ?: ""
                        val addressDesc = try {
                            address?.getAddressLine(0) ?: ""
                        } catch (e: Exception) {
                            "N/A"
                        }
                        // Takes whatever the lookup returned, including null or an address without
                        // a locality.
                        selectedAddress = address
                        // The title prefers the sub-locality, then the city; with neither, the
                        // previous title stays on screen.
                        if (title.isNotEmpty()) {
                            tvAddressTitle.text = title
                        } else if (!cityName.isNullOrEmpty()) {
                            tvAddressTitle.text = cityName
                        }
                        // Only that exact suffix is removed; other addresses show the full line,
                        // and a failed line read shows N/A.
                        tvAddressDesc.text =
                            addressDesc.replace(", Karachi City, Sindh, Pakistan", "")
                    }
                }

            )
        }
    }

    private fun disableSearchButton() {
        btnConfirm.isEnabled = false
        btnConfirm.setBackgroundResource(R.drawable.bgrect_disable_btn)

    }

    fun showReturnBSF() {
        val bsfInstance =
            SelectReachingDestinationReturnBSF.getInstance(object : OnClickBSFInterface {
                override fun onContinue(date: String, time: String) {
                    showVehicles()
                }
            })
        bsfInstance.show(supportFragmentManager, bsfInstance.tag)
    }

    fun showVehicles() {
        viewModel.getVehicles()
    }


    fun callDistanceAPI() {
        // Builds lat,lng strings, so a pickup at 24.86, 67.01 gives 24.86,67.01; a missing address
        // becomes 0.0,0.0.
        val origins = (BookingHelper.pickUpAddress?.latitude ?: 0.0).toString() + ',' + (BookingHelper.pickUpAddress?.longitude ?: 0.0)
        val destinations = (BookingHelper.dropOffAddress?.latitude ?: 0.0).toString() + ',' + (BookingHelper.dropOffAddress?.longitude ?: 0.0)
        viewModel.getDirection(origins, destinations)
    }

    fun setUpAutoComplete(items: List<LocationModel>) {

        // Copied into a new mutable list so the adapter holds its own list rather than the
        // caller's.
        val locations = mutableListOf<LocationModel>().apply {
            this.addAll(items)
        }

        // Suggestions appear once two characters are typed.
        acTV.threshold = 2
        val adapter =
            LocationAdapter(this@DestinationSelectionActivity, R.layout.activity_main, R.id.lbl_name, locations)
        acTV.setAdapter(adapter)
        acTV.setOnItemClickListener { parent, view, position, id ->
            val item = parent.getItemAtPosition(position) as LocationModel
            // Unparseable coordinates fall back to 0.0; once the animation ends, the idle listener
            // geocodes the new center just as after a manual pan.
            val latLng = LatLng(
                item.latitude.toDoubleOrNull() ?: 0.0,
                item.longitude.toDoubleOrNull() ?: 0.0,
            )
            // mMap is set only in onMapReady; a pick before the map is ready leaves the camera
            // where it is.
            if (::mMap.isInitialized) mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f))
        }
    }


    // Moves the map's my-location button to the bottom of the map.
    private fun setCompass() {
        // Runs only when the map fragment's view exists and contains a child with id 1; the button
        // is then looked up by id 2 among that child's parent's children.
        if (mapFragment?.view != null && mapFragment?.view?.findViewById<View>(Integer.parseInt("1")) != null) {
            val locationButton =
                (mapFragment!!.requireView().findViewById<View>(Integer.parseInt("1")).parent as View).
                findViewById<View>(
                    Integer.parseInt("2")
                )
            // Converts 200 dp to pixels, so a screen with density 2.0 gives 400 px; the right
            // margin of 30 is in raw pixels.
            val marginBottom =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    200F,
                    resources.displayMetrics
                ).toInt()
            val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams
            // The top rule is cleared so only the bottom alignment positions the button.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            rlp.setMargins(0, 0, 30, marginBottom)
        }
    }

    private fun submitRequest() {}
}
