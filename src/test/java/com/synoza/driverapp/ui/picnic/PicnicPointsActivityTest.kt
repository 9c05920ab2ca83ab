/*
 * Checks the picnic points screen against the server's categories and trending lists, and checks
 * where its buttons lead. The selected category's points are split across two rows, with the first
 * four in row one. Switching category refills both rows. Each "more" or search control opens the
 * search screen with a mode extra, and the point detail's Book Now opens the location picker with
 * the destination already marked.
 */
package com.synoza.driverapp.ui.picnic

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.api
import com.synoza.driverapp.signIn
import com.synoza.driverapp.start
import com.synoza.driverapp.tap
import com.synoza.driverapp.tapRow
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import com.synoza.driverapp.ui.picnic.PicnicSearchActivity.Companion.SearchType
import com.synoza.driverapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PicnicPointsActivityTest : BackendTest() {
    /**
     * Taps the view and insists that it started the search screen, returning that intent so the
     * caller can read its extras.
     */
    private fun PicnicPointsActivity.searchOpenedBy(id: Int): Intent {
        val next = tap(id)!!
        assertEquals(PicnicSearchActivity::class.java.name, next.component!!.className)
        return next
    }

    @Test
    fun browsesCategoriesAndTrendingAndOpensTheSearchModes() {
        val token = signIn().token
        val screen = start<PicnicPointsActivity>()
        // Both adapters fill from separate requests, so the test waits for both before comparing.
        waitUntil { screen.adapterCategories.itemCount > 0 && screen.adapterTrending.itemCount > 0 }
        val categories = api("GET", "categories", token).getAsJsonArray("result")
        assertEquals(categories.map { it.asJsonObject["name"].asString }, screen.adapterCategories.getItems().map { it.name })
        // the first category is selected: its first four points in row one, the rest in row two
        val first = categories[0].asJsonObject.getAsJsonArray("category_locations").map { it.asJsonObject["name"].asString }
        // For example, a category with seven points shows four in row one and three in row two.
        assertEquals(first.take(4), screen.adapterSubCategories1.getItems().map { it.name })
        assertEquals(first.drop(4), screen.adapterSubCategories2.getItems().map { it.name })
        val trending = api("GET", "trending?page=0&limit=20&search=", token)["result"].asJsonObject
        // The adapter is expected to hold as many items as the server reports in total for
        // trending.
        assertEquals(trending["total"].asInt, screen.adapterTrending.itemCount)
        // The empty label stays hidden while trending has items.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvTrendingEmpty).visibility)

        // a category with five points: four in row one, one in row two
        val farms = categories.indexOfFirst { it.asJsonObject["name"].asString == "Farm Houses" }
        // The category is found by name in the server list, and its index is the row to tap, since
        // both lists share one order.
        screen.findViewById<RecyclerView>(R.id.rvHeader).tapRow(farms)
        assertEquals(4, screen.adapterSubCategories1.itemCount)
        assertEquals(1, screen.adapterSubCategories2.itemCount)

        val category = screen.searchOpenedBy(R.id.tvCategoryMore)
        // The category mode also carries the id of the category last tapped, here Farm Houses.
        assertEquals(SearchType.IS_CATEGORY, category.getSerializableExtra("categoryType"))
        assertEquals(categories[farms].asJsonObject["id"].asInt, category.getIntExtra("categoryId", 0))
        assertEquals(SearchType.IS_TRENDING, screen.searchOpenedBy(R.id.tvTrendingMore).getSerializableExtra("categoryType"))
        assertEquals(SearchType.IS_SEARCH_ALL, screen.searchOpenedBy(R.id.rlSearch).getSerializableExtra("categoryType"))
    }

    @Test
    fun detailBookNowOpensThePickUpPickerWithTheDestinationSet() {
        // The detail screen is started with no extras, and Book Now must still start the picker
        // flagged as having its destination preselected.
        val next = start<PicnicPointDetailActivity>().tap(R.id.btnBookNow)!!
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isDestinationPreselected", false))
    }
}
