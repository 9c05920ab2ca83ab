/*
 * Signs in and starts HomeActivity before each test, then checks the banner slider and the
 * category grid. The first test waits for three indicator dots and flips the pager to check that
 * the title and description follow the page. It then taps each grid row, reading either the next
 * started activity or a toast. The second test checks that the event banner is left out of the
 * slider and that only a banner carrying coordinates leads to event booking.
 */
package com.synoza.driverapp.ui.dashboard.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.lastToast
import com.synoza.driverapp.row
import com.synoza.driverapp.signIn
import com.synoza.driverapp.start
import com.synoza.driverapp.text
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.views.v2.DestinationSelectionActivity
import com.synoza.driverapp.ui.dashboard.home.models.BannerModel
import com.synoza.driverapp.ui.event.EventBasedBookingActivity
import com.synoza.driverapp.ui.pickndrop.PickNDropActivity
import com.synoza.driverapp.ui.picnic.PicnicPointsActivity
import com.synoza.driverapp.ui.picnic.models.PicnicPointModel
import com.synoza.driverapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeActivityTest : BackendTest() {
    private lateinit var home: HomeActivity

    @Before
    fun openHome() {
        signIn()
        home = start<HomeActivity>()
    }

    @Test
    fun bannersSlideWithTheirTextAndCategoriesOpenTheirFlows() {
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.title_bar4).visibility)
        val pager = home.findViewById<ViewPager>(R.id.pager)
        val dots = home.findViewById<ViewGroup>(R.id.indicator).getChildAt(0) as ViewGroup
        waitUntil { dots.childCount == 3 }
        assertEquals("Inter City" to "Book now for inter city rides", home.text(R.id.tvSliderTitle) to home.text(R.id.tvSliderDesc))
        pager.currentItem = 2
        assertEquals("Pick & Drop" to "Book now for pick & drop services", home.text(R.id.tvSliderTitle) to home.text(R.id.tvSliderDesc))

        val grid = home.findViewById<RecyclerView>(R.id.recyclerView)
        // Returns the class name of the activity the tap started, or null if it started none;
        // reading nextStartedActivity also takes it off Robolectric's queue, so each call sees
        // only its own tap.
        fun open(row: Int): String? {
            grid.row(row).performClick()
            return shadowOf(home).nextStartedActivity?.component?.className
        }
        // A leftover picnic point is planted so the next assertions can show that choosing the
        // first category clears it.
        BookingHelper.picnicPointModel = Gson().fromJson("{}", PicnicPointModel::class.java)
        assertEquals(DestinationSelectionActivity::class.java.name, open(0))
        assertNull(BookingHelper.picnicPointModel)
        assertEquals(PicnicPointsActivity::class.java.name, open(1))
        // The third category starts nothing and only shows a toast.
        assertNull(open(2))
        assertEquals("Coming Soon", lastToast())
        assertEquals(PickNDropActivity::class.java.name, open(3))
    }

    @Test
    fun theEventBannerIsGatedByItsDateAndOnlyABannerWithCoordinatesOpensBooking() {
        // 18/11/2022 has passed: the slider holds only the three service banners.
        assertFalse(home.isUrsAvailable())
        assertEquals(listOf("Inter City", "Picnic Points", "Pick & Drop"), home.sliderArrayList.map { it.title })
        val pager = home.findViewById<ViewPager>(R.id.pager)
        waitUntil { pager.childCount > 0 }
        // Tapping the image of a plain service banner must start no activity.
        pager.getChildAt(0).findViewById<View>(R.id.ivSlider).performClick()
        assertNull(shadowOf(home).nextStartedActivity)

        val event = BannerModel("KHI - LHR", "Special Discount", R.drawable.banner_urs, 31.4974078, 74.2313232, "Lahore")
        // The event banner is handed straight to the selection callback, because the slider does
        // not show it.
        home.didSelectItem(event)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(EventBasedBookingActivity::class.java.name, next.component!!.className)
        assertEquals(event, next.getSerializableExtra(EventBasedBookingActivity.BANNER_MODEL))
    }
}
