/*
 * Lists pick-and-drop routes from the view model and lets the user either book one through a chain
 * of bottom sheets or suggest a new route. onCreate wires the list, the observers and the suggest
 * button, then asks for the routes, whose result reaches the adapter through the routes observer.
 * Tapping a row opens the booking sheet, whose next step opens the confirm sheet, whose next step
 * sends that row's pick and drop times. Each submission result is handled by its own observer, and
 * a success ends in the same dialog, whose Done button leads back to HomeActivity.
 */
package com.synoza.driverapp.ui.pickndrop

import android.location.Address
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.attach
import com.synoza.driverapp.helpers.UIHelper
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnNextBSFInterface
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.ui.dialogs.PnDBookingConfirmDialog
import com.synoza.driverapp.ui.pickndrop.adapters.PickNDropAdapter
import com.synoza.driverapp.ui.pickndrop.bottomsheet.PickNDropBookingBSF
import com.synoza.driverapp.ui.pickndrop.bottomsheet.PickNDropConfirmBookingBSF
import com.synoza.driverapp.ui.pickndrop.bottomsheet.PickNDropSuggestRouteBSF
import com.synoza.driverapp.ui.pickndrop.model.PnDModel
import com.synoza.driverapp.ui.pickndrop.viewModels.PicnicNDropViewModel
import com.synoza.ui.views.widget.AnyButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DrawerActivity::class)
class PickNDropActivity : Hilt_PickNDropActivity() {

    /**
     * The viewModels delegate creates the view model lazily on first access and keeps it scoped to
     * this activity, so it survives configuration changes.
     */
    val viewModel by viewModels<PicnicNDropViewModel>()

    /**
     * Field-injected, so the adapter is usable only after super.onCreate has run, which is why
     * setUpRecycler runs after that call.
     */
    @Inject
    lateinit var adapter: PickNDropAdapter
    override fun getHeaderText(): String = "Pick N Drop"

    override fun getToolbarType(): ToolbarType = ToolbarType.TITLE_WITH_BACK

    override fun getBackButtonVisibility(): Int = View.VISIBLE


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_n_drop)

        setUpRecycler()
        setUpObservers()
        setUpListener()

        // Runs after setUpObservers, so the routes result has an observer waiting to fill the
        // adapter.
        viewModel.getPickNDrops()
    }

    fun setUpListener() {
        findViewById<AnyButton>(R.id.btnSuggest).setOnClickListener {
            // The sheet collects the seven values, and onNext passes them unchanged to the view
            // model; the outcome arrives on the submitSuggestRouteRequest observer.
            val bottomSheetFragment = PickNDropSuggestRouteBSF.getInstance(object : PickNDropSuggestRouteBSF.OnNextBSFInterface {
                override fun onNext(
                    pickUpAddress: Address,
                    dropAddress: Address,
                    selectedGender: String,
                    fromTime: String,
                    toTime: String,
                    days: String,
                    seats: String,
                ) {
                    viewModel.submitSuggestRouteRequest(pickUpAddress, dropAddress, selectedGender, fromTime, toTime, days, seats)
                }
            }

            )
            bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
        }
    }

    fun setUpRecycler() {
        findViewById<RecyclerView>(R.id.rvPickNDrop).attach(adapter)
        // A row tap hands that row's PnDModel to navigateToNext, which starts the booking flow.
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<PnDModel> {
            override fun onItemClick(position: Int, data: PnDModel) {
                navigateToNext(data)
            }

        })
    }

    fun setUpObservers() {
        with(viewModel) {
            routes.observe(this@PickNDropActivity, Observer {
                handleState(it) {
                    // A null result is shown as an empty list, which clears earlier rows rather
                    // than keeping them.
                    adapter.setItems(it.result ?: listOf())
                }
            })
            submitRequest.observe(this@PickNDropActivity, Observer {
                // Booking success shows a toast and then the dialog, while suggest-route success
                // below shows only the dialog.
                handleCustomLoaderState(it) {
                    UIHelper.showLongToastInCenter(this@PickNDropActivity, "Request Submitted Successfully.")
                    showSuccessDialog()
                }
            })
            submitSuggestRouteRequest.observe(this@PickNDropActivity, Observer {
                handleCustomLoaderState(it) {
                    showSuccessDialog()
                }
            })

        }
    }

    private fun showSuccessDialog() {
        // Done calls clearStackTo with HomeActivity rather than just dismissing, so both
        // submission flows end on the home screen.
        PnDBookingConfirmDialog(this@PickNDropActivity,object: PnDBookingConfirmDialog.DialogProtocol{
            override fun onDoneClick() {
                this@PickNDropActivity.clearStackTo(HomeActivity::class.java)
            }

        }).show()
    }

    private fun navigateToNext(data: PnDModel) {
        // The same data object is captured here and again in showConfirmBooking, so the row tapped
        // is the one submitted.
        val bottomSheetFragment = PickNDropBookingBSF.getInstance(data, object : OnNextBSFInterface {
            override fun onNext() {
                showConfirmBooking(data)
            }

        })
        bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
    }

    fun showConfirmBooking(data: PnDModel) {
        val bottomSheetFragment = PickNDropConfirmBookingBSF.getInstance(object : OnNextBSFInterface {
            override fun onNext() {
                submitRequest(data)
            }

        })
        bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
    }

    fun submitRequest(data: PnDModel) {
        // Only pick_time and drop_time of the chosen route are sent; no other PnDModel field
        // reaches the view model.
        viewModel.submitRequest(data.pick_time, data.drop_time)
    }


}
