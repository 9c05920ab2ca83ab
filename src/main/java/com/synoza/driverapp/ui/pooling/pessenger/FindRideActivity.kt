/*
 * Builds a ride-search screen with a vertical list of driver rows from the injected
 * DriverListAdapter and three vehicle choices (rickshaw, car, bike) that act as a single-select
 * group. Each choice's click first clears all three with resetSelection, then highlights the
 * tapped one with setVehicleSelection, so at most one dot shows at a time. Tapping a list row
 * passes RideRequestActivity to present. The toolbar overrides supply the title, the toolbar type
 * and the back-button visibility to DrawerActivity.
 */
package com.synoza.driverapp.ui.pooling.pessenger

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.attach
import com.synoza.driverapp.extensions.present
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.ui.dialogs.GenericSuccessDialog
import com.synoza.driverapp.ui.pooling.adapter.DriverListAdapter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(DrawerActivity::class)
class FindRideActivity : Hilt_FindRideActivity() {

    /**
     * Hilt injects this during super.onCreate, so it must not be touched before that call;
     * setUpRecycler relies on that order.
     */
    @Inject lateinit var adapter: DriverListAdapter
    override fun getToolbarType(): ToolbarType = ToolbarType.TITLE_WITH_BACK

    override fun getHeaderText(): String = "Find a Ride"

    override fun getBackButtonVisibility(): Int = View.VISIBLE


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setUpRecycler and setUpListener, because both look up views in
        // this layout by id and findViewById would return null without it.
        setContentView(R.layout.activity_find_ride)
        setUpRecycler()
        setUpListener()

    }

    fun setUpListener() {

        // Each handler resets before it selects; swapping the two calls would wipe the highlight
        // that was just set.
        findViewById<LinearLayout>(R.id.llRickshaw).setOnClickListener{
            resetSelection()
            setVehicleSelection(
                findViewById(R.id.ivRickshaw),
                R.drawable.signin_logo,
                findViewById(R.id.ivDotRickshaw)
            )
        }

        findViewById<LinearLayout>(R.id.llCar).setOnClickListener{
            resetSelection()
            setVehicleSelection(
                findViewById(R.id.ivCar),
                R.drawable.signin_logo,
                findViewById(R.id.ivDotCar)
            )
        }

        findViewById<LinearLayout>(R.id.llBike).setOnClickListener{
            resetSelection()
            setVehicleSelection(
                findViewById(R.id.ivBike),
                R.drawable.signin_logo,
                findViewById(R.id.ivDotBike)
            )
        }

    }

    /**
     * Puts all three icons back to logo_icon and hides every dot. INVISIBLE, unlike GONE, keeps
     * each dot's space, so the row does not shift when the selection changes.
     */
    fun resetSelection() {
        findViewById<ImageView>(R.id.ivBike).setImageResource(R.drawable.logo_icon)
        findViewById<ImageView>(R.id.ivCar).setImageResource(R.drawable.logo_icon)
        findViewById<ImageView>(R.id.ivRickshaw).setImageResource(R.drawable.logo_icon)

        findViewById<ImageView>(R.id.ivDotBike).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.ivDotCar).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.ivDotRickshaw).visibility = View.INVISIBLE
    }

    /**
     * image is a drawable resource id, not a view id.
     */
    fun setVehicleSelection(imageView: ImageView, image: Int, imageViewDot: ImageView) {
        imageView.setImageResource(image)
        imageViewDot.visibility = View.VISIBLE
    }

    private fun setUpRecycler() {

        // Four entries give four rows. onItemClick gets an entry as data, but this listener
        // ignores both it and position.
        var list = ArrayList<String>()
        list.add("")
        list.add("")
        list.add("")
        list.add("")

        adapter.setItems(list)
        findViewById<RecyclerView>(R.id.recyclerView).attach(adapter, LinearLayoutManager.VERTICAL)

        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<String> {
            override fun onItemClick(position: Int, data: String) {
                present(RideRequestActivity::class.java)
            }
        })
    }

    private fun showSuccessDialog() {
        // When done is clicked, the dialog calls clearStackTo with HomeActivity.
        GenericSuccessDialog(
            mContext = this,
            dialogProtocol = object : GenericSuccessDialog.DialogProtocol {
                override fun onDoneClick() {
                    clearStackTo(HomeActivity::class.java)
                }
            },
            shortDesc = "Request Submitted",
            longDesc = "Thank You!"
        ).show()

    }


}
