/*
 * Formats a Calendar's time as text, using US-locale symbols and a year-month-day pattern by
 * default.
 */
package com.synoza.driverapp.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Calendar.toFormat(format: String = "yyyy-MM-dd"): String = SimpleDateFormat(format, Locale.US).format(time)
