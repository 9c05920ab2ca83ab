/*
 * Pages through IntroActivity's three slides with the next and back buttons. On the last slide,
 * next is relabelled FINISH. Pressing it opens LoginActivity and records in the data store that
 * the tutorial was seen.
 */
package com.synoza.driverapp.ui.auth

import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.dataStore
import com.synoza.driverapp.nextScreen
import com.synoza.driverapp.start
import com.synoza.driverapp.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class IntroActivityTest : BackendTest() {
    @Test
    fun threeSlidesThenFinishMarksTheTutorialSeenAndOpensLogin() {
        val intro = start<IntroActivity>()
        val pager = intro.findViewById<ViewPager>(R.id.viewpager)
        val next = intro.findViewById<Button>(R.id.nextBtn)
        assertEquals(3, pager.adapter!!.count)
        next.performClick()
        assertEquals(1, pager.currentItem)
        intro.findViewById<Button>(R.id.backBtn).performClick()
        assertEquals(0, pager.currentItem)
        next.performClick()
        next.performClick()
        assertEquals(2, pager.currentItem)
        assertEquals("FINISH", next.text.toString())
        next.performClick()
        assertEquals(LoginActivity::class.java.name, intro.nextScreen())
        // The flag may be written after the next screen starts, so the test polls for it instead
        // of reading it once.
        waitUntil { runBlocking { dataStore().isTutorialViewed() } }
    }
}
