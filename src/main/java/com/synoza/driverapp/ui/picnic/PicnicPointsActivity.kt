/*
 * Shows picnic points as a category strip, two rows of the selected category's locations and a
 * trending row, and starts a booking when a point is tapped. onCreate wires the lists and requests
 * picnic points and trending points, and the observers fill the adapters. A tap stores the point
 * in the shared BookingHelper fields and opens PicnicBookingBSF. Its onNext requests vehicles, the
 * chosen vehicle triggers a directions request, the distance triggers a fare request, and the fare
 * result opens ConfirmBookingActivity. Each step runs only from the previous step's observer, so
 * the BookingHelper values are written before the next screen reads them.
 */
package com.synoza.driverapp.ui.picnic

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.Constants
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.attach
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnContinueBSFInterface
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnNextBSFInterface
import com.synoza.driverapp.ui.dashboard.booking.models.VehicleModel
import com.synoza.driverapp.ui.dashboard.booking.viewModel.BookingsViewModel
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.VehicleTypeBSF
import com.synoza.driverapp.ui.dashboard.booking.views.v1.ConfirmBookingActivity
import com.synoza.driverapp.ui.picnic.adapters.PPCategoryAdapter
import com.synoza.driverapp.ui.picnic.adapters.PicnicPointAdapter
import com.synoza.driverapp.ui.picnic.bottomsheet.PicnicBookingBSF
import com.synoza.driverapp.ui.picnic.models.PicnicParentModel
import com.synoza.driverapp.ui.picnic.models.PicnicPointModel
import com.synoza.driverapp.ui.picnic.models.convertPPModelToAddress
import com.synoza.driverapp.ui.picnic.viewModels.PicnicPointViewModel
import com.synoza.ui.views.widget.AnyTextView
import com.synoza.ui.views.widget.AnyTextViewBold
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_PicnicPointsActivity extending DrawerActivity, so the injected adapters are
 * set during super.onCreate, before setUpRecycler uses them.
 */
@AndroidEntryPoint(DrawerActivity::class)
class PicnicPointsActivity : Hilt_PicnicPointsActivity() {

    @Inject
    lateinit var adapterTrending: PicnicPointAdapter

    @Inject
    lateinit var adapterCategories: PPCategoryAdapter

    /**
     * The trending row and both sub-category rows each use their own PicnicPointAdapter field, so
     * the three rows are given different item lists.
     */
    @Inject
    lateinit var adapterSubCategories1: PicnicPointAdapter

    @Inject
    lateinit var adapterSubCategories2: PicnicPointAdapter

    /**
     * The viewModels delegates create the view models lazily, scoped to this activity, so pending
     * results can still reach the observers after a configuration change.
     */
    val viewModel by viewModels<PicnicPointViewModel>()
    val viewModelBooking by viewModels<BookingsViewModel>()

