/*
 * Helpers that reach the app's session and the server without going through any screen. dataStore
 * takes the DataStoreManager from the Hilt-generated application component by reflection. api
 * sends one JSON request to the address in the api.base.url system property, so that property must
 * be set before api runs. signIn chains the two: it registers a user from newUser, then writes the
 * returned token and user into that store, so screens started afterwards find a logged-in session.
 */
package com.synoza.driverapp

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.synoza.driverapp.data.local.DataStoreManager
import com.synoza.driverapp.models.UserDataModel
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts from a clock value below one million, then incrementAndGet gives each caller in the run a
 * distinct number, even across threads.
 */
private val serial = AtomicInteger((System.nanoTime() % 1_000_000).toInt())

/** The DataStoreManager that the app's Dagger component hands to every screen. */
fun dataStore(): DataStoreManager {
    val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).generatedComponent()
    // Looks up the component's dataStoreManager accessor by name, so the test gets the instance
    // the app's screens receive.
    return component.javaClass.getDeclaredMethod("dataStoreManager").apply { isAccessible = true }
        .invoke(component) as DataStoreManager
}

/** Calls the stand-in server directly, as another client would; returns the reply's result. */
fun api(method: String, path: String, token: String? = null, body: Map<String, Any?>? = null): JsonObject {
    // A null body sends no body, as a GET needs; otherwise the map goes out as JSON. With no
    // token, no Authorization header is added.
    val request = Request.Builder().url(System.getProperty("api.base.url") + path)
        .method(method, body?.let { Gson().toJson(it).toRequestBody("application/json".toMediaType()) })
        .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
    OkHttpClient().newCall(request).execute().use {
        // The reply is parsed before its status is checked, so a failure message can show the
        // server's body.
        val reply = Gson().fromJson(it.body!!.string(), JsonObject::class.java)
        check(it.isSuccessful) { "$method $path: ${it.code} $reply" }
        return reply
    }
}

/** A new user's details, unique in this run. */
fun newUser(): Map<String, String> {
    val n = serial.incrementAndGet()
    return mapOf("first_name" to "Test", "last_name" to "Rider", "email" to "rider$n@example.com",
        "mobile" to "03%09d".format(n), "gender" to "Male", "password" to "secret123",
        "device_token" to "", "device_type" to Constants.DEVICE_TYPE, "cnic" to "", "referral_code" to "")
}

/** Registers a new user on the server and stores the session the way AuthViewModel.saveUser does. */
fun signIn(): UserDataModel {
    val session = Gson().fromJson(api("POST", "register", body = newUser()).get("result"), UserDataModel::class.java)
    // runBlocking waits for every store write, so the session is complete before signIn returns.
    runBlocking {
        dataStore().saveUser(session.user)
        dataStore().putString("access_token", session.token)
        dataStore().putString("availabilityState", session.user.availability)
        dataStore().putBool("loginState", true)
    }
    return session
}
