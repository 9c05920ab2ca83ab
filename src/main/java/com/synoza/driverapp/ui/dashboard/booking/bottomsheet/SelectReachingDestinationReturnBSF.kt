/*
 * Lets the user pick a return date and time in a bottom sheet and stores them in the shared
 * BookingHelper.dropOffTime calendar. BookingHelper.pickUpTime is read here but never written.
 * getInstance resets dropOffTime to now and stores the callback, and both pickers start from
 * dropOffTime. The date listener changes only year, month and day; the time listener changes hour
 * and minute, and on the pickup day it raises the time to no earlier than pickup. Continue checks
 * both labels and requires drop-off to be strictly after pickup before calling onContinue.
 */
package com.synoza.driverapp.ui.dashboard.booking.bottomsheet

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.getDateInString
import com.synoza.driverapp.extensions.minLength
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnClickBSFInterface
import com.synoza.driverapp.views.errorpopups.InfoMessage
import com.synoza.ui.views.widget.AnyButton
import com.synoza.ui.views.widget.AnyTextView
import com.synoza.ui.views.widget.AnyTextViewBold
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

/**
 * Hilt entry point on BottomSheetDialogFragment; Hilt fills infoMessage before the view is
 * created.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SelectReachingDestinationReturnBSF : Hilt_SelectReachingDestinationReturnBSF() {

    companion object {
        /**
         * Replaces BookingHelper.dropOffTime with the current moment for each new sheet, so the
         * pickers and the Continue check do not start from an earlier return time.
         */
        fun getInstance(bsfInterface: OnClickBSFInterface): SelectReachingDestinationReturnBSF {
            return SelectReachingDestinationReturnBSF().also {
                it.bsfInterface = bsfInterface
                BookingHelper.dropOffTime = Calendar.getInstance()
            }
        }
    }

    /**
     * Required before Continue, where it is dereferenced with !!.
     */
    var bsfInterface: OnClickBSFInterface? = null

    @Inject
    lateinit var infoMessage: InfoMessage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.layout_select_reaching_destination_return,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rejection order is date label, time label, then drop-off not strictly after pickup. For
        // example, a pickup and drop-off both at 10:00 on the same day give equal millisecond
        // values, so the error is shown on the date view.
        requireView().findViewById<AnyButton>(R.id.btnSelectReturn).setOnClickListener {
            val strDate = requireView().findViewById<AnyTextView>(R.id.tvDate).text.toString()
            val strTime = requireView().findViewById<AnyTextView>(R.id.tvTime).text.toString()

            if (strDate.minLength(2)) {
                infoMessage.show(requireView().findViewById(R.id.tvDate), getString(R.string.select_date))
                Toast.makeText(requireContext(), getString(R.string.select_date), Toast.LENGTH_SHORT).show()
            } else if (strTime.minLength(2)) {
                infoMessage.show(requireView().findViewById(R.id.tvTime), getString(R.string.select_time))
                Toast.makeText(requireContext(), getString(R.string.select_time), Toast.LENGTH_SHORT).show()
            } else if (BookingHelper.dropOffTime.timeInMillis <= BookingHelper.pickUpTime.timeInMillis) {
                infoMessage.show(requireView().findViewById(R.id.tvDate), getString(R.string.invalid_time))
                Toast.makeText(requireContext(), getString(R.string.invalid_time), Toast.LENGTH_SHORT).show()
            } else {
                bsfInterface!!.onContinue(strDate, strTime)
            }
        }

        requireView().findViewById<AnyTextView>(R.id.tvDate).setOnClickListener {
            showDatePicker()
        }

        requireView().findViewById<AnyTextViewBold>(R.id.tvDateLbl).setOnClickListener {
            showDatePicker()
        }
        requireView().findViewById<AnyTextView>(R.id.tvTime).setOnClickListener {
            showTimePicker()
        }

        requireView().findViewById<AnyTextViewBold>(R.id.tvTimeLbl).setOnClickListener {
            showTimePicker()
        }
    }

    /**
     * Shared by every time dialog this sheet opens; it may change the chosen hour and minute
     * before storing them.
     */
    private val timePickerDialogListener = object : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
            var hourOfDay = hourOfDay
            var minute = minute
            // On the pickup day, drop-off hours and minutes are raised to the pickup time instead of
            // the current time.
            val pickUpTime = BookingHelper.pickUpTime
            if (pickUpTime.time.getDateInString() == BookingHelper.dropOffTime.time.getDateInString()) {
                // On the pickup day, 00:00 becomes 23:59. With pickup at 09:40, choosing 08:15
                // gives 09:40 (hour raised to 9, then minute 15 raised to 40), while 09:50 is
                // kept.
                if (hourOfDay == 0 && minute == 0) {
                    hourOfDay = 23
                    minute = 59
                }
                val hour = pickUpTime.get(Calendar.HOUR_OF_DAY)
                val minutes = pickUpTime.get(Calendar.MINUTE)
                if (hourOfDay < hour) {
                    hourOfDay = hour
                    view.setHour(hourOfDay)
                }

                if (hourOfDay == hour && minute < minutes) {
                    minute = minutes
                    view.setMinute(minute)
                }
            }

            val hour: Int = hourOfDay
            val minutes: Int = minute

            // Seconds and milliseconds are zeroed, as the pickup sheet's listener does for
            // pickUpTime, so when both times come from pickers the Continue comparison works on
            // whole minutes.
            BookingHelper.dropOffTime.apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minutes)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // The 12-hour label follows the same rules as the pickup sheet: 0:00 shows "12:00 AM",
            // 12:05 shows "12:05 PM" and 18:30 shows "6:30 PM".
            val selectedTime: String = if (hour == 0) {
                if (minutes < 10) {
                    (hour + 12).toString() + ":" + "0" + minutes + " " + "AM"
                } else {
                    (hour + 12).toString() + ":" + minutes + " " + "AM"
                }

            } else if (hour > 12) {

                if (minutes < 10) {
                    (hour - 12).toString() + ":" + "0" + minutes + " " + "PM"
                } else {
                    (hour - 12).toString() + ":" + minutes + " " + "PM"
                }

            } else if (hour == 12) {
                if (minutes < 10) {
                    hour.toString() + ":" + "0" + minutes + " " + "PM"
                } else {
                    hour.toString() + ":" + minutes + " " + "PM"
                }

            } else {
                if (minutes < 10) {
                    hour.toString() + ":" + "0" + minutes + " " + "AM"
                } else {
                    hour.toString() + ":" + minutes + " " + "AM"
                }
            }


            requireView().findViewById<AnyTextView>(R.id.tvTime).text = selectedTime
        }
    }

    /**
     * Seeds the 24-hour dialog with the stored drop-off hour and minute, which is the current time
     * right after getInstance.
     */
    private fun showTimePicker() {
        val hour = BookingHelper.dropOffTime.get(Calendar.HOUR_OF_DAY)
        val minute = BookingHelper.dropOffTime.get(Calendar.MINUTE)
        val timePickerDialog = TimePickerDialog(
            requireActivity(), timePickerDialogListener, hour, minute, true
        )
        timePickerDialog.show()
    }

    private fun showDatePicker() {
        val currentDate = BookingHelper.dropOffTime
        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(
            requireActivity(),
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

                    // The calendar keeps the zero-based monthOfYear; only the label adds one.
                    var month: Int = monthOfYear
                    month++
                    val day: Int = dayOfMonth

                    // The chosen hour and minute are kept, so moving the date onto the pickup day
                    // does not raise the time again; only Continue compares the full timestamps.
                    BookingHelper.dropOffTime.apply {
                        set(Calendar.YEAR, year)
                        set(Calendar.MONTH, monthOfYear)
                        set(Calendar.DAY_OF_MONTH, day)
                    }

                    requireView().findViewById<AnyTextView>(R.id.tvDate).text = "$day/$month/$year"
                }
            }, year, month, day
        )
        // The earliest selectable date is today (now minus one second), not the pickup date; the
        // order against pickup is enforced only at Continue.
        dialog.datePicker.minDate = System.currentTimeMillis() - 1000
        dialog.show()
    }

}
