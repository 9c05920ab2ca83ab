/*
 * Builds the home screen from two parts: a two-column grid of four service tiles and a swipeable
 * banner pager. Tapping a tile opens a booking screen or shows a toast. The pager's title and
 * description text follow the selected page. onCreate sets the layout before both setup methods
 * because each finds its views by id. One banner list is shared by the pager adapter and the page
 * listener, so a pager position indexes that list directly; tapping a banner that has coordinates
 * starts event booking through didSelectItem.
 */
package com.synoza.driverapp.ui.dashboard.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.attach
import com.synoza.driverapp.extensions.present
import com.synoza.driverapp.helpers.UIHelper
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.views.v2.DestinationSelectionActivity
import com.synoza.driverapp.ui.dashboard.home.adapters.HomeAdapter
import com.synoza.driverapp.ui.dashboard.home.adapters.SliderAdapter
import com.synoza.driverapp.ui.dashboard.home.models.BannerModel
import com.synoza.driverapp.ui.dashboard.home.models.HomeModel
import com.synoza.driverapp.ui.dashboard.home.models.HomeRouter
import com.synoza.driverapp.ui.event.EventBasedBookingActivity
import com.synoza.driverapp.ui.pickndrop.PickNDropActivity
import com.synoza.driverapp.ui.picnic.PicnicPointsActivity
import com.synoza.ui.views.widget.AnyTextView
import com.synoza.ui.views.widget.AnyTextViewBold
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(DrawerActivity::class)
class HomeActivity : Hilt_HomeActivity(), SliderAdapter.SliderClickListener {

    /**
     * Provided by Hilt; setUpRecycler fills it with the tiles and sets its click handling.
     */
    @Inject
    lateinit var adapter: HomeAdapter

    lateinit var sliderAdapter: SliderAdapter
    /**
     * setUpPager hands this exact list to SliderAdapter, and the page listener reads it. Replacing
     * or reordering it after setup would put the text out of step with the pages shown.
     */
    var sliderArrayList = ArrayList<BannerModel>()

    override fun getToolbarType(): ToolbarType {
        return ToolbarType.HOME_V2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the setup calls, since they look views up by id in this layout.
        setContentView(R.layout.activity_home)
        setUpRecycler()
        setUpPager()
        setUpObservers()
    }

