/*
 * Runs LoginActivity's form from empty input to a real session. First come the field errors, then
 * a wrong password refused by the server, then correct details that open HomeActivity. It ends by
 * checking that the stored user and token belong to the registered user, by asking the server's
 * profile endpoint with that token.
 */
package com.synoza.driverapp.ui.auth

import android.view.View
import android.widget.EditText
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.api
import com.synoza.driverapp.dataStore
import com.synoza.driverapp.nextScreen
import com.synoza.driverapp.start
import com.synoza.driverapp.ui.auth.fragments.LoginFragment
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.waitForSnackbar
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginTest : BackendTest() {
    @Test
    fun checksThenWrongPasswordThenSignsIn() {
        val user = registeredUser()
        val login = start<LoginActivity>()
        val page = login.at<LoginFragment>().requireView()
        val mobile = page.findViewById<EditText>(R.id.etMobile)
        val pass = page.findViewById<EditText>(R.id.etPass)
        val button = page.findViewById<View>(R.id.btnLogin)

        expectError(button, mobile, login.getString(R.string.empty_mobile))
        mobile.setText("0300123456")
        // 0300123456 has ten digits, one fewer than the mobiles newUser makes.
        expectError(button, mobile, login.getString(R.string.invalid_mobile_number))
        mobile.setText(user["mobile"])
        expectError(button, pass, login.getString(R.string.empty_password))
        pass.setText("secre")
        // secre has five characters, one under the minimum of six.
        expectError(button, pass, login.getString(R.string.must_be_at_least_six_characters_long))

        login.logIn(user["mobile"]!!, "wrong-password")
        login.waitForSnackbar("Invalid credentials")

        login.logIn(user["mobile"]!!, user["password"]!!)
        assertEquals(HomeActivity::class.java.name, login.nextScreen())
        // storedToken polls until the session is stored, so the checks below run only once it
        // exists.
        val token = storedToken()
        assertEquals(user["email"], dataStore().userModel.email)
        // The stored token is the session the server issued.
        assertEquals(user["email"], api("GET", "profile", token)["result"].asJsonObject["email"].asString)
    }
}
