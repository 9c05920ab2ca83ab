/*
 * Walks the whole forgotten-password flow inside one LoginActivity, page by page through its
 * navigation: login, forget password, code entry and change password. On each form it first
 * presses the button with bad input and checks the field's error, then submits good input and
 * waits for the next page. The code is read from the server's output for this user's email. The
 * test ends on a new LoginActivity, where the old password is refused and the new one reaches
 * HomeActivity.
 */
package com.synoza.driverapp.ui.auth

import android.view.View
import android.widget.EditText
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.StandInBackend
import com.synoza.driverapp.nextScreen
import com.synoza.driverapp.start
import com.synoza.driverapp.ui.auth.fragments.ChangePasswordFragment
import com.synoza.driverapp.ui.auth.fragments.EnterOTPFragment
import com.synoza.driverapp.ui.auth.fragments.ForgetPasswordFragment
import com.synoza.driverapp.ui.auth.fragments.LoginFragment
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.waitForSnackbar
import org.junit.Assert.assertEquals
import org.junit.Test

class ForgotPasswordTest : BackendTest() {
    @Test
    fun codeFromTheServerSetsANewPasswordThatLogsIn() {
        val user = registeredUser()
        val login = start<LoginActivity>()
        login.at<LoginFragment>().requireView().findViewById<View>(R.id.tvForgetPass).performClick()

        val forget = login.at<ForgetPasswordFragment>().requireView()
        val email = forget.findViewById<EditText>(R.id.etEmail)
        val send = forget.findViewById<View>(R.id.btnChangePassword)
        expectError(send, email, login.getString(R.string.empty_email_address))
        email.setText("nobody@example")
        expectError(send, email, login.getString(R.string.please_enter_valid_email))
        email.setText("nobody@example.com")
        send.performClick()
        // A well-formed email with no account passes the field checks and is refused by the
        // server, shown as a snackbar.
        login.waitForSnackbar("We can't find a user with that email address.")
        email.setText(user["email"])
        send.performClick()

        val otp = login.at<EnterOTPFragment>().requireView()
        // codeFor waits up to ten seconds for each server output line until one carries this
        // email's code.
        otp.findViewById<EditText>(R.id.pinView).setText(StandInBackend.shared.codeFor(user["email"]!!))
        otp.findViewById<View>(R.id.btnConfirm).performClick()

        val change = login.at<ChangePasswordFragment>().requireView()
        val pass = change.findViewById<EditText>(R.id.etPass)
        val confirm = change.findViewById<EditText>(R.id.etConfirmPass)
        val save = change.findViewById<View>(R.id.btnChangePassword)
        // Both password fields use the same six-character minimum; new12 has five characters.
        val atLeastSix = login.atLeast(R.string.password, 6)
        expectError(save, pass, login.getString(R.string.empty_password))
        pass.setText("new12")
        expectError(save, pass, atLeastSix)
        pass.setText("new123")
        expectError(save, confirm, login.getString(R.string.empty_password))
        confirm.setText("new12")
        expectError(save, confirm, atLeastSix)
        confirm.setText("new124")
        // Both fields now have valid lengths, so the only failure left is that they differ.
        expectError(save, confirm, login.getString(R.string.password_mismatch))
        confirm.setText("new123")
        save.performClick()
        // Saving the new password returns the user to LoginActivity rather than into the app.
        assertEquals(LoginActivity::class.java.name, login.nextScreen())

        val again = start<LoginActivity>()
        again.logIn(user["email"]!!, user["password"]!!)
        // The original password must no longer work.
        again.waitForSnackbar("Invalid credentials")
        again.logIn(user["email"]!!, "new123")
        assertEquals(HomeActivity::class.java.name, again.nextScreen())
    }
}
