/*
 * Shows a two-column grid of picnic points, fetched page by page, and starts a booking from a
 * tapped point. onCreate reads the category id and search mode from the intent and requests page
 * 1. The observers then fill both adapters and re-arm the load-more scroll listener. Scrolling
 * near the end bumps page and repeats the request, and typing waits one second before restarting
 * from page 1. A tap writes the point to BookingHelper and runs a chain: vehicle list, then
 * vehicle choice, then directions, then fare, then ConfirmBookingActivity.
 */
package com.synoza.driverapp.ui.picnic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.common.views.toolbars.ToolbarType
import com.example.loadmorerecyclerview.GridRecyclerView.PicnicSearchAdapter
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.Constants
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.attach
import com.synoza.driverapp.extensions.value
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.VehicleTypeBSF
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnContinueBSFInterface
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnNextBSFInterface
import com.synoza.driverapp.ui.dashboard.booking.models.VehicleModel
import com.synoza.driverapp.ui.dashboard.booking.viewModel.BookingsViewModel
import com.synoza.driverapp.ui.dashboard.booking.views.v1.ConfirmBookingActivity
import com.synoza.driverapp.ui.picnic.adapters.PicnicPointAdapter
import com.synoza.driverapp.ui.picnic.bottomsheet.PicnicBookingBSF
import com.synoza.driverapp.ui.picnic.models.PicnicPointModel
import com.synoza.driverapp.ui.picnic.models.convertPPModelToAddress
import com.synoza.driverapp.ui.picnic.viewModels.PicnicPointViewModel
import com.synoza.driverapp.utils.recycler.OnLoadMoreListener
import com.synoza.driverapp.utils.recycler.RecyclerViewLoadMoreScroll
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.activity_picnic_search.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(DrawerActivity::class)
class PicnicSearchActivity : Hilt_PicnicSearchActivity(), CoroutineScope {
    /**
     * The activity acts as a main-thread coroutine scope, but the search debounce below launches
     * on viewModel.viewModelScope instead.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main

    val viewModel: PicnicPointViewModel by viewModels()
    val viewModelBooking: BookingsViewModel by viewModels()

    @Inject
    lateinit var adapterSubCategories: PicnicPointAdapter

    /**
     * Zero is the default both when start is called without a category and when the intent has no
     * extra.
     */
    var categoryId = 0
    lateinit var adapterGrid: PicnicSearchAdapter
    var searchType: SearchType = SearchType.IS_CATEGORY
    /**
     * Page numbers start at 1; the load-more listener increments this and each debounced text
     * change resets it to 1.
     */
    var page = 1
    /**
     * Total reported by the last response, compared with the grid's item count to decide whether
     * another page exists.
     */
    var totalItems = 0
    lateinit var mLayoutManager: RecyclerView.LayoutManager
    lateinit var scrollListener: RecyclerViewLoadMoreScroll

    companion object {
        enum class SearchType { IS_CATEGORY, IS_TRENDING, IS_SEARCH_ALL }

        fun start(
            activity: Activity,
            categoryId: Int = 0,
            searchType: SearchType = SearchType.IS_CATEGORY
        ) {
            val intent = Intent(activity, PicnicSearchActivity::class.java)
            // These extra keys must match the ones onCreate reads; the enum is passed as a
            // Serializable.
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("categoryType", searchType)
            activity.startActivity(intent)
        }
    }

