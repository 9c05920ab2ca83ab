/*
 * Lets the user choose a drop-off point, either by panning a map, whose idle camera target is
 * reverse-geocoded into selectedAddress, or by picking a suggestion that moves the camera.
 * Confirming starts a chain of bottom sheets and view-model requests: the intercity sheet, then
 * the vehicle list, then vehicle choice, then a directions request, then fare calculation, and
 * finally ConfirmBookingActivity. Each step runs in an observer that feeds the next request, and
 * the results are stored in the shared BookingHelper object for later screens. The map is set up
 * asynchronously, so code that touches mMap first checks whether it has been initialised.
 */
package com.synoza.driverapp.ui.dashboard.booking.views.v2

import android.annotation.SuppressLint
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
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.IntercityBookingBSF
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.SelectReachingDestinationReturnBSF
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.VehicleTypeBSF
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnClickBSFInterface
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnContinueBSFInterface
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnNextBSFInterface
import com.synoza.driverapp.ui.dashboard.booking.models.LocationModel
import com.synoza.driverapp.ui.dashboard.booking.models.VehicleModel
import com.synoza.driverapp.ui.dashboard.booking.viewModel.BookingsViewModel
import com.synoza.driverapp.ui.dashboard.booking.views.v1.ConfirmBookingActivity
import com.synoza.driverapp.utils.location.LocationUtil
import com.waheed.location.updates.livedata.LocationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_destination_selection.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(LocationBaseActivity::class)
class DestinationSelectionActivity : Hilt_DestinationSelectionActivity(), OnMapReadyCallback {

    /**
     * Shared by every observer below, so each request's response arrives in setUpObserver and
     * triggers the next step.
     */
    val viewModel: BookingsViewModel by viewModels()

    lateinit var mMap: GoogleMap
    var mapFragment: SupportMapFragment? = null
    lateinit var location: LatLng
    /**
     * Built in configureCameraIdle before setUpMap, so it is already non-null when onMapReady
     * registers it.
     */
    private var onCameraIdleListener: GoogleMap.OnCameraIdleListener? = null

    override fun getHeaderText(): String = "Select Destination"
    override fun getToolbarType(): ToolbarType = ToolbarType.TITLE_WITH_BACK
    override fun getBackButtonVisibility(): Int = View.VISIBLE
    override fun getContainer(): Int = 0

    private lateinit var locationViewModel: LocationViewModel

