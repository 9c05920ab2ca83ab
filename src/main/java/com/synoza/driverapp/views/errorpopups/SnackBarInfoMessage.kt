package com.synoza.driverapp.views.errorpopups

import android.view.View
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

/** Shows the message in a Snackbar; a missing view or an empty message shows nothing. */
class SnackBarInfoMessage @Inject constructor() : InfoMessage {

    override fun show(view: View?, message: String) {
        if (view == null || message.isEmpty()) return
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}
