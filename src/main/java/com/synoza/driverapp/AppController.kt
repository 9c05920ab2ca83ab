package com.synoza.driverapp

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class AppController : Hilt_AppController() {

    override fun onCreate() {
        super.onCreate()
        // initializeApp returns null when no google-services values are configured; the token then stays "".
        if (FirebaseApp.initializeApp(this) != null) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { firebaseToken = it }
        }
    }

    companion object {
        /** The FCM registration token sent with login and sign-up. */
        var firebaseToken: String = ""
    }
}