    /**
     * Adapters are attached and observers registered before the two fetches start, so results are
     * delivered into lists that are already on screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picnic_points)
        setUpRecycler()
        setUpObservers()
        setUpListener()
        viewModel.getPicnicPoints()
        viewModel.getTrendingPoints()
    }

    private fun setUpListener() {
        this.findViewById<RelativeLayout>(R.id.rlSearch).setOnClickListener {
            PicnicSearchActivity.start(this, searchType = PicnicSearchActivity.Companion.SearchType.IS_SEARCH_ALL)
        }
        // Opens a category search for the category at the adapter's selected position, so this
        // assumes that position points at an existing item.
        this.findViewById<AnyTextViewBold>(R.id.tvCategoryMore).setOnClickListener {
            PicnicSearchActivity.start(
                this,
                adapterCategories.getSelectedPositionItem().id,
                PicnicSearchActivity.Companion.SearchType.IS_CATEGORY
            )
        }
        this.findViewById<AnyTextViewBold>(R.id.tvTrendingMore).setOnClickListener {
            PicnicSearchActivity.start(this, searchType = PicnicSearchActivity.Companion.SearchType.IS_TRENDING)
        }
    }

    private fun setUpRecycler() {
        // trending
        val trendingRv = this.findViewById<RecyclerView>(R.id.rvTrending)
        trendingRv.attach(adapterTrending, LinearLayoutManager.HORIZONTAL)

        // category
        val categoryRv = this.findViewById<RecyclerView>(R.id.rvHeader)
        categoryRv.attach(adapterCategories, LinearLayoutManager.HORIZONTAL)

        // sub category
        val subCategoryRv1 = this.findViewById<RecyclerView>(R.id.rvSubHeader1)
        subCategoryRv1.attach(adapterSubCategories1, LinearLayoutManager.HORIZONTAL)

        // sub category 2
        val subCategoryRv2 = this.findViewById<RecyclerView>(R.id.rvSubHeader2)
        subCategoryRv2.attach(adapterSubCategories2, LinearLayoutManager.HORIZONTAL)

        // item click listeners
        adapterCategories.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<PicnicParentModel> {
            override fun onItemClick(position: Int, data: PicnicParentModel) {
                // The full refresh redraws every category cell, so the old selection and the new
                // one both update their look.
                adapterCategories.selectedPosition = position
                adapterCategories.notifyDataSetChanged()

                // The tapped category's locations are split across the two sub-category rows in
                // the same way as the first load in setUpObservers.
                val subCategoryList = data.category_locations

                // first four locations go to the first row, the rest to the second
                if (subCategoryList.size > 0) {
                    // The first row gets at most four locations. With 6 locations it gets indices
                    // 0 to 3 and the second row gets 4 and 5. With 3 locations the first row gets
                    // all three and the second row is cleared.
                    val limit = if (subCategoryList.size < 4) subCategoryList.size else 4
                    adapterSubCategories1.setItems(subCategoryList.subList(0, limit))
                } else {
                    adapterSubCategories1.setItems(subCategoryList)
                }
                if (subCategoryList.size > 4) {
                    adapterSubCategories2.setItems(subCategoryList.subList(4, subCategoryList.size))
                } else {
                    adapterSubCategories2.setItems(listOf())
                }
                adapterSubCategories1.notifyDataSetChanged()
                adapterSubCategories2.notifyDataSetChanged()

                // The "more" link is hidden when the selected category has no locations, because
                // there is nothing further to search in it.
                if (adapterSubCategories1.getItems().size == 0) {
                    this@PicnicPointsActivity.findViewById<AnyTextViewBold>(R.id.tvCategoryMore).visibility = View.GONE
                } else {
                    this@PicnicPointsActivity.findViewById<AnyTextViewBold>(R.id.tvCategoryMore).visibility = View.VISIBLE
                }

            }
        })
        adapterTrending.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<PicnicPointModel> {
            override fun onItemClick(position: Int, data: PicnicPointModel) {
                navigateToNext(data)
            }
        })
        adapterSubCategories1.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<PicnicPointModel> {
            override fun onItemClick(position: Int, data: PicnicPointModel) {
                navigateToNext(data)
            }
        })
        adapterSubCategories2.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<PicnicPointModel> {
            override fun onItemClick(position: Int, data: PicnicPointModel) {
                navigateToNext(data)
            }
        })
    }

    private fun navigateToNext(data: PicnicPointModel) {
        // Only the drop-off side is set here. pickUpAddress keeps whatever value BookingHelper
        // already holds, and callDistanceAPI reads it later.
        BookingHelper.dropOffAddress = data.convertPPModelToAddress()
        BookingHelper.tripType = Constants.TRIP_TYPE.TWO_WAY
        BookingHelper.picnicPointModel = data

        // The booking sheet hands control back through onNext, which starts the vehicle request.
        // The vehicles observer picks up the flow from there.
        val bsf = PicnicBookingBSF.getInstance(object : OnNextBSFInterface {
            override fun onNext() {
                showVehicles()
            }
        })
        bsf.show(supportFragmentManager, bsf.tag)
    }

    fun setUpObservers() {
        // On the first load the sub-category rows show the first category's locations, and a null
        // result leaves every list empty.
        viewModel.picnicPoints.observe(this) {
            this.handleState(it) { it1 ->
                // category data
                adapterCategories.setItems(it1.result ?: listOf())

                // sub category data
                val subCategoryList = it1.result?.firstOrNull()?.category_locations ?: listOf()
                if (subCategoryList.size > 0) {
                    val limit = if (subCategoryList.size < 4) subCategoryList.size else 4
                    adapterSubCategories1.setItems(subCategoryList.subList(0, limit))
                } else {
                    adapterSubCategories1.setItems(subCategoryList)
                }
                if (subCategoryList.size > 4) {
                    adapterSubCategories2.setItems(subCategoryList.subList(4, subCategoryList.size))
                } else {
                    adapterSubCategories2.setItems(listOf())
                }
                // This only hides the category link and never makes it visible again. The click
                // handler above restores it when a later selection has locations.
                if (adapterCategories.getItems().size == 0 || adapterSubCategories1.getItems().size == 0) {
                    this@PicnicPointsActivity.findViewById<AnyTextViewBold>(R.id.tvCategoryMore).visibility = View.GONE
                }
            }
        }
        viewModel.trendingPoints.observe(this) {
            this.handleState(it) { it1 ->
                // trending data
                adapterTrending.setItems(it1.result?.data ?: listOf())
                // An empty trending list shows the empty message and hides its "more" link. A
                // non-empty result leaves both views as they already are.
                if (adapterTrending.getItems().size == 0) {
                    this@PicnicPointsActivity.findViewById<AnyTextView>(R.id.tvTrendingEmpty).visibility = View.VISIBLE
                    this@PicnicPointsActivity.findViewById<AnyTextViewBold>(R.id.tvTrendingMore).visibility = View.GONE
                }
            }
        }
        viewModelBooking.direction.observe(this) {
            this.handleCustomLoaderState(it) { it1 ->
                val distanceInKM = it1.findShortest().let {
                    if (it == 0) BookingHelper.calculateDistance().toDouble() else it / 1000.0
                }
                BookingHelper.distanceTotal = distanceInKM
                Log.d("direction", "distanceInKM: $distanceInKM")
                // The distance is stored before the fare request, and the fare observer then moves
                // on to confirmation.
                viewModelBooking.getFareCalculation(distanceInKM)
            }
        }
        viewModelBooking.vehicles.observe(this) {
            this.handleCustomLoaderState(it) { it1 ->
                val bsf = VehicleTypeBSF.getInstance(it1.result ?: listOf(), object : OnContinueBSFInterface {
                    override fun onContinue(vehicleModel: VehicleModel) {
                        BookingHelper.vehicleModel = vehicleModel
                        callDistanceAPI()
                    }
                })
                bsf.show(supportFragmentManager, bsf.tag)
            }
        }
        viewModelBooking.fareCalculation.observe(this) {
            this.handleCustomLoaderState(it) { it1 ->
                val with_ac_price = it1.result?.asJsonObject?.get("with_ac_price")?.asString
                val without_ac_price = it1.result?.asJsonObject?.get("without_ac_price")?.asString
                BookingHelper.with_ac_price = with_ac_price
                BookingHelper.without_ac_price = without_ac_price
                // ConfirmBookingActivity starts only after both prices are stored, so it reads
                // them from BookingHelper.
                ConfirmBookingActivity.start(this)
            }
        }
    }

    private fun showVehicles() {
        viewModelBooking.getVehicles()
    }

    fun callDistanceAPI() {
        // Coordinates are sent as "lat,lng" strings, for example "1.5,2.5". A missing address
        // becomes "0.0,0.0" instead of stopping the request.
        val src = "${BookingHelper.pickUpAddress?.latitude ?: 0.0},${BookingHelper.pickUpAddress?.longitude ?: 0.0}"
        val dest = "${BookingHelper.dropOffAddress?.latitude ?: 0.0},${BookingHelper.dropOffAddress?.longitude ?: 0.0}"
        viewModelBooking.getDirection(src, dest)
    }

    /**
     * Mark: Toolbar config
     */
    override fun getToolbarType(): ToolbarType = ToolbarType.TITLE_WITH_BACK
    /**
     * These overrides set the toolbar that DrawerActivity shows: a title with a visible back
     * button and the fixed header text.
     */
    override fun getBackButtonVisibility(): Int = View.VISIBLE
    override fun getHeaderText(): String = "Picnic Points"
}
