package com.synoza.driverapp.ui.auth

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.auth.fragments.LoginFragment
import com.synoza.driverapp.waitUntil
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The page the login navigation shows, once it is an F with its view. */
inline fun <reified F : Fragment> LoginActivity.at(): F {
    var page: Fragment? = null
    waitUntil { navHostFragment.childFragmentManager.primaryNavigationFragment.also { page = it } is F && page!!.view != null }
    return page as F
}

/** The class name of the next screen this one starts, once it has. */
fun Activity.nextScreen(): String {
    var next: String? = null
    waitUntil { shadowOf(this).nextStartedActivity?.also { next = it.component!!.className } != null }
    return next!!
}

/** The texts of the snackbars under the activity's window. */
fun Activity.snackbars(): List<String> {
    fun texts(v: View): List<String> = when {
        v.id == com.google.android.material.R.id.snackbar_text -> listOf((v as TextView).text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
    return texts(window.decorView)
}

fun Activity.waitForSnackbar(message: String) = waitUntil { message in snackbars() }

/** Presses the button; the field then shows the message as its error. */
fun expectError(button: View, field: TextView, message: String) {
    field.error = null
    button.performClick()
    assertEquals(message, field.error?.toString())
}

/** Picks an item of the list dialog that is showing. */
fun pickFromDialog(item: Int) =
    (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, item.toLong())

/** Types the details into the login page and presses Login. */
fun LoginActivity.logIn(mobile: String, password: String) {
    val page = at<LoginFragment>().requireView()
    page.findViewById<EditText>(R.id.etMobile).setText(mobile)
    page.findViewById<EditText>(R.id.etPass).setText(password)
    page.findViewById<View>(R.id.btnLogin).performClick()
}
