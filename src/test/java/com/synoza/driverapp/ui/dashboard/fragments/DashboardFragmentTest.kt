/*
 * Drives DashboardFragment inside a started HomeActivity against the test backend. One test flips
 * the driver's availability by tapping its label. After each tap it checks that the label, the
 * local data store and the server profile agree. The other test books rides as a separate rider,
 * pulls the list down to refresh it and opens a row's detail screen. pullDown fakes the drag
 * gesture and then calls the refresh listener itself.
 */
package com.synoza.driverapp.ui.dashboard.fragments

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.api
import com.synoza.driverapp.dataStore
import com.synoza.driverapp.lastToast
import com.synoza.driverapp.signIn
import com.synoza.driverapp.start
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.ui.dashboard.ridedetail.RideRequestDetailActivity
import com.synoza.driverapp.ui.dashboard.ridehistory.bookRide
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RideModel
import com.synoza.driverapp.ui.dashboard.ridehistory.riderToken
import com.synoza.driverapp.ui.dashboard.ridehistory.rowOf
import com.synoza.driverapp.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DashboardFragmentTest : BackendTest() {
    /** Home adds the dashboard, as a host activity would. */
    private fun host(): Pair<HomeActivity, DashboardFragment> {
        val home = start<HomeActivity>()
        val dashboard = DashboardFragment()
        // commitNow attaches the fragment synchronously, so requireView works as soon as host
        // returns.
        home.supportFragmentManager.beginTransaction().add(R.id.activity_content, dashboard).commitNow()
        return home to dashboard
    }

    @Test
    fun stateTogglesOnTheServerAndIsStored() {
        val token = signIn().token
        // a driver who logged in online
        api("PUT", "drive_state", token, mapOf("state" to "ONLINE"))
        // The stored state is seeded to match the server before the fragment is created, and the
        // label is expected to read it on start.
        runBlocking { dataStore().putString("availabilityState", "ONLINE") }
        val state = host().second.requireView().findViewById<TextView>(R.id.tvUserState)
        fun stored() = runBlocking { dataStore().getString("availabilityState") }
        fun server() = api("GET", "profile", token).getAsJsonObject("result")["availability"].asString
        assertEquals("Online", state.text)

        state.performClick()
        // The toggle completes asynchronously, so the wait covers both the label and the store;
        // the server is queried only after both have changed.
        waitUntil { state.text == "Offline" && stored() == "OFFLINE" }
        assertEquals("OFFLINE", server())
        state.performClick()
        waitUntil { state.text == "Online" && stored() == "ONLINE" }
        assertEquals("ONLINE", server())
    }

    @Test
    fun pendingRidesRefreshOnPullAndARowOpensItsDetail() {
        signIn()
        val rider = riderToken()
        val first = bookRide(rider)
        val (home, dashboard) = host()
        // Ids of the rides the adapter currently holds, read afresh on each call.
        fun shown() = dashboard.ridesAdapter.getItems().map { it.id }
        waitUntil { first.id in shown() }

        // The second ride is booked after the list has loaded, so it can only appear through the
        // refresh.
        val second = bookRide(rider)
        val swipe = dashboard.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        pullDown(swipe)
        assertEquals("Refresh", lastToast())
        waitUntil { second.id in shown() && !swipe.isRefreshing }

        dashboard.requireView().findViewById<RecyclerView>(R.id.rvHome).rowOf(second.id).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(RideRequestDetailActivity::class.java.name, next.component!!.className)
        assertEquals(second.id, (next.getSerializableExtra(RideRequestDetailActivity.RIDE_MODEL) as RideModel).id)
    }

    /** A finger drags the list down from its top and lets go. */
    private fun pullDown(swipe: SwipeRefreshLayout) {
        val down = SystemClock.uptimeMillis()
        // Every event shares the same down time, so the layout sees one continuous gesture; x
        // stays at 100 while only y changes.
        fun touch(action: Int, y: Float) =
            swipe.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        // Moves run from y 30 to 490 in steps of 20, far enough that the layout starts refreshing,
        // as asserted after the release.
        for (y in 30..500 step 20) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 500f)
        assertTrue(swipe.isRefreshing)
        // The spinner hands the pull to the listener when its settle animation ends on screen; Robolectric
        // draws no frames, so that hand-over is made here.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
