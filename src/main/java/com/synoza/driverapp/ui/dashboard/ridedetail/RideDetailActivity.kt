/*
 * Shows one ride's details: onCreate reads the RideModel sent with the launch intent, then sets up
 * the map, the two buttons and the ride-completion observer. The GoogleMap arrives later through
 * onMapReady. Location fixes from observeLocationUpdates are drawn only once that map exists.
 * Ending a ride goes through the view model, and its completeRide result, passed through
 * handleState, opens a completion dialog whose Done action clears the back stack to HomeActivity.
 * start launches the screen with the ride stored under RIDE_MODEL.
 */
package com.synoza.driverapp.ui.dashboard.ridedetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.common.views.toolbars.ToolbarType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.abstracts.LocationBaseActivity
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RideModel
import com.synoza.driverapp.ui.dialogs.RideCompletedDialog
import com.synoza.ui.views.widget.AnyButton
import com.waheed.location.updates.livedata.LocationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(LocationBaseActivity::class)
class RideDetailActivity : Hilt_RideDetailActivity(), OnMapReadyCallback {

    val viewModel: RideRequestDetailViewModel by viewModels()

    /**
     * Set only when the intent carries RIDE_MODEL. Both button handlers and the completion dialog
     * read it, so it must be present before either button is pressed.
     */
    lateinit var rideModel: RideModel
    private lateinit var locationViewModel: LocationViewModel
    /**
     * Assigned in onMapReady. The location observer checks isInitialized before touching it.
     */
    lateinit var mMap: GoogleMap
    /**
     * Keeps the last drawn marker so the next fix can remove it.
     */
    private var myLocationMarker: Marker? = null

    override fun getHeaderText(): String = "Booking Detail"

    override fun getToolbarType(): ToolbarType = ToolbarType.TITLE_WITH_BACK

    override fun getContainer(): Int = 0

    override fun getBackButtonVisibility(): Int = View.VISIBLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ride_detail)
        intent.extras?.let {
            // getSerializable returns a Serializable, so the cast below requires the stored extra
            // to be a RideModel.
            val model = it.getSerializable(RIDE_MODEL)
            model?.let {
                rideModel = model as RideModel
            }
        }
        locationViewModel = ViewModelProvider(this).get(LocationViewModel::class.java)
        setUpMap()
        setUpListener()
        setUpObserver()

    }

    private fun setUpObserver() {
        viewModel.completeRide.observe(this) {
            handleState(it) {
                RideCompletedDialog(
                    this,
                    rideModel,
                    object : RideCompletedDialog.DialogProtocol {
                        override fun onDoneClick() {
                            clearStackTo(HomeActivity::class.java)
                        }

                    },
                ).show()
            }

        }
    }

    private fun setUpListener() {
        findViewById<AnyButton>(R.id.btnMap).setOnClickListener {
            // saddr takes the start coordinates and daddr the end coordinates. For example, start
            // 24.8,67.0 and end 24.9,67.1 give saddr=24.8,67.0&daddr=24.9,67.1, so the app that
            // handles the link routes from pickup to drop-off.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "http://maps.google.com/maps?saddr=${rideModel.start_latitude},${rideModel.start_longitude}&daddr=${rideModel.end_latitude},${rideModel.end_longitude}"
                    )
                )
            )

        }
        findViewById<AnyButton>(R.id.btnEndRide).setOnClickListener {
            // The result comes back through completeRide, which setUpObserver watches, not through
            // a return value.
            viewModel.callCompleteRide(rideModel)
        }


    }


    private fun setUpMap() {

        // The map fragment is looked up 500 ms after onCreate. The cast requires R.id.map to hold
        // a SupportMapFragment, and onMapReady receives the result. The wait ends with the screen,
        // so a screen closed within it looks nothing up.
        lifecycleScope.launch {
            delay(500)
            val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.getMapAsync(this@RideDetailActivity)
        }

    }


    fun setData() {

    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.mMap = googleMap
    }

    /**
     * Each fix moves the marker to the new position and recenters the camera on it.
     */
    override fun observeLocationUpdates() {
        locationViewModel.getLocationData.observe(this, {
            val markerLatLng = LatLng(it.latitude, it.longitude)
            // Fixes that arrive before onMapReady are skipped, not queued. The first fix after the
            // map is ready draws the marker.
            if (this::mMap.isInitialized) {
                // Only the newest fix keeps a marker.
                myLocationMarker?.remove()
                myLocationMarker = mMap.addMarker(
                    MarkerOptions().position(markerLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_my_location))
                        .title("You are currently here!")
                )
                // Zoom 16.0 frames a few streets around the driver.
                val cameraUpdate =
                    CameraUpdateFactory.newLatLngZoom(markerLatLng, 16.0F)
                // moveCamera jumps without animation, so the view snaps to every fix.
                mMap.moveCamera(cameraUpdate)
            }
        })
    }

    companion object {
        /**
         * Puts the ride in the intent as a Serializable under RIDE_MODEL, the form onCreate reads
         * back.
         */
        fun start(activity: Activity, rideModel: RideModel) {
            val intent = Intent(activity, RideDetailActivity::class.java)
            intent.putExtra(RIDE_MODEL, rideModel)
            activity.startActivity(intent)
        }

        /**
         * The same key is used in start and onCreate, so a change must keep both in step.
         */
        const val RIDE_MODEL = "rideModel"
    }

}
