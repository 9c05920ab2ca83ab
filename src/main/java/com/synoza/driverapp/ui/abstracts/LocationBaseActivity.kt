/*
 * Drawer activity base that starts location updates only once GPS is on and both location
 * permissions are held, then hands control to the subclass through observeLocationUpdates.
 * onCreate asks LocationUtil to turn GPS on and records the answer; onStart and a successful GPS
 * activity result each retry startLocationUpdates. That method either calls the subclass or
 * requests permissions, and the request result leads back to it, to a retry dialog, or to a dialog
 * that opens app settings.
 */
package com.synoza.driverapp.ui.abstracts

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.androidisland.ezpermission.EzPermission
import com.example.structure.ui.abstracts.DrawerActivity
import com.google.android.gms.maps.model.LatLng
import com.synoza.driverapp.R
import com.synoza.driverapp.utils.location.LocationUtil
import java.text.DecimalFormat

abstract class LocationBaseActivity : DrawerActivity() {

    /**
     * Gates startLocationUpdates; stays false until LocationUtil or the GPS activity result
     * reports GPS on.
     */
    private var isGPSEnabled = false
    var PAKISTAN_COORDINATES = LatLng(30.3753, 69.345)
    var df = DecimalFormat("#.#####")

    abstract fun observeLocationUpdates()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpLocationUpdates()
    }


    private fun setUpLocationUpdates() {

        LocationUtil(this).turnGPSOn(object : LocationUtil.OnLocationOnListener {
            override fun locationStatus(isLocationOn: Boolean) {
                isGPSEnabled = isLocationOn

            }
        })
    }

    /**
     * Both permissions must be granted to continue; a plain denial of either is checked before a
     * permanent one, so the settings dialog shows only when neither was plainly denied.
     */
    private fun askLocationPermission() {
        EzPermission.with(this)
            .permissions(locationPermissions[0], locationPermissions[1])
            .request { granted, denied, permanentlyDenied ->
                if (granted.contains(locationPermissions[0]) && granted.contains(locationPermissions[1])) {
                    startLocationUpdates()
                } else if (denied.contains(locationPermissions[0]) || denied.contains(locationPermissions[1])) {
                    showDeniedDialog()
                } else if (permanentlyDenied.contains(locationPermissions[0]) || permanentlyDenied.contains(
                        locationPermissions[1]
                    )
                ) {
                    showPermanentlyDeniedDialog()
                }
            }
    }

    /**
     * Index 0 is fine and index 1 is coarse location; the request and the granted check both read
     * the pair by index.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Offers the app's detail settings page, since a permanently denied permission no longer
     * brings up the system prompt.
     */
    private fun showPermanentlyDeniedDialog() {
        AlertDialog.Builder(this)
            .apply {
                setTitle(getString(R.string.title_permission_permanently_denied))
                setMessage(getString(R.string.message_permission_permanently_denied))
                setNegativeButton(getString(R.string.not_now)) { dialogInterface, i -> }
                setPositiveButton(getString(R.string.settings)) { _, _ ->
                    startActivity(EzPermission.appDetailSettingsIntent(this@LocationBaseActivity))
                }
                setOnCancelListener { dialogInterface -> }
                show()
            }
    }

    /**
     * Allow loops back into askLocationPermission; Cancel and cancelling with back do nothing.
     */
    private fun showDeniedDialog() {
        AlertDialog.Builder(this)
            .apply {
                setTitle(getString(R.string.title_permission_denied))
                setMessage(getString(R.string.message_permission_denied))
                setNegativeButton(getString(R.string.cancel)) { dialogInterface, i -> }
                setPositiveButton(getString(R.string.allow)) { _, _ -> askLocationPermission() }
                setOnCancelListener { dialogInterface -> }
                show()
            }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK for GPS_REQUEST_CODE is taken to mean GPS is now on.
        if (resultCode == Activity.RESULT_OK && requestCode == LocationUtil.GPS_REQUEST_CODE) {
            isGPSEnabled = true
            startLocationUpdates()
        }
    }

    /**
     * With GPS off nothing happens and no permission is requested; with GPS on but permissions
     * missing it asks, and a full grant comes back here.
     */
    private fun startLocationUpdates() {
        if (isGPSEnabled) {
            if (isLocationPermissionsGranted()) {
                observeLocationUpdates()
            } else {
                askLocationPermission()
            }
        }
    }

    private fun isLocationPermissionsGranted(): Boolean {
        return EzPermission.isGranted(
            this,
            locationPermissions[0]
        ) && EzPermission.isGranted(this, locationPermissions[1])
    }

    /**
     * Runs on every start, so coming back from settings with permissions now granted begins
     * updates without another request.
     */
    override fun onStart() {
        super.onStart()
        startLocationUpdates()
    }

}
