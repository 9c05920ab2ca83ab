/*
 * Drives the app's sign-out paths through Robolectric against the backend that BackendTest
 * provides. Two side-menu entries each need a confirmation dialog, and a server that has already
 * ended the session is the third path. Each case signs in, opens a screen, then checks the stored
 * login state and the screen named by nextScreen().
 */
package com.synoza.driverapp.ui.auth

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.api
import com.synoza.driverapp.dataStore
import com.synoza.driverapp.idle
import com.synoza.driverapp.nextScreen
import com.synoza.driverapp.row
import com.synoza.driverapp.signIn
import com.synoza.driverapp.start
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class LogoutTest : BackendTest() {
    @Test
    fun sideMenuLogoutAfterConfirmClearsTheSessionAndShowsLogin() {
        // The list's own Logout item, then the Logout row pinned under the list.
        for (logout in listOf<(View) -> Unit>({ it.findViewById<RecyclerView>(R.id.rvMenuItems).run { row(adapter!!.itemCount - 1) }.performClick() },
                { it.findViewById<View>(R.id.llLogout).performClick() })) {
            // signIn and start run inside the loop, so each menu entry begins from a fresh session
            // and a new HomeActivity, because the first pass has already logged out.
            signIn()
            val home = start<HomeActivity>()
            home.findViewById<View>(R.id.ivMenu4).performClick()
            logout(home.supportFragmentManager.findFragmentByTag("LeftSideMenuFragment")!!.requireView())

            val confirm = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals(home.getString(R.string.are_you_sure_you_want_to_log_out), shadowOf(confirm).message.toString())
            assertTrue(dataStore().isLoggedIn())
            // The negative button is the one that logs out here, as the assertions after it show.
            // idle() lets the queued main-looper work finish before the state is read.
            confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            idle()
            assertFalse(dataStore().isLoggedIn())
            assertEquals(LoginActivity::class.java.name, home.nextScreen())
        }
    }

    @Test
    fun unauthorizedReplySignsOut() {
        val session = signIn()
        // Ends the session on the server first, so the token kept on the phone is refused when the
        // profile screen loads.
        api("POST", "logout", session.token, emptyMap<String, Any>())
        val screen = start<MyProfileActivity>()
        assertEquals(LoginActivity::class.java.name, screen.nextScreen())
        assertFalse(dataStore().isLoggedIn())
        assertTrue(screen.isFinishing)
    }
}
