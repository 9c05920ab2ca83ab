/*
 * Adds String and Date helpers for email checks, length checks, HTML stripping and null defaults,
 * plus date conversions. The conversions all go through the top-level parseDate, which reads the
 * input with a Locale.US pattern and writes it in the device locale and time zone. When the input
 * does not parse, the input text comes back unchanged. Date.getTimeInString and getDateInString
 * format directly in the device locale and zone.
 */
package com.synoza.driverapp.extensions

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Null and empty text give false; otherwise the text must match Android's EMAIL_ADDRESS pattern,
 * and the elvis only satisfies the nullable type.
 */
fun String?.isValidEmail(): Boolean {
    return if (TextUtils.isEmpty(this)) {
        false
    } else Patterns.EMAIL_ADDRESS.matcher(this ?: "").matches()
}

fun String.isEmpty() = TextUtils.isEmpty(this)

/**
 * True when the text is shorter than the limit, so "abc".minLength(4) is true and
 * "abcd".minLength(4) is false.
 */
fun String.minLength(minLength: Int) = length < minLength

/**
 * Turns month/day/year slash input into dash-separated year-month-day.
 */
fun String.parseDate(): String {
    return parseDate("yyyy-MM-dd", "MM/dd/yyyy", this)
}

/**
 * dateFormat describes the input; the output is day, short month, year and 12-hour time with an
 * AM/PM marker.
 */
fun String.parseDate(dateFormat: String): String {
    return parseDate("dd MMM, yyyy hh:mm a", dateFormat, this)
}

/**
 * Only this variant reads the input as UTC; the output still uses the device zone, so the shown
 * time moves by the local UTC offset.
 */
fun String.parseDateWithTimeZone(dateFormat: String): String {
    return parseDate("dd MMM, yyyy hh:mm a", dateFormat, this, TimeZone.getTimeZone("UTC"))
}

/** The ISO day of the week, "1" (Monday) to "7" (Sunday). */
fun String.parseDayOnly(dateFormat: String): String {
    return parseDate("u", dateFormat, this)
}

/**
 * Input "07:05 AM" comes out as "7:05", a 24-hour hour with no leading zero and no marker.
 */
fun String.parseTime(): String {
    return parseDate("H:mm", "HH:mm aa", this)
}

/**
 * HH is the 24-hour field, so 14:05 prints as "14:05 PM" with both the hour and the marker.
 */
fun Date.getTimeInString(): String {
    val formatter = SimpleDateFormat("HH:mm aa", Locale.getDefault())
    formatter.timeZone = TimeZone.getDefault()
    return formatter.format(this)
}

fun Date.getDateInString(): String {
    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    formatter.timeZone = TimeZone.getDefault()
    return formatter.format(this)
}

/**
 * targetPattern is the output pattern; input parses with Locale.US, output uses the device locale.
 */
fun parseDate(targetPattern: String, inputFormat: String, stringDate: String, inputTimeZone: TimeZone = TimeZone.getDefault()): String {
    val originalFormat: DateFormat = SimpleDateFormat(inputFormat, Locale.US)
    originalFormat.timeZone = inputTimeZone
    val targetFormat: DateFormat = SimpleDateFormat(targetPattern, Locale.getDefault())
    targetFormat.timeZone = TimeZone.getDefault()
    val date: Date
    // SimpleDateFormat is lenient by default, so out-of-range fields roll over rather than fail; a
    // pattern that is itself invalid throws from the constructor above, outside this try.
    return try {
        date = originalFormat.parse(stringDate)!!
        Log.e("originalFormat", ": " + originalFormat.parse(stringDate))
        Log.e("targetFormat", ": " + targetFormat.format(date))
        targetFormat.format(date)
    } catch (e: ParseException) {
        // The fallback means callers always get text back: either the converted date or the
        // original string.
        stringDate
    }
}

/**
 * Markup is dropped and entities are decoded, so "<b>a&amp;b</b>" gives "a&b"; before API 24 the
 * one-argument overload is used.
 */
fun String.parseHTML(): String {
    return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }).toString()
}

/**
 * Null becomes the empty string, and other values pass through unchanged.
 */
fun String?.unWrap() = this ?: ""
