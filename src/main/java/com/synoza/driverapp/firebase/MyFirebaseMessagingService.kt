/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open the home or
 * login screen. onMessageReceived takes title, body and image from the data payload, or else from
 * the notification payload, and passes them to sendNotification. sendNotification chooses the
 * target screen from the stored login state and makes sure channel "111" exists on Android O and
 * later. It then posts a text notification at once, plays the bundled sound, and lets Glide repost
 * the same id with the downloaded image. newNotification is a separate path on channel "123" that
 * reuses playSound for its sound URI.
 */
package com.synoza.driverapp.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.synoza.driverapp.R
import com.synoza.driverapp.data.local.DataStoreManager
import com.synoza.driverapp.ui.auth.LoginActivity
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.utils.getRandomNumber

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(FirebaseMessagingService::class)
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    val TAG = MyFirebaseMessagingService::class.java.simpleName

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Called by Firebase for each message delivered while this service handles messages.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)
        Log.d(TAG, "notification: " + remoteMessage.notification)

        if (remoteMessage.data?.isNotEmpty() != null) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            if (remoteMessage.data.isNotEmpty()) {
                // A missing key turns into the text "null" through toString, so each argument is
                // always a non-null string here.
                sendNotification(
                    remoteMessage.data["title"].toString(),
                    remoteMessage.data["message"].toString(),
                    remoteMessage.data["imageUrl"].toString()
                )
                return
            }
        }
        // An empty data payload falls through to the notification payload
        if (remoteMessage.notification != null) {
            // When there is no image, the null Uri becomes the text "null" and is handed to Glide
            // unchanged.
            sendNotification(
                remoteMessage.notification?.title,
                remoteMessage.notification?.body,
                remoteMessage.notification?.imageUrl.toString()
            )
        }
    }

    private fun sendNotification(messageTitle: String?, messageBody: String?, imageUrl: String?) {
        val intent: Intent

        // Chosen when the message is shown, not when it is tapped, so a later logout does not
        // change the target.
        if (dataStoreManager.isLoggedIn()) {
            intent = Intent(this, HomeActivity::class.java)
        } else {
            intent = Intent(this, LoginActivity::class.java)
        }

        // CLEAR_TOP lets an existing instance of the target activity come to the front instead of
        // stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The plain notification and the image version share this id, so the image version
        // replaces the first entry instead of adding a second one. It is also the tap's request
        // code, so each notification keeps its own one-shot PendingIntent.
        val uniqueId = getRandomNumber()

        // FLAG_ONE_SHOT lets this PendingIntent fire only once.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this,
            uniqueId,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        val notificationSound: Uri = Uri.parse("android.resource://" + packageName + "/" + R.raw.notification_sound)
        // The channel id "111" must match the channel created below, or the notification will not
        // show on Android O and later.
        val notificationBuilder = NotificationCompat.Builder(this, "111")
            .setSmallIcon(R.drawable.logo_icon)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setAutoCancel(false)
            .setSound(notificationSound)
            .setVibrate(longArrayOf(0, 500, 1000))
            .setContentIntent(pendingIntent)
            // The image version re-posts under the same id; only the first post sounds.
            .setOnlyAlertOnce(true)

        // Get an instance of NotificationManager
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Check if the Android Version is greater than Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Creating a channel with an existing id is allowed. Once it exists, its sound,
            // vibration and importance stay as first set, and only its name and description can
            // still change.
            val notificationChannel = NotificationChannel(
                "111",
                "Channel human readable title", NotificationManager.IMPORTANCE_HIGH
            )

            notificationChannel.enableLights(true)
            notificationChannel.description = "Description"
            notificationChannel.vibrationPattern = longArrayOf(0, 500, 1000)
            val attributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            notificationChannel.setSound(notificationSound, attributes)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // Load image as a Bitmap using Glide
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                // Runs asynchronously after the text notification has already been posted. If the
                // load fails, this callback is never called and the text version stays.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Set the large icon with the loaded bitmap
                    notificationBuilder.setLargeIcon(resource)

                    // Create a BigTextStyle for the expandable notification
                    val bigTextStyle = NotificationCompat.BigTextStyle().bigText(messageBody)
                    notificationBuilder.setStyle(bigTextStyle)

                    // Create a BigPicture style for the expandable notification with image
                    val bigPictureStyle = NotificationCompat.BigPictureStyle().bigPicture(resource)
                    // A builder holds one style, so this BigPictureStyle replaces the BigTextStyle
                    // set just above.
                    notificationBuilder.setStyle(bigPictureStyle)

                    // Build the notification
                    val notification = notificationBuilder.build()

                    // Notify the notification
                    notificationManager.notify(uniqueId /* ID of notification */, notification)
                }

                // Nothing to release, because the bitmap is used only once to build the
                // notification.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

        // Posts the text-only notification right away, before Glide has finished the image.
        notificationManager.notify(uniqueId /* ID of notification */, notificationBuilder.build());
        playSound()
    }

    /**
     * Posts on its own channel "123" under the fixed id 1, so each call replaces the notification
     * from the previous call.
     */
    fun newNotification(title: String, contentTitle: String, contentText: String) {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Plays the sound at once and also returns its URI for the channel and the pre-O builder.
        val notificationSound: Uri = playSound()

        // Check if the Android Version is greater than Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val adminChannel = NotificationChannel("123", "CHANNEL_SIREN_NAME", NotificationManager.IMPORTANCE_HIGH)
            adminChannel.vibrationPattern = longArrayOf(0, 500, 1000)
            adminChannel.lightColor = Color.GRAY
            adminChannel.enableLights(true)
            adminChannel.description = "CHANNEL_SIREN_DESCRIPTION"
            adminChannel.setSound(
                    notificationSound, AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build())
            notificationManager.createNotificationChannel(adminChannel)
        }

        val notification = NotificationCompat.Builder(this, "123")
            .setSmallIcon(R.drawable.logo_icon)
            .setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, R.drawable.logo_icon))
            .setTicker(title)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setAutoCancel(true)
            .setLights(Color.BLUE, 300, 1000)
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_HIGH)


        // Before Android O there are no channels, so the sound has to be set on the notification
        // itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notification.setSound(notificationSound)
        }

        notificationManager.notify(1, notification.build())
    }

    /**
     * Builds the URI of the bundled raw sound and plays it through a Ringtone. Any exception is
     * printed, and the URI is returned either way.
     */
    private fun playSound(): Uri {
        val notificationSound: Uri = Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.notification_sound)

        try {
            val ringtone: Ringtone = RingtoneManager.getRingtone(applicationContext, notificationSound)
            ringtone.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return notificationSound
    }

}
