package com.synoza.driverapp.views.errorpopups

import android.view.View

/** Shows a short message to the user next to the given view. */
interface InfoMessage {
    fun show(view: View?, message: String)
}
