package com.synoza.driverapp.ui.auth

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.synoza.driverapp.R
import com.synoza.driverapp.api
import com.synoza.driverapp.dataStore
import com.synoza.driverapp.newUser
import com.synoza.driverapp.ui.auth.fragments.LoginFragment
import com.synoza.driverapp.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals

/** The page the login navigation shows, once it is an F with its view. */
inline fun <reified F : Fragment> LoginActivity.at(): F {
    var page: Fragment? = null
    waitUntil { navHostFragment.childFragmentManager.primaryNavigationFragment.also { page = it } is F && page!!.view != null }
    return page as F
}

/** A new user registered on the server, not signed in on the phone. */
fun registeredUser() = newUser().also { api("POST", "register", body = it) }

/** The access token the app stores, once it has stored the session. */
fun storedToken(): String {
    var token: String? = null
    waitUntil { dataStore().isLoggedIn() && runBlocking { dataStore().getString("access_token") }.also { token = it } != null }
    return token!!
}

/** The error for a field named [what] shorter than [n] characters. */
fun Context.atLeast(what: Int, n: Int): String = getString(R.string._s_must_be_at_least__d_characters_long, getString(what), n)

/** Presses the button; the field then shows the message as its error. */
fun expectError(button: View, field: TextView, message: String) {
    field.error = null
    button.performClick()
    assertEquals(message, field.error?.toString())
}

/** Types the details into the login page and presses Login. */
fun LoginActivity.logIn(mobile: String, password: String) {
    val page = at<LoginFragment>().requireView()
    page.findViewById<EditText>(R.id.etMobile).setText(mobile)
    page.findViewById<EditText>(R.id.etPass).setText(password)
    page.findViewById<View>(R.id.btnLogin).performClick()
}
