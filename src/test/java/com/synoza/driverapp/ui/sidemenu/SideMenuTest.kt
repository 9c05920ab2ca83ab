/*
 * Robolectric tests for the left side menu of HomeActivity, run against the backend that
 * BackendTest sets up. Before each test a user is signed in, stored again with an added rating and
 * image, and HomeActivity is started, so the menu header is filled from that stored user. Most
 * checks go through tap, which opens the menu from the title bar and clicks a row found by title
 * in the SideMenuAdapter. It then runs the main looper 300 ms ahead, checks that the menu
 * container is hidden and returns the next started Intent. The tests cover the header and its
 * profile link, where each item leads, the two-step logout dialog and the invite share.
 */
package com.synoza.driverapp.ui.sidemenu

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.dataStore
import com.synoza.driverapp.idle
import com.synoza.driverapp.lastToast
import com.synoza.driverapp.models.UserDataModel
import com.synoza.driverapp.models.UserModel
import com.synoza.driverapp.row
import com.synoza.driverapp.signIn
import com.synoza.driverapp.start
import com.synoza.driverapp.ui.auth.LoginActivity
import com.synoza.driverapp.ui.auth.MyProfileActivity
import com.synoza.driverapp.ui.dashboard.ContactUsActivity
import com.synoza.driverapp.ui.dashboard.TnCActivity
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.ui.dashboard.ridehistory.MyRidesActivity
import com.synoza.driverapp.ui.dashboard.wallet.WalletActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

class SideMenuTest : BackendTest() {
    private lateinit var session: UserDataModel
    private lateinit var home: HomeActivity
    /**
     * Looked up again on every read, so it reflects whichever fragment is attached under this tag
     * at that moment; the !! throws if no fragment has the tag, and requireView throws if its view
     * has not been created yet.
     */
    private val menu get() = home.supportFragmentManager.findFragmentByTag("LeftSideMenuFragment")!!.requireView()

    /**
     * Runs before every test, so each test starts signed in with a fresh HomeActivity.
     */
    @Before
    fun openHome() {
        // The signed-in session supplies the expected name, mobile and referral code checked in
        // the tests.
        session = signIn()
        // The user is round-tripped through a JsonObject so that fields can be added by their JSON
        // key names. average_rating 4.5 and image me.jpg come back in the header checks as "4.5"
        // and a media-host URL, which holds only while these keys match how Gson maps UserModel.
        val user = Gson().toJsonTree(session.user).asJsonObject.apply { addProperty("average_rating", 4.5); addProperty("image", "me.jpg") }
        // Saved before the activity starts so that the menu header reads this user when it is
        // built; runBlocking waits for the save to finish.
        runBlocking { dataStore().saveUser(Gson().fromJson(user, UserModel::class.java)) }
        home = start<HomeActivity>()
    }

    /** Opens the menu from the title bar and taps the row with this title; returns what it starts. */
    private fun tap(title: String): Intent? {
        // Every tap leaves the menu hidden (checked below), so it is opened again on each call.
        home.findViewById<View>(R.id.ivMenu4).performClick()
        val rows = menu.findViewById<RecyclerView>(R.id.rvMenuItems)
        // Rows are found by title rather than by a fixed position; a title that is not in the
        // adapter gives -1, which is passed on to row as it is.
        val row = (rows.adapter as SideMenuAdapter).getItems().indexOfFirst { it.getTitle() == title }
        rows.row(row).performClick()
        // Advances the main looper's clock by 300 ms, so work posted with a delay up to that long
        // has run before the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Every item, including those that start nothing, must leave the menu container hidden.
        assertEquals(View.GONE, (menu.parent as View).visibility)
        // Takes the next started Intent off Robolectric's queue, or null when nothing was started;
        // it is consumed, so a later call does not see it again.
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun titleBarOpensTheMenuWithTheStoredUserWhoseHeaderOpensTheProfile() {
        home.findViewById<View>(R.id.ivMenu4).performClick()
        // The fragment's parent view is the container that is shown and hidden, not the fragment
        // view itself.
        assertEquals(View.VISIBLE, (menu.parent as View).visibility)
        assertEquals(session.user.name, menu.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(session.user.mobile, menu.findViewById<TextView>(R.id.tvEmail).text.toString())
        // The 4.5 stored in setup must be shown as "4.5".
        assertEquals("4.5", menu.findViewById<TextView>(R.id.tvRatings).text.toString())
        // Glide keeps its request for the image in this view tag; the check relies on the
        // request's text naming the model it loads.
        val photo = menu.findViewById<View>(R.id.img).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        // The stored name me.jpg is expected back prefixed with the media host's storage path, so
        // the menu builds the URL from the file name.
        assertTrue(photo.toString().contains("[model=https://media-host.example/storage/me.jpg,"))
        // Tapping the ll_driver header row must open the profile screen.
        menu.findViewById<View>(R.id.ll_driver).performClick()
        assertEquals(MyProfileActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachItemDoesWhatOnItemClickSays() {
        // Home starts no activity, since the menu is already shown over HomeActivity.
        assertNull(tap("Home"))
        for ((title, screen) in listOf("My Bookings" to MyRidesActivity::class.java, "Wallet" to WalletActivity::class.java,
                "Contact Us" to ContactUsActivity::class.java, "T&Cs" to TnCActivity::class.java)) {
            // Each listed title must start exactly its screen; a title missing from the adapter,
            // or an item that starts nothing, fails at the !!.
            assertEquals(screen.name, tap(title)!!.component!!.className)
        }
        // The callback is called directly with a Help model rather than through tap, and must
        // answer with the Coming Soon toast.
        home.onItemClick(0, SideMenuModel(R.drawable.menu_home, "Help", null))
        assertEquals("Coming Soon", lastToast())

        // Logout starts no activity at once; it only opens the confirmation dialog checked next.
        assertNull(tap("Logout"))
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Are you sure you want to log out?", shadowOf(confirm).message)
        // In this dialog the positive button keeps the session: after idle lets queued work
        // finish, the user is still logged in.
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(dataStore().isLoggedIn())
        // Logout is asked a second time; this time the negative button is clicked, and that is the
        // button that signs the user out.
        tap("Logout")
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dataStore().isLoggedIn())
        // Signing out must start the login screen.
        val login = shadowOf(home).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Compared with equals, so the Intent must carry exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        // HomeActivity must also finish itself after starting login.
        assertTrue(home.isFinishing)
    }

    @Test
    fun inviteSharesTheReferralCode() {
        // Invite returns a chooser rather than a direct share, so the share Intent itself is read
        // from its EXTRA_INTENT.
        val chooser = tap("Invite Friends")!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", share.action to share.type)
        // The shared text must be exactly the referral code, with no text around it.
        assertEquals(session.user.referral_code, share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