    override fun getToolbarType() = ToolbarType.TITLE_WITH_BACK
    override fun getHeaderText() = "Picnic Points"
    override fun getBackButtonVisibility() = View.VISIBLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picnic_search)

        categoryId = intent?.extras?.getInt("categoryId", 0) ?: 0
        // A missing extra falls back to IS_CATEGORY before the cast, so the cast only sees a
        // SearchType.
        searchType = (intent?.extras?.getSerializable("categoryType")
            ?: SearchType.IS_CATEGORY) as SearchType
        // The first request is sent before the grid and observers exist. Its result is handled
        // later by the observers in setUpObservers, which use scrollListener, so
        // setRVScrollListener must also have run by then.
        setAPICall()
        setUpRecycler()
        setUpObservers()
        setUpBookingObservers()
        setUpListener()
        setRVScrollListener()
    }

    private fun setUpRecycler() {
        adapterGrid = PicnicSearchAdapter()
        mLayoutManager = GridLayoutManager(this, 2)
        (mLayoutManager as GridLayoutManager).setSpanSizeLookup(object :
            GridLayoutManager.SpanSizeLookup() {
            // The grid has two columns: normal items take one cell, and the loading row spans both
            // so it shows full width under the items.
            override fun getSpanSize(position: Int): Int {
                return when (adapterGrid.getItemViewType(position)) {
                    adapterGrid.VIEW_TYPE_ITEM -> 1
                    adapterGrid.VIEW_TYPE_LOADING -> 2
                    else -> 1
                }
            }
        })
        rvSearch.attach(adapterGrid, layoutManager = mLayoutManager)

        adapterGrid.setOnItemClickListener(object :
            BaseAdapter.OnItemClickListener<PicnicPointModel> {
            override fun onItemClick(position: Int, data: PicnicPointModel) {
                navigateToNext(data)
            }
        })
    }

    private fun setUpListener() {
        btnGo.setOnClickListener {
            // The button does nothing on its own; it only shows a hint when the box is empty while
            // the list already holds points. Searching is driven by the text watcher.
            if (tvSearch.value().isEmpty() && adapterSubCategories.itemCount != 0) {
                infoMessage.show(tvSearch, getString(R.string.what_you_are_searching_for))
            }
        }
        tvSearch.addTextChangedListener(watcher)
    }

    fun setAPICall() {
        // Picks the request for the current mode, always sending the current page and the
        // trimmed-free text from tvSearch.
        when (searchType) {
            SearchType.IS_CATEGORY -> viewModel.getSearchPoint(
                categoryId,
                page,
                search = tvSearch.value()
            )
            SearchType.IS_TRENDING -> viewModel.getTrendingPoints(page, search = tvSearch.value())
            SearchType.IS_SEARCH_ALL -> {
                // In search-all mode an empty query sends no request and instead shows a prompt in
                // the empty-state label. A non-empty query hides the label, so the searchAll
                // observer only needs to show it again.
                if (tvSearch.value().isEmpty().not()) {
                    tvSearchEmpty.text = "No Picnic Point Available."
                    tvSearchEmpty.visibility = View.GONE
                    viewModel.getSearchAllPoint(page, search = tvSearch.value())
                } else {
                    tvSearchEmpty.text = getString(R.string.what_you_are_searching_for)
                    tvSearchEmpty.visibility = View.VISIBLE
                }
            }
        }
    }

    fun setUpObservers() {
        viewModel.searchPoint.observe(this) { state ->
            handleState(state) {
                // A missing result counts as zero total and an empty page, so the empty label
                // appears and no further pages load.
                totalItems = it.result?.total ?: 0
                val data = it.result?.data ?: emptyList()
                // adapterSubCategories holds only the latest page, used for the empty check and
                // the Go button. adapterGrid accumulates pages in order.
                adapterSubCategories.setItems(data)
                if (adapterSubCategories.getItems().size == 0) {
                    tvSearchEmpty.visibility = View.VISIBLE
                } else {
                    tvSearchEmpty.visibility = View.GONE
                }

                // The loading row must be removed before appending, otherwise the new page would
                // land after it. setLoaded then lets the scroll listener fire again.
                adapterGrid.removeLoadingView()
                adapterGrid.addData(data)
                scrollListener.setLoaded()
                // The full refresh is posted so it runs after the current layout/scroll pass
                // rather than during it.
                rvSearch.post {
                    adapterGrid.notifyDataSetChanged()
                }
            }
        }
        // Same handling as searchPoint, but the empty label is only shown here, never hidden;
        // setAPICall hides it before each non-empty request.
        viewModel.searchAllPoint.observe(this) { state ->
            handleState(state) {
                totalItems = it.result?.total ?: 0
                val data = it.result?.data ?: emptyList()
                adapterSubCategories.setItems(data)
                if (adapterSubCategories.getItems().size == 0) {
                    tvSearchEmpty.visibility = View.VISIBLE
                }
                adapterGrid.removeLoadingView()
                adapterGrid.addData(data)
                scrollListener.setLoaded()
                rvSearch.post {
                    adapterGrid.notifyDataSetChanged()
                }
            }
        }
        viewModel.trendingPoints.observe(this) { state ->
            handleState(state) {
                totalItems = it.result?.total ?: 0
                val data = it.result?.data ?: emptyList()
                adapterSubCategories.setItems(data)
                if (adapterSubCategories.getItems().size == 0) {
                    tvSearchEmpty.visibility = View.VISIBLE
                } else {
                    tvSearchEmpty.visibility = View.GONE
                }
                adapterGrid.removeLoadingView()
                adapterGrid.addData(data)
                scrollListener.setLoaded()
                rvSearch.post {
                    adapterGrid.notifyDataSetChanged()
                }
            }
        }
    }

    private fun setRVScrollListener() {
        scrollListener = RecyclerViewLoadMoreScroll(mLayoutManager as GridLayoutManager)
        scrollListener.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Only fetches more while the server total exceeds what the grid holds. For
                // example, a total of 45 with 20 shown adds a loading row and requests page 2;
                // when the grid reaches 45, scrolling stops requesting.
                if (totalItems > adapterGrid.itemCount) {
                    adapterGrid.addLoadingView()
                    page++
                    setAPICall()
                }
            }
        })
        rvSearch.addOnScrollListener(scrollListener)
    }

    val watcher: TextWatcher = (object : TextWatcher {
        // Last trimmed query seen; shared between typing events and the delayed coroutines so a
        // stale one can tell it was superseded.
        private var searchFor = ""

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val searchBox = s.toString().trim()
            // Changes that trim to the same text, such as adding a trailing space, are ignored and
            // start no new timer.
            if (searchBox == searchFor) return
            searchFor = searchBox
            // Each keystroke starts its own one-second timer. Typing "la" then "lak" within a
            // second makes the "la" coroutine wake, see searchFor is "lak" and exit, so only "lak"
            // is searched.
            viewModel.viewModelScope.launch {
                delay(1000)
                // still same search term
                if (searchBox != searchFor) return@launch
                page = 1
                // A new query restarts paging: page 1 and an empty grid, so results of the old
                // query are not mixed in.
                adapterGrid.clearData()
                setAPICall()
            }
        }
    })

    private fun navigateToNext(data: PicnicPointModel) {
        // BookingHelper is shared state read by later booking steps; the tapped point becomes a
        // two-way trip's drop-off before the sheet opens.
        BookingHelper.dropOffAddress = data.convertPPModelToAddress()
        BookingHelper.tripType = Constants.TRIP_TYPE.TWO_WAY
        BookingHelper.picnicPointModel = data

        // Continuing in the picnic booking sheet starts the vehicle fetch; the rest of the flow is
        // driven by the observers in setUpBookingObservers.
        val bsf = PicnicBookingBSF.getInstance(object : OnNextBSFInterface {
            override fun onNext() {
                showVehicles()
            }
        })
        bsf.show(supportFragmentManager, bsf.tag)
    }

    private fun showVehicles() {
        viewModelBooking.getVehicles()
    }


    fun setUpBookingObservers() {
        viewModelBooking.direction.observe(this) { state ->
            handleCustomLoaderState(state) {
                // The shortest route length comes back in metres. Zero falls back to
                // BookingHelper.calculateDistance(), otherwise it is converted; for example 12500
                // m becomes 12.5 km. The stored value then prices the fare.
                val distanceInMeters =
                    it.findShortest()
                var distanceInKm =
                    if (distanceInMeters == 0) BookingHelper.calculateDistance() else (distanceInMeters / 1000.0)
                BookingHelper.distanceTotal = distanceInKm

                Log.d("direction", "distanceInKM: $distanceInKm")
                viewModelBooking.getFareCalculation(distanceInKm)
            }
        }
        viewModelBooking.vehicles.observe(this) { state ->
            handleCustomLoaderState(state) {
                // A null result shows the vehicle sheet with an empty list rather than skipping
                // it.
                val vehicles = it.result ?: listOf()
                val vehicleTypeBSF =
                    VehicleTypeBSF.getInstance(vehicles, object : OnContinueBSFInterface {
                        override fun onContinue(vehicleModel: VehicleModel) {
                            // The chosen vehicle is stored before asking for directions, so it is
                            // set by the time the fare result opens ConfirmBookingActivity.
                            BookingHelper.vehicleModel = vehicleModel
                            callDistanceAPI()
                        }
                    })
                vehicleTypeBSF.show(supportFragmentManager, vehicleTypeBSF.tag)
            }
        }
        viewModelBooking.fareCalculation.observe(this) { state ->
            handleCustomLoaderState(state) {
                val jsonObject = it.result?.asJsonObject
                // Both prices are read as strings from the JSON result; a missing object or key
                // leaves the matching BookingHelper field null.
                val with_ac_price = jsonObject?.get("with_ac_price")?.asString
                val without_ac_price = jsonObject?.get("without_ac_price")?.asString
                BookingHelper.with_ac_price = with_ac_price
                BookingHelper.without_ac_price = without_ac_price
                ConfirmBookingActivity.start(this)
            }
        }
    }

    fun callDistanceAPI() {
        // Builds "latitude,longitude" strings for the directions request; an unset pick-up or
        // drop-off address becomes 0.0,0.0.
        val origin =
            "${BookingHelper.pickUpAddress?.latitude ?: 0.0},${BookingHelper.pickUpAddress?.longitude ?: 0.0}"
        val destination =
            "${BookingHelper.dropOffAddress?.latitude ?: 0.0},${BookingHelper.dropOffAddress?.longitude ?: 0.0}"
        viewModelBooking.getDirection(origin, destination)
    }
}
