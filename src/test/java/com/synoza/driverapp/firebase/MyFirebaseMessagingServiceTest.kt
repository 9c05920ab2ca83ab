/*
 * Drives MyFirebaseMessagingService by calling onMessageReceived directly, then reads what it
 * posted through Robolectric's NotificationManager shadow. deliver takes a snapshot of what is
 * already posted, hands the service one message and returns the single new notification. texts and
 * tapOpens then read that notification's title, body and tap target. One test sends a data message
 * while signed in; the other sends notification-style messages while signed out, so the expected
 * tap target depends on the stored session.
 */
package com.synoza.driverapp.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.app
import com.synoza.driverapp.signIn
import com.synoza.driverapp.ui.auth.LoginActivity
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class MyFirebaseMessagingServiceTest : BackendTest() {
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Delivers a message to the service as FCM would and returns the notification it posts. */
    private fun deliver(data: Map<String, String>): Notification {
        // The snapshot is taken before delivery, so the difference below holds only this message's
        // notification, even when earlier ones are still posted.
        val shown = notifications.allNotifications
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("raido@fcm.googleapis.com").setData(data).build())
        // single() fails the test when the service posts no new notification or more than one.
        return (notifications.allNotifications - shown.toSet()).single()
    }

    private fun texts(posted: Notification) =
        listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).map { posted.extras.getCharSequence(it).toString() }

    /**
     * The shadow keeps the Intent the PendingIntent was built from, so the target can be checked
     * without sending it.
     */
    private fun tapOpens(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    @Test
    fun dataMessagePostsOnChannel111WithTheImageAndItsTapOpensHomeWhenLoggedIn() {
        signIn()
        // A file URI, so Glide loads the image from disk.
        val image = File("src/main/res/drawable/banner_picnic.png").toURI().toString()
        val posted = deliver(mapOf("title" to "Ride accepted", "message" to "Your driver is on the way", "imageUrl" to image))
        assertEquals("111", posted.channelId)
        assertEquals(listOf("Ride accepted", "Your driver is on the way"), texts(posted))
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("111")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        // The app's own sound: the channel's sound names the raw notification_sound resource.
        assertEquals("notification_sound", app.resources.getResourceEntryName(channel.sound.lastPathSegment!!.toInt()))
        tapOpens(posted).let {
            assertEquals(HomeActivity::class.java.name, it.component!!.className)
            // Masking with the flag checks only that CLEAR_TOP is set, whatever other flags the
            // intent also carries.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, it.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // Glide loads the image and the same notification is re-posted with it as a big picture.
        waitUntil { notifications.allNotifications.single().extras.containsKey(NotificationCompat.EXTRA_PICTURE) }
        assertNotNull(notifications.allNotifications.single().getLargeIcon())
    }

    @Test
    fun notificationMessageIsPostedAndItsTapOpensLoginWhenLoggedOut() {
        // No signIn here, so the stored session is empty and the tap must open LoginActivity
        // instead of HomeActivity.
        val posted = deliver(mapOf("gcm.n.e" to "1", "gcm.n.title" to "Weekend offer", "gcm.n.body" to "Picnic points at 10% off"))
        assertEquals("111", posted.channelId)
        assertEquals(listOf("Weekend offer", "Picnic points at 10% off"), texts(posted))
        assertEquals(LoginActivity::class.java.name, tapOpens(posted).component!!.className)

        // Each notification has its own tap: after the first is tapped, the second still opens.
        val second = deliver(mapOf("gcm.n.e" to "1", "gcm.n.title" to "Ride reminder", "gcm.n.body" to "Your ride is tomorrow"))
        // Both taps are sent before the second is checked, so sending the first must leave the
        // second's target unchanged.
        posted.contentIntent.send()
        second.contentIntent.send()
        assertEquals(LoginActivity::class.java.name, tapOpens(second).component!!.className)
    }
}
