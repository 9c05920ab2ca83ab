package com.synoza.driverapp.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri

object Helper {
    /**
     * Opens a WhatsApp chat with the number (digits only, with the country code, as wa.me
     * expects). A local number's leading 0 becomes Pakistan's 92: 03007654321 → 923007654321.
     */
    fun openWhatsappContact(context: Context, number: String?) {
        val digits = number.orEmpty().filter { it.isDigit() }.replaceFirst(Regex("^0"), "92")
        if (digits.isEmpty()) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$digits")))
    }
}
