/*
 * Keeps the chosen days as Calendar constants in selectedDays and repaints every cell from that
 * set; child i stands for day i + 1, which works because LABELS runs Sunday first, as Calendar
 * does. Nothing here deselects a day except the clear in single-choice mode, and setSelectOnlyOne
 * affects only later selectDay calls.
 */
package com.synoza.driverapp.views.weekdays

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.synoza.driverapp.R
import java.util.Calendar

/** Row of the seven weekdays, Sunday first, with the selected days highlighted. */
class WeekdaysPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val selectedDays = HashSet<Int>()
    private var selectOnlyOne = false

    init {
        orientation = HORIZONTAL
        for (label in LABELS) {
            addView(TextView(context).apply {
                text = label
                gravity = Gravity.CENTER
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        highlight()
    }

    /** Selects a day, Calendar.SUNDAY (1) to Calendar.SATURDAY (7). */
    fun selectDay(day: Int) {
        // Out-of-range values such as 0 or 8 are ignored and change nothing.
        if (day !in Calendar.SUNDAY..Calendar.SATURDAY) return
        // In single-choice mode, clearing first means the new day replaces any earlier ones.
        if (selectOnlyOne) selectedDays.clear()
        selectedDays.add(day)
        highlight()
    }

    fun setSelectOnlyOne(selectOnlyOne: Boolean) {
        this.selectOnlyOne = selectOnlyOne
    }

    private fun highlight() {
        for (i in 0 until childCount) {
            val cell = getChildAt(i) as TextView
            // For example, cell 3, labelled W, is on when Calendar.WEDNESDAY, which is 4, is
            // selected.
            val on = (i + 1) in selectedDays
            cell.setBackgroundColor(ContextCompat.getColor(context, if (on) R.color.colorPrimary else R.color.white))
            cell.setTextColor(ContextCompat.getColor(context, if (on) R.color.white else R.color.gray))
        }
    }

    private companion object {
        val LABELS = listOf("S", "M", "T", "W", "T", "F", "S")
    }
}
