/*
 * Walks the registration form opened from the login screen. Fields are filled one at a time, so
 * each tap of Sign Up must report the next failing check, in this order: names, email, mobile,
 * gender, password, confirmation, referral. It then registers a new user and reads the saved
 * profile back from the server with the stored token.
 */
package com.synoza.driverapp.ui.auth

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.api
import com.synoza.driverapp.newUser
import com.synoza.driverapp.nextScreen
import com.synoza.driverapp.pickFromDialog
import com.synoza.driverapp.start
import com.synoza.driverapp.text
import com.synoza.driverapp.ui.auth.fragments.LoginFragment
import com.synoza.driverapp.ui.auth.fragments.SignUpFragment
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.waitForSnackbar
import org.junit.Assert.assertEquals
import org.junit.Test

class SignUpTest : BackendTest() {
    @Test
    fun checksInOrderThenGenderThenRegistersAndOpensHome() {
        val user = newUser()
        val login = start<LoginActivity>()
        login.at<LoginFragment>().requireView().findViewById<View>(R.id.llRegisterNow).performClick()
        val page = login.at<SignUpFragment>().requireView()
        fun field(id: Int) = page.findViewById<EditText>(id)
        // Kotlin lists destructure only up to component5, so the seven fields are split over two
        // lines.
        val (fName, lName, email, mobile) = listOf(R.id.etFName, R.id.etLName, R.id.etEmail, R.id.etMobile).map(::field)
        val (pass, confirm, referral) = listOf(R.id.etPass, R.id.etConfirmPass, R.id.etReferral).map(::field)
        val button = page.findViewById<View>(R.id.btnSignUp)

        fName.setText("Tes")
        // Sign-up names need 4 characters, one more than the profile screen, so Tes fails.
        expectError(button, fName, login.atLeast(R.string.name, 4))
        fName.setText(user["first_name"])
        expectError(button, lName, login.atLeast(R.string.name, 4))
        lName.setText(user["last_name"])
        expectError(button, email, login.getString(R.string.empty_email_address))
        email.setText("rider@example")
        // rider@example passes the empty check but is refused with a different message.
        expectError(button, email, login.getString(R.string.please_enter_valid_email))
        email.setText(user["email"])
        expectError(button, mobile, login.getString(R.string.empty_mobile))
        mobile.setText("0300123456")
        // Mobile numbers need 11 characters, and 0300123456 has 10.
        expectError(button, mobile, login.atLeast(R.string.mobile_number, 11))
        mobile.setText(user["mobile"])
        button.performClick()
        // Gender is checked after mobile and before the passwords, and its message shows as a
        // snackbar.
        login.waitForSnackbar(login.getString(R.string.select_gender))

        page.findViewById<TextView>(R.id.tvGender).performClick()
        pickFromDialog(1)
        assertEquals("Female", page.text(R.id.tvGender))

        expectError(button, pass, login.getString(R.string.empty_password))
        pass.setText("secret1")
        // Passwords need 8 characters, and secret1 has 7. The confirmation field repeats the same
        // two checks and must then match.
        expectError(button, pass, login.atLeast(R.string.password, 8))
        pass.setText(user["password"])
        expectError(button, confirm, login.getString(R.string.empty_password))
        confirm.setText("secret1")
        expectError(button, confirm, login.atLeast(R.string.password, 8))
        confirm.setText("secret124")
        // secret124 is long enough, so only the mismatch is left.
        expectError(button, confirm, login.getString(R.string.password_mismatch))
        confirm.setText(user["password"])
        referral.setText("AB")
        // A referral code is optional, but one that is given needs 3 characters. Clearing it lets
        // the form through.
        expectError(button, referral, login.atLeast(R.string.referral_code, 3))

        referral.setText("")
        button.performClick()
        // Registering stores a token, which storedToken() reads back to query the new user's
        // profile.
        assertEquals(HomeActivity::class.java.name, login.nextScreen())
        val profile = api("GET", "profile", storedToken())["result"].asJsonObject
        assertEquals("${user["first_name"]} ${user["last_name"]}", profile["name"].asString)
        assertEquals("Female", profile["gender"].asString)
    }
}
