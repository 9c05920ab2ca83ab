package com.synoza.driverapp.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri

object Helper {
    /** Opens a WhatsApp chat with the number (digits only, as wa.me expects). */
    fun openWhatsappContact(context: Context, number: String?) {
        val digits = number.orEmpty().filter { it.isDigit() }
        if (digits.isEmpty()) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$digits")))
    }
}
