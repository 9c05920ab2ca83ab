package com.synoza.driverapp.ui.auth

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.synoza.driverapp.R
import com.synoza.driverapp.StandInBackend
import com.synoza.driverapp.api
import com.synoza.driverapp.dataStore
import com.synoza.driverapp.newUser
import com.synoza.driverapp.ui.auth.fragments.LoginFragment
import com.synoza.driverapp.ui.auth.fragments.SignUpFragment
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @Before
    fun backend() {
        StandInBackend.shared.use()
    }

    @Test
    fun checksInOrderThenGenderThenRegistersAndOpensHome() {
        val user = newUser()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.at<LoginFragment>().requireView().findViewById<View>(R.id.llRegisterNow).performClick()
        val page = login.at<SignUpFragment>().requireView()
        fun field(id: Int) = page.findViewById<EditText>(id)
        val (fName, lName, email, mobile) = listOf(R.id.etFName, R.id.etLName, R.id.etEmail, R.id.etMobile).map(::field)
        val (pass, confirm, referral) = listOf(R.id.etPass, R.id.etConfirmPass, R.id.etReferral).map(::field)
        val button = page.findViewById<View>(R.id.btnSignUp)
        fun atLeast(what: Int, n: Int) = login.getString(R.string._s_must_be_at_least__d_characters_long, login.getString(what), n)

        fName.setText("Tes")
        expectError(button, fName, atLeast(R.string.name, 4))
        fName.setText(user["first_name"])
        expectError(button, lName, atLeast(R.string.name, 4))
        lName.setText(user["last_name"])
        expectError(button, email, login.getString(R.string.empty_email_address))
        email.setText("rider@example")
        expectError(button, email, login.getString(R.string.please_enter_valid_email))
        email.setText(user["email"])
        expectError(button, mobile, login.getString(R.string.empty_mobile))
        mobile.setText("0300123456")
        expectError(button, mobile, atLeast(R.string.mobile_number, 11))
        mobile.setText(user["mobile"])
        button.performClick()
        login.waitForSnackbar(login.getString(R.string.select_gender))

        page.findViewById<TextView>(R.id.tvGender).performClick()
        pickFromDialog(1)
        assertEquals("Female", page.findViewById<TextView>(R.id.tvGender).text.toString())

        expectError(button, pass, login.getString(R.string.empty_password))
        pass.setText("secret1")
        expectError(button, pass, atLeast(R.string.password, 8))
        pass.setText(user["password"])
        expectError(button, confirm, login.getString(R.string.empty_password))
        confirm.setText("secret1")
        expectError(button, confirm, atLeast(R.string.password, 8))
        confirm.setText("secret124")
        expectError(button, confirm, login.getString(R.string.password_mismatch))
        confirm.setText(user["password"])
        referral.setText("AB")
        expectError(button, referral, atLeast(R.string.referral_code, 3))

        referral.setText("")
        button.performClick()
        assertEquals(HomeActivity::class.java.name, login.nextScreen())
        var token: String? = null
        waitUntil { dataStore().isLoggedIn() && runBlocking { dataStore().getString("access_token") }.also { token = it } != null }
        val profile = api("GET", "profile", token)["result"].asJsonObject
        assertEquals("${user["first_name"]} ${user["last_name"]}", profile["name"].asString)
        assertEquals("Female", profile["gender"].asString)
    }
}
