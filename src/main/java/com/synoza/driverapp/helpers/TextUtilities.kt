/*
 * A singleton helper that styles one substring of a TextView's text with a given span.
 */
package com.synoza.driverapp.helpers

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.widget.TextView

class TextUtilities private constructor() {

    /** Shows fullText with span applied to the first occurrence of spanText. */
    fun setTextWithWordSpan(textView: TextView, fullText: String, spanText: String, span: CharacterStyle) {
        val text = SpannableString(fullText)
        val start = fullText.indexOf(spanText)
        // Skips styling when spanText is missing (indexOf gives -1) or empty; for example, "Terms
        // and Conditions" with "Conditions" spans 10 to 20.
        if (start >= 0 && spanText.isNotEmpty()) {
            text.setSpan(span, start, start + spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
    }

    companion object {
        private val instance = TextUtilities()

        fun getInstance(): TextUtilities = instance
    }
}
