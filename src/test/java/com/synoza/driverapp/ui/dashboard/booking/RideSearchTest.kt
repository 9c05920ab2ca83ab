/*
 * Opens the ride search screen under Robolectric and checks that its ripple animation is running.
 * It then presses back twice: answering the confirmation dialog with the negative button keeps the
 * screen open, and answering with the positive button finishes it.
 */
package com.synoza.driverapp.ui.dashboard.booking

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.skyfishjy.library.RippleBackground
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.dashboard.booking.views.v1.RideSearchActivity
import com.synoza.driverapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RideSearchTest {
    @Test
    fun rippleRunsAndBackAsksBeforeCancelling() {
        val search = open<RideSearchActivity>()
        assertTrue(search.findViewById<RippleBackground>(R.id.content).isRippleAnimationRunning)
        // Each call presses back, expects a new confirmation dialog with its question, clicks the
        // given button and waits for the dialog to close, so the two answers below run strictly
        // one after the other.
        fun answer(button: Int) {
            search.onBackPressed()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Do you want to cancel Searching?", dialog.findViewById<TextView>(android.R.id.message)!!.text)
            dialog.getButton(button).performClick()
            waitUntil { !dialog.isShowing }
        }
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(search.isFinishing)
        answer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(search.isFinishing)
    }
}
