/*
 * Checks the profile screen end to end: it loads the signed-in user's details, uploads a photo
 * picked through the gallery intent, and saves name and gender. A second test checks that short
 * names and a missing gender are refused. Results are confirmed on screen, through the profile API
 * and in the dataStore user model. waitUntil polls because loading and saving finish
 * asynchronously.
 */
package com.synoza.driverapp.ui.auth

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.api
import com.synoza.driverapp.dataStore
import com.synoza.driverapp.pickFromDialog
import com.synoza.driverapp.signIn
import com.synoza.driverapp.start
import com.synoza.driverapp.text
import com.synoza.driverapp.waitForSnackbar
import com.synoza.driverapp.waitUntil
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class MyProfileTest : BackendTest() {
    @Test
    fun showsTheProfileUploadsAPickedPhotoAndSavesNameAndGender() {
        val session = signIn()
        val screen = start<MyProfileActivity>()
        // The first name arriving shows that the profile request has finished filling the fields.
        waitUntil { screen.text(R.id.etFName) == "Test" }
        assertEquals(listOf("Rider", session.user.email, session.user.mobile, "Male"),
            listOf(R.id.etLName, R.id.etEmail, R.id.etPhone, R.id.tvGender).map { screen.text(it) })

        // A photo picked from the gallery, handed back as the system's picker would.
        screen.findViewById<View>(R.id.ivUser).performClick()
        var sheet: ViewGroup? = null
        // The sheet's view exists only after the fragment transaction runs, so the lookup is
        // retried, and the view found is kept in sheet.
        waitUntil { (screen.supportFragmentManager.findFragmentByTag("BottomSheetFragment")?.view as? ViewGroup).also { sheet = it } != null }
        (sheet!!.getChildAt(1) as TextView).apply { assertEquals("Select Gallery", text.toString()) }.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // A real 8 by 8 PNG is encoded so the uploaded bytes can be compared exactly with the file
        // the server stores.
        val photo = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7")
        // Makes the shadow content resolver return these bytes when the app opens the returned
        // URI.
        shadowOf(screen.contentResolver).registerInputStream(picked, ByteArrayInputStream(photo))
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        screen.waitForSnackbar("Profile Image Added")
        val image = api("GET", "profile", session.token)["result"].asJsonObject["image"].asString
        val stored = System.getProperty("api.base.url").replace("/api/", "/storage/$image")
        OkHttpClient().newCall(Request.Builder().url(stored).build()).execute().use { assertArrayEquals(photo, it.body!!.bytes()) }
        // The local copy holds a full URL, so only its ending is compared.
        waitUntil { dataStore().userModel.image.endsWith("/storage/$image") }

        screen.findViewById<View>(R.id.tvGender).performClick()
        // Index 1 of the gender dialog is Female, as the server check below confirms.
        pickFromDialog(1)
        screen.findViewById<EditText>(R.id.etFName).setText("Tess")
        screen.findViewById<View>(R.id.btnUpdateProfile).performClick()
        // A successful save closes the screen, and the server is queried only after that.
        waitUntil { screen.isFinishing }
        val profile = api("GET", "profile", session.token)["result"].asJsonObject
        // The server joins first and last name with a space, so Tess and Rider give Tess Rider.
        assertEquals(listOf("Tess Rider", "Female"), listOf(profile["name"].asString, profile["gender"].asString))
        waitUntil { dataStore().userModel.name == "Tess Rider" }
    }

    @Test
    fun nameAndGenderChecks() {
        signIn()
        // Created but not yet started: the profile has not been shown, so no gender is chosen yet.
        val screen = Robolectric.buildActivity(MyProfileActivity::class.java).create().get()
        val fName = screen.findViewById<EditText>(R.id.etFName)
        val lName = screen.findViewById<EditText>(R.id.etLName)
        val button = screen.findViewById<View>(R.id.btnUpdateProfile)
        // Profile names need at least 3 characters, so Te fails and Test passes.
        val atLeastThree = screen.atLeast(R.string.name, 3)
        fName.setText("Te")
        expectError(button, fName, atLeastThree)
        fName.setText("Test")
        lName.setText("Ri")
        expectError(button, lName, atLeastThree)
        lName.setText("Rider")
        button.performClick()
        // With both names valid, the missing gender is the only error left, and it shows as a
        // snackbar rather than on a field.
        screen.waitForSnackbar(screen.getString(R.string.select_gender))
    }
}