    /**
     * Holds the latest reverse-geocoded address and is only copied into
     * BookingHelper.dropOffAddress when the confirm button is pressed.
     */
    var selectedAddress : Address? = null
    var isDestinationPreselected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_destination_selection)

        locationViewModel = ViewModelProvider(this).get(LocationViewModel::class.java)
        // Defaults to false when the extra is absent, as it is for intents built by start.
        isDestinationPreselected = intent?.extras?.getBoolean("isDestinationPreselected") ?: false
        configureCameraIdle()
        setUpMap()
        setUpListener()
        setUpObserver()

        (BookingHelper.locations)?.let {
            if (it.isNotEmpty()) setUpAutoComplete(it) else viewModel.getLocations()
        } ?: viewModel.getLocations()


        // With a preselected destination the flow skips the map and opens the intercity sheet
        // straight away. This relies on BookingHelper.dropOffAddress having already been set,
        // because the click handler does not overwrite it in this case.
        if(isDestinationPreselected){
            btnConfirm.performClick()
        }
    }

    private fun setUpObserver() {
        viewModel.direction.observe(this) {
            handleCustomLoaderState(it) {
                // Example: if findShortest returns 12500, the distance is 12.5 km; if it returns
                // 0, BookingHelper.calculateDistance supplies the value instead.
                val absoluteDistance = it.findShortest()

                val distanceInKM =  if (absoluteDistance == 0) {
                    BookingHelper.calculateDistance()
                } else {
                    absoluteDistance / 1_000.0 // Convert meters to kilometers
                }

                BookingHelper.distanceTotal = distanceInKM
                Log.d("direction", "distanceInKM: $distanceInKM")
                viewModel.getFareCalculation(distanceInKM)
            }
        }
        // Shows the vehicle sheet with an empty list when the result is null. Choosing a vehicle
        // stores it and moves on to the directions request.
        viewModel.vehicles.observe(this) {
            handleCustomLoaderState(it) {
                VehicleTypeBSF.getInstance(it.result
                    ?: listOf(), object : OnContinueBSFInterface {
                    override fun onContinue(vehicleModel: VehicleModel) {
                        BookingHelper.vehicleModel = vehicleModel
                        callDistanceAPI()
                    }
                }).run {
                    show(supportFragmentManager, this.tag)
                }
            }
        }
        viewModel.fareCalculation.observe(this) {
            handleCustomLoaderState(it) {
                // Both prices stay null if the result or its keys are missing, and
                // ConfirmBookingActivity opens regardless.
                val result = it.result?.asJsonObject

                val with_ac_price = result?.get("with_ac_price")?.asString
                val without_ac_price = result?.get("without_ac_price")?.asString

                BookingHelper.with_ac_price = with_ac_price
                BookingHelper.without_ac_price = without_ac_price

                ConfirmBookingActivity.start(this)
            }
        }
        viewModel.locations.observe(this) { resource ->
            handleState(resource) {

                // Caches the fetched list so later creations of this screen skip the network call.
                var items = it.result ?: listOf()
                BookingHelper.locations = items

                setUpAutoComplete(items)
            }
        }

    }

    private fun setUpListener() {
        btnConfirm.setOnClickListener {

            // Only a map-chosen destination is validated and stored; the preselected path keeps
            // whatever drop-off BookingHelper already holds.
            if (!isDestinationPreselected) {

                if(selectedAddress == null) {

                    infoMessage.show(
                        btnConfirm, getString(
                            R.string.select_location
                        )
                    )

                    return@setOnClickListener
                }

                BookingHelper.dropOffAddress = selectedAddress
            }

            // The intercity sheet's onNext is the only shown path to showVehicles from this
            // button.
            IntercityBookingBSF.getInstance(object : OnNextBSFInterface {
                override fun onNext() {
                    showVehicles()
                }
            }).run {
                show(supportFragmentManager, this.tag)
            }
        }
    }

    private fun setUpMap() {
        // The map fragment is looked up only after a 500 ms delay on the main thread, so
        // onMapReady and the lateinit mMap are set later than onCreate. Any use of mMap before
        // then throws UninitializedPropertyAccessException. The wait ends with the screen, so a
        // screen closed within it looks nothing up.
        lifecycleScope.launch {
            delay(500)
            // Throws if the fragment with id map is missing or is not a SupportMapFragment.
            mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapFragment!!.getMapAsync(this@DestinationSelectionActivity)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Camera-idle reverse geocoding starts only once the map is ready.
        mMap.setOnCameraIdleListener(onCameraIdleListener)
        enableMyLocation()
    }

    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        // Failures are ignored, for example a SecurityException when location permission is
        // missing, so compass placement still runs.
        try {
            mMap.isMyLocationEnabled = true
        } catch (_: Exception) {
        }

        setCompass()
    }

    /**
     * The first location fix centres the camera at zoom 16, and the observer is then removed.
     * Fixes that arrive before the map is ready return early without removing it, so a later fix
     * still centres the map.
     */
    override fun observeLocationUpdates() {
        locationViewModel.getLocationData.observe(this) {
            val location = LatLng(it.latitude, it.longitude)

            //Check If MMap Is Initialized
            if (!::mMap.isInitialized) return@observe

            enableMyLocation()

            locationViewModel.getLocationData.removeObservers(this)
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 16.0f)
            mMap.moveCamera(cameraUpdate)
        }
    }

    private fun configureCameraIdle() {
        onCameraIdleListener = GoogleMap.OnCameraIdleListener {

            val latLng = mMap.cameraPosition.target

            // When the target, formatted through df, matches PAKISTAN_COORDINATES in both latitude
            // and longitude, no lookup is made, and the button and address are left unchanged.
            if (df.format(latLng.latitude) == df.format(PAKISTAN_COORDINATES.latitude) && df.format(latLng.longitude) == df.format(
                    PAKISTAN_COORDINATES.longitude
                )
            ) {
                return@OnCameraIdleListener
            }

            // The button stays disabled until the geocoder returns an address with a locality. An
            // address without one still updates selectedAddress and the text, but confirmation
            // stays blocked.
            disableSearchButton()

            LocationUtil.getAddressFromGeoCoordinates(
                this@DestinationSelectionActivity,
                latLng.latitude,
                latLng.longitude,
                object : LocationUtil.LocationInterfaces {
                    override fun onAddressFetched(address: Address?) {

                        val city = address?.locality

                        if(city != null){
                            //Enable Search Button
                            btnConfirm.setBackgroundResource(R.drawable.bgrect_colorprimary)
                            btnConfirm.isEnabled = true
                        }

                        val subLocality = address?.subLocality ?: ""
                        val addressLine =
                            try {
                                // Shows N/A when reading the first address line throws, and an
                                // empty string when the address is null.
                                address?.getAddressLine(0) ?: ""
                            } catch (ex: Exception) {
                                "N/A"
                            }

                        // May be set to null; the confirm handler then shows the select-location
                        // message.
                        selectedAddress = address

                        // The title prefers the sub-locality, then the city. If neither is
                        // available, the previous title remains.
                        if (subLocality.isNotEmpty()) {
                            tvAddressTitle.text = subLocality
                        } else if (city != null && city.isNotEmpty()) {
                            tvAddressTitle.text = city
                        }

                        // Removes that exact suffix only when it appears with this spelling and
                        // these separators.
                        tvAddressDesc.text =
                            addressLine.replace(", Karachi City, Sindh, Pakistan", "")
                    }
                })
        }
    }

    private fun disableSearchButton() {
        btnConfirm.isEnabled = false
        btnConfirm.setBackgroundResource(R.drawable.bgrect_disable_btn)
    }

    fun showReturnBSF() {
        // Choosing a date and time leads into the same vehicle step, but the date and time
        // themselves are not used.
        SelectReachingDestinationReturnBSF.getInstance(object : OnClickBSFInterface {
            override fun onContinue(date: String, time: String) {
                showVehicles()
            }
        }).run {
            show(supportFragmentManager, this.tag)
        }
    }

    internal fun showVehicles() {
        viewModel.getVehicles()
    }

    private fun submitRequest() {

    }

    fun callDistanceAPI() {
        // Example: a pickup at 24.86, 67.01 gives "24.86,67.01"; a null address gives "0.0,0.0".
        val pickUpLatAndLong = (BookingHelper.pickUpAddress?.latitude
            ?: 0.0).toString() + "," + (BookingHelper.pickUpAddress?.longitude
            ?: 0.0).toString()
        val dropOffLatAndLong = (BookingHelper.dropOffAddress?.latitude
            ?: 0.0).toString() + "," + (BookingHelper.dropOffAddress?.longitude
            ?: 0.0).toString()

        viewModel.getDirection(pickUpLatAndLong, dropOffLatAndLong)
    }

    companion object {

        /**
         * Starts the screen without the preselection extra, so the map-selection path is used.
         */
        fun start(activity: Activity) {
            Intent(activity, DestinationSelectionActivity::class.java).run {
                activity.startActivity(this)
            }
        }

    }
    /**
     * Runs on each enableMyLocation call, so it first checks that the fragment view and the
     * looked-up child exist.
     */
    private fun setCompass() {

        // Move the map's location button to the bottom, only once the map view is laid out
        if (mapFragment?.view != null && mapFragment?.view?.findViewById<View>(Integer.parseInt("1")) != null) {

            val locationButton = (mapFragment!!.requireView().findViewById<View>(
                Integer.parseInt("1")
            ).parent as View).findViewById<View>(
                Integer.parseInt("2")
            )
            val layoutParams = locationButton.layoutParams as RelativeLayout.LayoutParams

            // 200 dp converted to pixels; at a density factor of 3 this is 600 px.
            val marginBottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 200f, this.resources
                    .displayMetrics
            ).toInt()

            // Clearing the top rule is needed before adding the bottom rule, otherwise both
            // alignments would apply. The right margin of 30 is in raw pixels, not dp.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            layoutParams.setMargins(0, 0, 30, marginBottom)
        }

    }

    /**
     * Copies the items so the adapter works on its own mutable list rather than on the cached
     * BookingHelper list.
     */
    internal fun setUpAutoComplete(items: List<LocationModel>) {

        val list = mutableListOf<LocationModel>()
        list.addAll(items)

        //we can set the minimum character that displays the suggestions
        acTV.setThreshold(2)

        // we can set our own layout instead of default layout for displaying items in autocompleteTextView
        val adapter = LocationAdapter(this, R.layout.activity_main, R.id.lbl_name, list)

        // Each call replaces the previous adapter and click listener, so a cached list followed by
        // a fetched one leaves only the fetched one.
        acTV.setAdapter(adapter)

        acTV.setOnItemClickListener { adapterView, view, pos, id ->
            val selectedLocation = adapterView.getItemAtPosition(pos) as LocationModel

            // Coordinates that do not parse become 0.0, so the camera moves to 0,0 rather than
            // failing.
            val latLng = LatLng(
                selectedLocation.latitude.toDoubleOrNull() ?: 0.0,
                selectedLocation.longitude.toDoubleOrNull() ?: 0.0
            )
            // mMap is set only in onMapReady; a pick before the map is ready leaves the camera
            // where it is.
            if (::mMap.isInitialized) mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f))
        }
    }
}
