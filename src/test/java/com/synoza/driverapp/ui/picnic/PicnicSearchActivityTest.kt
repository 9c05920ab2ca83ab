/*
 * Exercises the picnic search screen in its three modes against the backend. Category mode pages
 * by 20 as the grid is scrolled to the end and stops asking once every point is shown. Trending
 * mode lists only trending points. Search-all mode prompts until text is typed, then searches
 * after a pause in typing. Each test signs in first, and each screen is started from an intent
 * carrying the mode and a category id.
 */
package com.synoza.driverapp.ui.picnic

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.api
import com.synoza.driverapp.app
import com.synoza.driverapp.signIn
import com.synoza.driverapp.snackbars
import com.synoza.driverapp.start
import com.synoza.driverapp.tap
import com.synoza.driverapp.ui.picnic.PicnicSearchActivity.Companion.SearchType
import com.synoza.driverapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class PicnicSearchActivityTest : BackendTest() {
    private lateinit var token: String

    @Before
    fun signedIn() {
        token = signIn().token
    }

    /**
     * categoryId defaults to 0 for the modes that do not use a category.
     */
    private fun open(type: SearchType, categoryId: Int = 0) = start<PicnicSearchActivity>(
        Intent(app, PicnicSearchActivity::class.java).putExtra("categoryId", categoryId).putExtra("categoryType", type))

    /**
     * Collects the grid's items by position, skipping positions that hold no item.
     */
    private val PicnicSearchActivity.shown get() = (0 until adapterGrid.itemCount).mapNotNull { adapterGrid.getItemAtPosition(it) }

    private fun PicnicSearchActivity.scrollToEnd() {
        val grid = findViewById<RecyclerView>(R.id.rvSearch)
        waitUntil { grid.childCount > 0 }
        // A scroll far past the content brings the last row into view, which is what triggers the
        // next page request.
        grid.scrollBy(0, 100_000)
    }

    private fun serverTotal(path: String) = api("GET", path, token)["result"].asJsonObject["total"].asInt

    @Test
    fun categoryGridLoadsTheNextPageWhileTheServerHasMore() {
        val total = serverTotal("category-locations?page=1&limit=20&category_id=1&search=")
        // The check needs the server's category 1 to span exactly two pages of 20; for example, 27
        // points load as 20 and then 7.
        assertTrue(total in 21..40)
        val screen = open(SearchType.IS_CATEGORY, categoryId = 1)
        waitUntil { screen.adapterGrid.itemCount == 20 }
        screen.scrollToEnd()
        waitUntil { screen.shown.size == total }
        // The page counter has reached 2 after the second load.
        assertEquals(2, screen.page)
        assertTrue(screen.shown.all { it.category_id == 1 })
        // all shown: scrolling asks for no more
        screen.scrollToEnd()
        // Waits a second so that any extra page request would have been made before the page count
        // is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, screen.page)
        assertEquals(total, screen.adapterGrid.itemCount)

        // Go with empty text prompts
        screen.findViewById<View>(R.id.btnGo).tap()
        // Pressing Go with no text shows the prompt as a snackbar.
        assertEquals(screen.getString(R.string.what_you_are_searching_for), screen.snackbars().lastOrNull())
    }

    @Test
    fun trendingModeListsTheTrendingPoints() {
        val screen = open(SearchType.IS_TRENDING)
        waitUntil { screen.totalItems > 0 }
        // Every trending point from the server is shown.
        assertEquals(serverTotal("trending?page=1&limit=20&search="), screen.shown.size)
        assertTrue(screen.shown.all { it.trending == 1 })

        // a search that finds nothing says so, as in the search-all mode
        screen.findViewById<EditText>(R.id.tvSearch).setText("no such place")
        val empty = screen.findViewById<TextView>(R.id.tvSearchEmpty)
        waitUntil { empty.visibility == View.VISIBLE }
        assertEquals(0, screen.adapterGrid.itemCount)
        assertEquals("No Picnic Point Available.", empty.text)
    }

    @Test
    fun searchAllPromptsThenSearchesAfterTypingPauses() {
        val screen = open(SearchType.IS_SEARCH_ALL)
        val empty = screen.findViewById<TextView>(R.id.tvSearchEmpty)
        assertEquals(screen.getString(R.string.what_you_are_searching_for), empty.text)
        assertEquals(View.VISIBLE, empty.visibility)

        val search = screen.findViewById<EditText>(R.id.tvSearch)
        // The leading space is dropped, because the server's search for "lake" gives the expected
        // count.
        search.setText(" lake")
        // After 900 ms of idle the grid is still empty, so the search waits longer than that after
        // typing stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertEquals(0, screen.adapterGrid.itemCount)
        waitUntil { screen.adapterGrid.itemCount > 0 }
        assertEquals(serverTotal("category-locations-search?page=1&limit=20&search=lake"), screen.shown.size)
        // A result may match on its name or its address, in any letter case.
        assertTrue(screen.shown.all { "lake" in (it.name + it.address).lowercase() })
        assertEquals(View.GONE, empty.visibility)

        // a new term clears the grid; no result shows the empty text
        search.setText("no such place")
        waitUntil { empty.visibility == View.VISIBLE }
        assertEquals(0, screen.adapterGrid.itemCount)
        assertEquals("No Picnic Point Available.", empty.text)
    }
}
