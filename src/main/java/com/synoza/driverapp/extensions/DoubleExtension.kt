/*
 * Formats a Double to at most two decimals, rounding toward positive infinity.
 */
package com.synoza.driverapp.extensions

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 1.231 becomes "1.24", -1.239 becomes "-1.23", and 2.0 becomes "2" because # drops trailing
 * zeros.
 */
fun Double.toPrecision(): String =
    DecimalFormat("#.##").apply { roundingMode = RoundingMode.CEILING }.format(this)
