/*
 * setInitialDate builds the strip, filling row with DAYS cells and days with matching Calendars at
 * the same indices; selected indexes both and is -1 for none. Taps and setActiveDate both set
 * selected and call highlight, which repaints every cell from it, but only a tap notifies the
 * listener. Until setInitialDate runs, the strip is empty and setActiveDate finds nothing.
 */
package com.synoza.driverapp.views.datepicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.synoza.driverapp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Horizontal strip of day cells starting at the initial date. A tap selects and highlights the
 * day and reports it as (year, month 0-based as in Calendar, day of month, day of week).
 */
class DatePickerTimeline @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    /**
     * The scroll view's single child; all cells go inside it.
     */
    private val row = LinearLayout(context)
    private val days = ArrayList<Calendar>()
    private var selected = -1
    private var listener: OnDateSelectedListener? = null
    private val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    /** Rebuilds the strip with DAYS cells from this date; month is 0-based. */
    fun setInitialDate(year: Int, month: Int, day: Int) {
        row.removeAllViews()
        days.clear()
        selected = -1
        // clear() zeroes every field, so each cell's date sits at midnight; the lenient Calendar
        // rolls overflow, so month 0, day 32 becomes day 1 of month 1.
        val start = Calendar.getInstance().apply { clear(); set(year, month, day) }
        // For example, 56 dp at density 2.75 gives 154 pixels per side.
        val size = (CELL_DP * resources.displayMetrics.density).toInt()
        for (i in 0 until DAYS) {
            // The clone keeps start unchanged; add carries across months and years, so day 31 of
            // month 11 plus one is day 1 of month 0 in the next year.
            val date = (start.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, i) }
            days.add(date)
            row.addView(TextView(context).apply {
                gravity = Gravity.CENTER
                text = "${dayFormat.format(date.time)}\n${date[Calendar.DAY_OF_MONTH]}"
                setOnClickListener { onCellClicked(i) }
            }, LinearLayout.LayoutParams(size, size))
        }
        highlight()
    }

    /** Selects the given day without notifying the listener; days outside the strip are ignored. */
    fun setActiveDate(date: Calendar) {
        // Matches on year and day of year only, so the time of day in the argument does not
        // matter.
        val index = days.indexOfFirst {
            it[Calendar.YEAR] == date[Calendar.YEAR] && it[Calendar.DAY_OF_YEAR] == date[Calendar.DAY_OF_YEAR]
        }
        if (index < 0) return
        selected = index
        highlight()
        // Posted so the scroll runs after layout, when the cell's left edge is known.
        post { smoothScrollTo(row.getChildAt(index).left, 0) }
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        this.listener = listener
    }

    private fun onCellClicked(index: Int) {
        selected = index
        highlight()
        val date = days[index]
        listener?.onDateSelected(
            date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH], date[Calendar.DAY_OF_WEEK]
        )
    }

    private fun highlight() {
        for (i in 0 until row.childCount) {
            val cell = row.getChildAt(i) as TextView
            val on = i == selected
            cell.setBackgroundColor(if (on) ContextCompat.getColor(context, R.color.colorPrimary) else Color.TRANSPARENT)
            cell.setTextColor(ContextCompat.getColor(context, if (on) R.color.white else R.color.black))
        }
    }

    private companion object {
        const val DAYS = 60
        const val CELL_DP = 56
    }
}