    private fun setUpRecycler() {
        // Insertion order is tile order. With two grid columns, the four tiles fill two rows.
        var list = ArrayList<HomeModel>()
        list.add(HomeModel("Inter City", R.drawable.ic_inter_city, HomeRouter.INTERCITY))
        list.add(HomeModel("Picnic Points", R.drawable.ic_picnic_point, HomeRouter.PICNIC))
        list.add(HomeModel("Pakistan Tour", R.drawable.ic_pak_tour, HomeRouter.PAKISTAN_TOUR))
        list.add(HomeModel("Pick & Drop", R.drawable.ic_pick_n_drop, HomeRouter.PIC_N_DROP))
        adapter.setItems(list)
        val view = findViewById<RecyclerView>(R.id.recyclerView)
        view.attach(recyclerAdapter = adapter, layoutManager = GridLayoutManager(this, 2))
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<HomeModel> {
            override fun onItemClick(position: Int, data: HomeModel) {
                // Every HomeRouter value handled here opens a screen except PAKISTAN_TOUR, which
                // only shows a toast.
                when (data.routerType) {
                    HomeRouter.INTERCITY -> {
                        // Resets the shared picnic point selection before the intercity
                        // destination flow starts.
                        BookingHelper.picnicPointModel = null
                        present(DestinationSelectionActivity::class.java)
                    }
                    HomeRouter.PICNIC -> {
                        present(PicnicPointsActivity::class.java)
                    }
                    HomeRouter.PAKISTAN_TOUR -> {
                        UIHelper.showLongToastInCenter(this@HomeActivity, "Coming Soon")
                    }
                    HomeRouter.PIC_N_DROP -> {
                        present(PickNDropActivity::class.java)
                    }
                }
            }
        })
    }

    /**
     * Compares now against a fixed cutoff. parse gives midnight at the start of that day in the
     * device's default time zone, and !after stays true up to and including that instant. So the
     * banner appears until that midnight and not from the next millisecond on.
     */
    fun isUrsAvailable(): Boolean {
        var sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US);
        var expiryDate = sdf.parse("18/11/2022");
        var curr: Date = Date();
        return !curr.after(expiryDate);
    }

    private fun setUpPager() {
        sliderArrayList = ArrayList<BannerModel>()
        // This banner is inserted at index 0 only while isUrsAvailable() is true. Every other
        // banner's position therefore shifts by one depending on the current time.
        if (isUrsAvailable()) {
            sliderArrayList.add(
                BannerModel(
                    "KHI - LHR", "Special Discount on Urs E Rizvi", R.drawable.banner_urs,
                    31.4974078,
                    74.2313232,
                    "\u062f\u0631\u0628\u0627\u0631 \u0645\u0628\u0627\u0631\u06a9 \u0627\u0645\u06cc\u0631\u0627\u0644\u0645\u062c\u0627\u06c1\u062f\u06cc\u0646 \u0639\u0644\u0627\u0645\u06c1 \u062d\u0627\u0641\u0638 \u062e\u0627\u062f\u0645 \u062d\u0633\u06cc\u0646 \u0631\u0636\u0648\u06cc \u0639\u0644\u06cc\u06c1 \u0631\u062d\u0645"
                )
            )
        }
        sliderArrayList.add(
            BannerModel(
                "Inter City",
                "Book now for inter city rides",
                R.drawable.banner_intercity
            )
        )
        sliderArrayList.add(
            BannerModel(
                "Picnic Points",
                "Book now for karachi picnic points",
                R.drawable.banner_picnic
            )
        )

        sliderArrayList.add(
            BannerModel(
                "Pick & Drop",
                "Book now for pick & drop services",
                R.drawable.banner_pick_n_drop
            )
        )
        // Index 0 always exists because three banners are added unconditionally. The first page's
        // text is set here because the listener below only updates it when the page changes.
        val tvSliderTitle = findViewById<AnyTextViewBold>(R.id.tvSliderTitle)
        tvSliderTitle.text = sliderArrayList[0].title

        val tvSliderDesc = findViewById<AnyTextView>(R.id.tvSliderDesc)
        tvSliderDesc.text = sliderArrayList[0].desc
        val pager = findViewById<ViewPager>(R.id.pager)
        // Receives the same list object, so adapter positions line up with sliderArrayList
        // indices.
        pager.adapter = SliderAdapter(this, sliderArrayList, this)

        val indicator = findViewById<DotsIndicator>(R.id.indicator)
        indicator.setViewPager(pager)

        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            // Example: with the dated banner present, position 1 shows the Inter City texts;
            // without it, position 1 shows Picnic Points.
            override fun onPageSelected(position: Int) {
                findViewById<AnyTextViewBold>(R.id.tvSliderTitle).text = sliderArrayList[position].title
                findViewById<AnyTextView>(R.id.tvSliderDesc).text = sliderArrayList[position].desc
            }

            override fun onPageScrollStateChanged(state: Int) { }
        })
    }

    /**
     * Only a banner whose latitude and longitude are both nonzero starts event booking; taps on
     * any other banner do nothing. The picnic point selection is cleared first, as the intercity
     * tile does.
     */
    override fun didSelectItem(item: BannerModel) {
        if (item.latitude != 0.0 && item.longitude != 0.0) {
            BookingHelper.picnicPointModel = null
            EventBasedBookingActivity.start(this, item)
        }
    }

    override fun getBackButtonVisibility() = View.VISIBLE
    override fun getHeaderText(): String {
        return "Home"
    }

    fun setUpObservers() {
    }
}
