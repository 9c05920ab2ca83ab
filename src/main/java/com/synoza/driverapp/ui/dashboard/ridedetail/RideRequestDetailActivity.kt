/*
 * Shows one ride booking, passed in as a RideModel extra, and lets the user act on it. onCreate
 * reads the model, fills the screen, then attaches button listeners and LiveData observers, in
 * that order. The rideModel field is the shared state that every step reads, so it must be set
 * before setData runs. Button taps either open other apps (dialer, messaging, maps, share sheet)
 * or ask the view model to cancel the ride. The view model's acceptRide and cancelRide results
 * come back through observers that move to another screen.
 */
package com.synoza.driverapp.ui.dashboard.ridedetail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quabevex.turtlebody.imagepreview.ImagePreview
import com.quabevex.turtlebody.imagepreview.core.ImagePreviewConfig
import com.synoza.driverapp.Constants
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.parseDate
import com.synoza.driverapp.extensions.parseDayOnly
import com.synoza.driverapp.helpers.Helper
import com.synoza.driverapp.ui.dashboard.ridehistory.MyRidesActivity
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RideModel
import com.synoza.driverapp.ui.dialogs.ViewQRDialog
import com.synoza.driverapp.views.weekdays.WeekdaysPicker
import com.synoza.ui.views.widget.AnyButton
import com.synoza.ui.views.widget.AnyTextView
import com.synoza.ui.views.widget.AnyTextViewBold
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

/**
 * Hilt generates Hilt_RideRequestDetailActivity on top of DrawerActivity, and injection happens
 * inside super.onCreate, so requestManager is ready before setData loads the driver photo.
 */
