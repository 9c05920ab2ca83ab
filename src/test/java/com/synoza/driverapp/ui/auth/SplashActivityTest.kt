package com.synoza.driverapp.ui.auth

import android.content.Intent
import com.synoza.driverapp.StandInBackend
import com.synoza.driverapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Before
    fun backend() {
        StandInBackend.shared.use()
    }

    @Test
    fun newUserGoesToIntroAfterTheVersionCheck() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        waitUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(IntroActivity::class.java.name, next!!.component!!.className)
    }
}
