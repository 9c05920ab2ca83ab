/*
 * Checks the screens that the side menu opens, each started as the menu starts it. The wallet must
 * show the balance the server credits after a referral. Contact Us must start the dial and view
 * intents, switching Facebook to the app's URL form once a recent app is installed. The terms
 * screen must load its page, show progress below 100 and walk its web history on Back before it
 * finishes.
 */
package com.synoza.driverapp.ui.sidemenu

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.api
import com.synoza.driverapp.app
import com.synoza.driverapp.newUser
import com.synoza.driverapp.signIn
import com.synoza.driverapp.start
import com.synoza.driverapp.tap
import com.synoza.driverapp.ui.dashboard.ContactUsActivity
import com.synoza.driverapp.ui.dashboard.TnCActivity
import com.synoza.driverapp.ui.dashboard.wallet.WalletActivity
import com.synoza.driverapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The screens the side menu opens, each started as the menu starts it. */
class SideMenuScreensTest : BackendTest() {
    @Test
    fun walletShowsTheBalanceTheServerComputes() {
        // The session's user supplies the referral code that the new user registers with.
        val session = signIn()
        // A friend joins with this user's code: the server credits the referral bonus (100).
        api("POST", "register", body = newUser() + ("referral_code" to session.user.referral_code))
        val wallet = start<WalletActivity>()
        val amount = wallet.findViewById<TextView>(R.id.tvAmount)
        // The balance arrives asynchronously, so the test waits for the text rather than reading
        // it once.
        waitUntil { amount.text.toString() == "100" }
    }

    @Test
    fun contactUsStartsTheCallWhatsAppFacebookAndLinkedInIntents() {
        signIn()
        val contact = start<ContactUsActivity>()
        // Call Now dials rather than places the call, and WhatsApp opens a web link with the same
        // number.
        contact.tap(R.id.btnCallNow)!!.let { assertEquals(Intent.ACTION_DIAL to "tel:+923001234567", it.action to it.dataString) }
        contact.tap(R.id.ivWhatsApp)!!.let { assertEquals(Intent.ACTION_VIEW to "https://wa.me/923001234567", it.action to it.dataString) }
        assertEquals("https://www.facebook.com/example.page", contact.tap(R.id.ivFb)!!.dataString)
        assertEquals("https://www.linkedin.com/company/example-app/", contact.tap(R.id.ivLinkedIn)!!.dataString)
        // With a recent Facebook app installed the page opens in it.
        shadowOf(contact.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana"; versionCode = 3002850 })
        // The same tap now gives the app's URL form, which wraps the page address.
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/example.page", contact.tap(R.id.ivFb)!!.dataString)
    }

    @Test
    fun termsLoadThePageWithProgressAndBackWalksTheHistory() {
        signIn()
        val terms = start<TnCActivity>()
        val web = terms.findViewById<WebView>(R.id.webView)
        val page = shadowOf(web)
        // With no page named in the intent, the screen loads its default policy page.
        assertEquals("https://app.company.example/privacy_policy", page.lastLoadedUrl)
        // The progress bar is hidden at 100 and shown below it. The sequence checks the change in
        // both directions and back again.
        for ((progress, shown) in listOf(100 to View.GONE, 40 to View.VISIBLE, 100 to View.GONE)) {
            page.webChromeClient.onProgressChanged(web, progress)
            assertEquals(shown, terms.progressBar.visibility)
        }

        // The user follows a link, then presses Back twice.
        page.pushEntryToHistory("https://app.company.example/privacy_policy")
        // Two history entries mean the first Back can go back one page.
        page.pushEntryToHistory("https://app.company.example/terms")
        // A full key press, down then up, is sent for each Back.
        fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { terms.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        back()
        assertEquals(1, page.goBackInvocations)
        assertEquals("https://app.company.example/privacy_policy", web.originalUrl)
        assertFalse(terms.isFinishing)
        // At the first history entry, Back has nowhere to go, so the activity finishes.
        back()
        assertTrue(terms.isFinishing)

        // A screen that names a page opens that page.
        val named = start<TnCActivity>(TnCActivity.newIntent(app, "https://app.company.example/terms"))
        assertEquals("https://app.company.example/terms", shadowOf(named.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