@AndroidEntryPoint(DrawerActivity::class)
class RideRequestDetailActivity : Hilt_RideRequestDetailActivity() {
    /**
     * Glide request manager, used only to load the driver's profile image in setData.
     */
    @Inject
    lateinit var requestManager : RequestManager
    companion object {
        /**
         * Extra key shared by start, which writes the model, and onCreate, which reads it back
         * with getSerializable.
         */
        const val RIDE_MODEL = "rideModel"

        /**
         * Puts the model in the intent as an extra; since onCreate reads it with getSerializable,
         * RideModel must be Serializable for this round trip.
         */
        fun start(activity: Activity, rideModel: RideModel) {
            val intent = Intent(activity, RideRequestDetailActivity::class.java).apply {
                putExtra(RIDE_MODEL, rideModel)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Activity-scoped view model; setUpObserver watches its acceptRide and cancelRide streams, and
     * the cancel button calls callCancelRide on it.
     */
    val viewModel: RideRequestDetailViewModel by viewModels()
    /**
     * Assigned only from the launch extras; if the extra is missing, the first read in setData
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rideModel: RideModel

    override fun getHeaderText(): String {
        return "Booking Detail"
    }

    override fun getToolbarType(): ToolbarType {
        return ToolbarType.TITLE_WITH_BACK
    }

    override fun getBackButtonVisibility(): Int {
        return View.VISIBLE
    }

    /**
     * Part of the DrawerActivity contract, together with the header, toolbar type and back button
     * overrides above.
     */
    override fun getContainer(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ride_request_detail)
        intent.extras?.let {
            it.getSerializable(RIDE_MODEL)?.let { rideModel = it as RideModel }
        }
        setData()
        // Preselect the weekday of the pickup date; ignore unparsable dates
        try {
            // The day value is taken modulo 7 and then raised by one, so a value of 3 selects day
            // 4, and a value of 7 wraps round to 1.
            val weekDay = (rideModel.reached_time.parseDayOnly("yyyy-MM-dd hh:mm:ss").toInt() % 7) + 1
            findViewById<WeekdaysPicker>(R.id.weekdays).selectDay(weekDay)
        } catch (e: Exception) {
        }
        // Selection mode and selected state are set after the preselection, and they still run
        // when date parsing fails.
        findViewById<WeekdaysPicker>(R.id.weekdays).setSelectOnlyOne(true)
        findViewById<WeekdaysPicker>(R.id.weekdays).isSelected = true
        setUpListener()
        setUpObserver()
    }

    fun setData() {
        // Only CANCELED, COMPLETED and ACCEPTED change visibility; any other status keeps the
        // visibility set in the layout.
        when (rideModel.status) {
            "CANCELED", "COMPLETED" -> {
                findViewById<LinearLayout>(R.id.llRideState).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llContact).visibility = View.GONE
                findViewById<AnyButton>(R.id.btnQR).visibility = View.GONE
            }
            "ACCEPTED" -> {
                findViewById<LinearLayout>(R.id.llRideState).visibility = View.VISIBLE
            }
        }
        findViewById<AnyTextView>(R.id.tvPickUpLocation).text = rideModel.start_address_formatted
        findViewById<AnyTextView>(R.id.tvDropOffLocation).text = rideModel.end_address_formatted
        findViewById<AnyTextView>(R.id.tvPickUpTime).text =
            rideModel.reached_time.parseDate("yyyy-MM-dd HH:mm:ss")
        findViewById<AnyTextView>(R.id.tvDropOffTime).text =
            rideModel.return_time.parseDate("yyyy-MM-dd HH:mm:ss")
        findViewById<AnyTextView>(R.id.tvTotalCost).text = rideModel.estimated_price
        findViewById<AnyTextView>(R.id.tvRideStatus).text = rideModel.status
        // A null trip_type is shown as the TWO_WAY constant's name.
        findViewById<AnyTextView>(R.id.tvRideType).text =
            rideModel.trip_type ?: Constants.TRIP_TYPE.TWO_WAY.name
        // The driver card is filled only when both a driver and a vehicle type exist; otherwise
        // the whole card is hidden.
        if (rideModel.driver != null && rideModel.vehicle_type != null) {
            findViewById<AnyTextViewBold>(R.id.tvDriverName).text = rideModel.driver?.name
            // Uses a circle crop, shows the loader while fetching, shows the user placeholder on
            // error, and allows up to 60000 ms before timing out.
            requestManager
                .load(rideModel.driver?.profile_image)
                .apply(
                    RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.loader)
                        .error(R.drawable.user_placeholder)
                        .timeout(60000)
                )
                .into(findViewById<ImageView>(R.id.ivDriver))
            findViewById<AnyTextView>(R.id.tvDriverNumber).text = rideModel.driver?.mobile
            findViewById<AnyTextView>(R.id.tvVehicleName).text = rideModel.vehicle_type?.title
        } else {
            findViewById<CardView>(R.id.cvDriver).visibility = View.GONE
        }
        // One-way rides have no return leg, so the return time row and its separator are removed.
        if (rideModel.isOneWayRide) {
            findViewById<TextView>(R.id.ivSep3).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llReturnTime).visibility = View.GONE
        }
        // ACTION_DIAL only fills the dialer with the number and places no call, so no call
        // permission is needed.
        findViewById<AnyButton>(R.id.btnCall).setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:${rideModel.driver?.mobile}")
            startActivity(intent)
        }

        findViewById<AnyButton>(R.id.btnWhatsApp).setOnClickListener {
            Helper.openWhatsappContact(this, rideModel.driver?.mobile)
        }
    }

    private fun setUpListener() {
        findViewById<AnyButton>(R.id.btnVehicleImage).setOnClickListener {
            // The preview gets a fixed list of remote image addresses, not data from rideModel.
            val uris = arrayListOf<String>("https://www.technocrazed.com/wp-content/uploads/2015/01/Using-Arabic-Urdu-Persian-And-Other-Languages-Fonts-In-Android-App-Development-1.jpg",
                "https://www.technocrazed.com/wp-content/uploads/2015/01/Using-Arabic-Urdu-Persian-And-Other-Languages-Fonts-In-Android-App-Development-1.jpg",
            "https://www.technocrazed.com/wp-content/uploads/2015/01/Using-Arabic-Urdu-Persian-And-Other-Languages-Fonts-In-Android-App-Development-1.jpg")
            // With the add button disabled, onAddBtnClicked is not expected to fire; both
            // callbacks only print.
            val config =
                ImagePreviewConfig().setAllowAddButton(false).setUrisList(uris)
            ImagePreview.with(this@RideRequestDetailActivity).setConfig(config)
                .setListener(object : ImagePreview.ImagePreviewImpl.OnImagePreviewListener {
                    override fun onDone(uris: ArrayList<Uri?>) {
                        println("uris: $uris")
                    }

                    override fun onAddBtnClicked() {
                        println("addBtn clicked")
                    }
                }).start()
        }
        // The dialog gives back a QR bitmap; sharing writes it to a file and passes a content URI
        // to the chooser.
        findViewById<AnyButton>(R.id.btnQR).setOnClickListener {
            ViewQRDialog(this, rideModel,object : ViewQRDialog.DialogProtocol {
                override fun onShareClick(bitmap: Bitmap) {
                    // Uses one fixed file name in the external cache, so each share overwrites the
                    // previous image.
                    val file = File(externalCacheDir, "Image.png")
                    try {
                        val fOut = FileOutputStream(file.toString())
                        // PNG is lossless, so the quality value of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                        fOut.close()
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // The authority, package name plus ".provider", must match a FileProvider
                    // declared in the manifest, or getUriForFile throws. It runs even when the
                    // write above failed.
                    val uri = FileProvider.getUriForFile(this@RideRequestDetailActivity, applicationContext.packageName + ".provider", file)
                    uri?.let { _uri ->
                        val shareIntent: Intent = Intent().apply {
                            // ACTION_SEND with EXTRA_STREAM hands the image over as a content URI
                            // instead of a file path.
                            action = Intent.ACTION_SEND
                            type = "image/*"
                            putExtra(Intent.EXTRA_STREAM, _uri)
                        }
                        startActivity(Intent.createChooser(shareIntent, "Share with"))
                    }

                }
            }).show()
        }
        findViewById<AnyButton>(R.id.btnPickUp).setOnClickListener {
            // Opens a maps view URL with the start coordinates as saddr and the end coordinates as
            // daddr, so the route goes from pickup to drop-off.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "http://maps.google.com/maps?saddr=${rideModel.start_latitude},${rideModel.start_longitude}&daddr=${rideModel.end_latitude},${rideModel.end_longitude}"
                    )
                )
            )
        }

        findViewById<AnyButton>(R.id.btnCancel).setOnClickListener {
            // Only the positive button sends the cancel request; the negative button has a null
            // listener and just closes the dialog.
            MaterialAlertDialogBuilder(this)
                .setTitle("Alert")
                .setMessage("A cancellation fee may apply if you cancel after you're matched with a driver.")
                .setPositiveButton("ok") { _, _ ->
                    viewModel.callCancelRide(rideModel.id)
                }
                .setNegativeButton("Cancel", null)
                .show()
        }
    }

    /**
     * Observers are tied to this activity's lifecycle, so results arrive only while it is started;
     * each result goes through handleState with a follow-up block.
     */
    fun setUpObserver() {
        viewModel.acceptRide.observe(this) { resource ->
            handleState(resource) {
                // Follow-up for the accept result: opens RideDetailActivity with the same model.
                RideDetailActivity.start(this, rideModel)
            }
        }
        viewModel.cancelRide.observe(this) { resource ->
            handleState(resource) {
                // Follow-up for the cancel result: clears the back stack down to MyRidesActivity.
                clearStackTo(MyRidesActivity::class.java)
            }
        }
    }
}
