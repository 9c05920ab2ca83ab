/*
 * Checks where the splash screen sends each kind of user after its app-version check, and what the
 * update dialog and a failed check do. splash() starts a fresh SplashActivity each time. The tests
 * differ in what the dataStore holds beforehand or in which server answers.
 */
package com.synoza.driverapp.ui.auth

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.StandInBackend
import com.synoza.driverapp.dataStore
import com.synoza.driverapp.idle
import com.synoza.driverapp.nextScreen
import com.synoza.driverapp.signIn
import com.synoza.driverapp.start
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.waitForSnackbar
import com.synoza.driverapp.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SplashActivityTest : BackendTest() {
    private fun splash() = start<SplashActivity>()

    @Test
    fun newUserGoesToIntroAfterTheVersionCheck() {
        // With no session and no tutorialState flag stored, the splash opens the intro.
        assertEquals(IntroActivity::class.java.name, splash().nextScreen())
    }

    @Test
    fun loggedInUserGoesHome() {
        signIn()
        assertEquals(HomeActivity::class.java.name, splash().nextScreen())
    }

    @Test
    fun userWhoSawTheTutorialGoesToLogin() {
        // tutorialState alone, without a session, leads to login. putBool suspends, hence
        // runBlocking.
        runBlocking { dataStore().putBool("tutorialState", true) }
        assertEquals(LoginActivity::class.java.name, splash().nextScreen())
    }

    /** Starts the splash against a server that offers version 18 and presses Cancel on the update dialog. */
    private fun cancelUpdate(flag: String): SplashActivity {
        // The server that offers the update runs only for this splash and is stopped in finally,
        // even when a wait or cast fails. Flag 1 makes Cancel close the app and flag 0 lets it go
        // on, as the tests below show.
        val server = StandInBackend.start("--app-version", "18", "--app-flag", flag).use()
        try {
            val splash = splash()
            // The dialog appears only after the version reply arrives, so the wait polls for it.
            waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            idle()
            return splash
        } finally {
            server.stop()
        }
    }

    @Test
    fun requiredUpdateCancelClosesTheApp() {
        val splash = cancelUpdate("1")
        assertTrue(splash.isFinishing)
        // A declined required update finishes the splash without starting any screen.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun recommendedUpdateCancelGoesOn() {
        val splash = cancelUpdate("0")
        assertFalse(splash.isFinishing)
        assertEquals(IntroActivity::class.java.name, splash.nextScreen())
    }

    @Test
    fun serverErrorShowsItsMessageAndStays() {
        // A base path the server does not serve: app-version answers 404 with its message.
        System.setProperty("api.base.url", System.getProperty("api.base.url").replace("/api/", "/old-api/"))
        val splash = splash()
        splash.waitForSnackbar("Not found")
        // Well past the second after which a successful check moves on.
        Thread.sleep(1500)
        idle()
        // After the error the splash neither moves on nor closes, so the message stays in front of
        // the user.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
    }
}
