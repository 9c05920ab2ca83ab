/*
 * Shows the driver's rides in one list with three tabs: scheduled, active and previous. The view
 * model fetches all three groups in a single call. The activity observes that result and fills the
 * adapter with scheduled rides, and each tab button later re-reads the latest cached result to
 * swap the list. Setup runs the recycler first, then the listeners, then the observers, because
 * the observer replays a click on the remembered tab.
 */
package com.synoza.driverapp.ui.dashboard.ridehistory

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.attach
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.dashboard.adapters.RidesAdapter
import com.synoza.driverapp.ui.dashboard.ridedetail.RideRequestDetailActivity
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RideModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_my_rides.*
import javax.inject.Inject

@AndroidEntryPoint(DrawerActivity::class)
class MyRidesActivity : Hilt_MyRidesActivity() {
    /**
     * Holds the fetched ride groups, and the tab buttons read its current value directly instead
     * of fetching again.
     */
    val viewModel: MyRidesViewModel by viewModels()
    val map = mutableMapOf<String, String>()

    @Inject
    lateinit var ridesAdapter: RidesAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_rides)

        // The adapter must be attached before results can reach it, and the listeners must be set
        // before the observer replays a tab click.
        setUpRecycler()
        setUpListener()
        setUpObservers()


    }


    fun setUpObservers() {
        // Starts a fetch on each activity creation, and the observer then receives a loading value
        // followed by the repository result.
        viewModel.getMyRides()
        viewModel.rides.observe(this) {
            // Every new result replaces the list with the scheduled rides, then a tab the user
            // picked while it loaded shows its own rides.
            handleState(it) { model ->
                ridesAdapter.setItems(model.result?.scheduled ?: listOf())
                pickedTab?.performClick()
            }
        }
    }

    /**
     * Stays null until the user taps a tab; once set, each new result re-runs that tab's click so
     * the user keeps their chosen list.
     */
    private var pickedTab: View? = null

    private fun setUpListener() {
        btnCommonRides.setOnClickListener {
            pickedTab = btnCommonRides
            resetSelection()
            btnCommonRides.setBackgroundResource(R.drawable.bgrect_colorprimary)
            btnCommonRides.setTextColor(ContextCompat.getColor(this, R.color.white))
            // Reads the cached value, so a tap before the fetch finishes shows an empty list until
            // the observer replays this click.
            ridesAdapter.setItems(viewModel.rides.value?.data?.result?.scheduled ?: listOf())
            ridesAdapter.notifyDataSetChanged()

        }

        btnAccepted.setOnClickListener {
            pickedTab = btnAccepted
            resetSelection()
            btnAccepted.setBackgroundResource(R.drawable.bgrect_colorprimary)
            btnAccepted.setTextColor(ContextCompat.getColor(this, R.color.white))
            ridesAdapter.setItems(viewModel.rides.value?.data?.result?.active ?: listOf())

            ridesAdapter.notifyDataSetChanged()

        }

        btnCompleted.setOnClickListener {
            pickedTab = btnCompleted
            resetSelection()
            btnCompleted.setBackgroundResource(R.drawable.bgrect_colorprimary)
            btnCompleted.setTextColor(ContextCompat.getColor(this, R.color.white))
            // Previous rides come from the view model, with the same empty fallback when nothing
            // has loaded.
            ridesAdapter.setItems(viewModel.getCompletedNCancel())
            ridesAdapter.notifyDataSetChanged()

        }
    }


    /**
     * Paints all three tabs as unselected so that the clicked one alone can then be highlighted.
     */
    private fun resetSelection() {
        btnCommonRides.setBackgroundResource(R.drawable.bgrect_white)
        btnCommonRides.setTextColor(ContextCompat.getColor(this, R.color.black))
        btnAccepted.setBackgroundResource(R.drawable.bgrect_white)
        btnAccepted.setTextColor(ContextCompat.getColor(this, R.color.black))
        btnCompleted.setBackgroundResource(R.drawable.bgrect_white)
        btnCompleted.setTextColor(ContextCompat.getColor(this, R.color.black))
    }

    private fun setUpRecycler() {
        // The list starts empty and stays so until the first result arrives.
        ridesAdapter.setItems(listOf())
        rvMyRides.attach(ridesAdapter)
        // Tapping a ride opens its detail screen, which receives that ride's model.
        ridesAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<RideModel> {
            override fun onItemClick(position: Int, data: RideModel) {
                RideRequestDetailActivity.start(this@MyRidesActivity, data)
            }

        })
    }

    override fun getContainer(): Int = 0

    override fun getHeaderText(): String = "My Bookings"

    override fun getBackButtonVisibility(): Int = View.VISIBLE

    override fun getToolbarType(): ToolbarType = ToolbarType.TITLE_WITH_BACK
}
