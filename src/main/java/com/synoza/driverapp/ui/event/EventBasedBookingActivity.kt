/*
 * Takes the BannerModel passed in the Intent and runs an event booking through two bottom sheets,
 * writing each choice into the shared BookingHelper state. A banner with coordinates becomes the
 * drop-off address of a two-way trip, and EventBookingBSF is shown. That sheet's onNext asks
 * BookingsViewModel for vehicles, and its onDismiss closes the activity. Each vehicles emission
 * shows VehicleTypeBSF. The chosen vehicle, fixed prices and a fixed distance go into
 * BookingHelper before ConfirmBookingActivity opens.
 */
package com.synoza.driverapp.ui.event

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.Constants
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.models.VehicleModel
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.VehicleTypeBSF
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnContinueBSFInterface
import com.synoza.driverapp.ui.dashboard.booking.views.v1.ConfirmBookingActivity
import com.synoza.driverapp.ui.dashboard.booking.viewModel.BookingsViewModel
import com.synoza.driverapp.ui.dashboard.home.models.BannerModel
import com.synoza.driverapp.ui.dashboard.home.models.convertBannerModelToAddress
import com.synoza.driverapp.ui.event.bottomsheet.EventBookingBSF
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(DrawerActivity::class)
class EventBasedBookingActivity : Hilt_EventBasedBookingActivity() {

    companion object {

        const val BANNER_MODEL = "BannerModel"

        /**
         * onCreate reads the extra back with getSerializable and casts it, so the model has to
         * travel as a Serializable under BANNER_MODEL.
         */
        fun start(activity: Activity, bannerModel: BannerModel) {
            val intent = Intent(activity, EventBasedBookingActivity::class.java)
            intent.putExtra(BANNER_MODEL, bannerModel)
            activity.startActivity(intent)
        }
    }

    override fun getToolbarType(): ToolbarType = ToolbarType.TITLE_WITH_BACK

    override fun getBackButtonVisibility(): Int = View.VISIBLE

    override fun getHeaderText() = "Event Booking"

    /**
     * Assigned only from the Intent extra in onCreate; if the extra is absent, the read in
     * navigateToNext throws UninitializedPropertyAccessException.
     */
    lateinit var bannerModel: BannerModel

    /**
     * Scoped to this activity, so the same view model and its vehicles LiveData survive a
     * configuration change.
     */
    val viewModelBooking by viewModels<BookingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_based_booking)

        intent.extras?.let {
            it.getSerializable(BANNER_MODEL)?.let {
                bannerModel = it as BannerModel
            }
        }

        navigateToNext(bannerModel)

        setUpRecycler()
        setUpObservers()
        setUpListener()
    }

    private fun navigateToNext(data: BannerModel) {
        // Both coordinates must be non-zero; a banner with latitude 24.8 and longitude 0.0 shows
        // no sheet at all.
        if (data.latitude != 0.0 && data.longitude != 0.0) {
            // The event location is the drop-off; the pick-up is chosen later inside
            // EventBookingBSF.
            BookingHelper.dropOffAddress = data.convertBannerModelToAddress()
            BookingHelper.tripType = Constants.TRIP_TYPE.TWO_WAY

            val instance = EventBookingBSF.getInstance(object : EventBookingBSF.EventInterface {
                override fun onNext() {
                    showVehicles()
                }

                override fun onDismiss() {
                    finish()
                }

            })
            // A sheet the system restored after a recreation has no interface; this one replaces it.
            supportFragmentManager.fragments.filterIsInstance<EventBookingBSF>().forEach { it.dismiss() }
            instance.show(supportFragmentManager, instance.tag)

        }
    }

    fun setUpObservers() {
        viewModelBooking.vehicles.observe(this) {
            handleCustomLoaderState(it) { response ->
                // Vehicles with a capacity containing "7" are not offered for events
                val list = (response.result ?: arrayListOf()).filter {
                    !it.passenger_capacity.lowercase(Locale.ROOT).contains("7")
                }
                val instance = VehicleTypeBSF.getInstance(list,
                    object : OnContinueBSFInterface {
                        override fun onContinue(vehicleModel: VehicleModel) {
                            BookingHelper.vehicleModel = vehicleModel

                            // An exact string match: only "15" gets the first price pair, and
                            // every other capacity, including "15 " with a space, gets the second.
                            if (vehicleModel.passenger_capacity == "15") {
                                BookingHelper.with_ac_price = "170000"
                                BookingHelper.without_ac_price = "150000"
                            } else {
                                BookingHelper.with_ac_price = "240000"
                                BookingHelper.without_ac_price = "200000"
                            }

                            // The distance is fixed and does not depend on the pick-up or drop-off
                            // address.
                            BookingHelper.distanceTotal = 1025.0
                            ConfirmBookingActivity.start(this@EventBasedBookingActivity)
                        }
                    })
                instance.show(supportFragmentManager, instance.tag)
            }
        }
    }

    private fun showVehicles() {
        // No result is returned here; it arrives through the vehicles LiveData observed in
        // setUpObservers, and each emission shows a new vehicle sheet.
        viewModelBooking.getVehicles()
    }

    private fun setUpListener() {
    }

    private fun setUpRecycler() {
    }
}
