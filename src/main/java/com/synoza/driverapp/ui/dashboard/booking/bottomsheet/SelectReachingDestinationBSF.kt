/*
 * Lets the user pick a pickup date, time and trip type in a bottom sheet. The choices are written
 * into the shared BookingHelper.pickUpTime calendar and BookingHelper.tripType. getInstance stores
 * the callback and resets pickUpTime to now, and both pickers then start from that value. The date
 * listener sets only year, month and day; the time listener sets hour and minute with seconds
 * zeroed, and on today's date it raises the time to no earlier than now. Continue checks both
 * labels and the stored time, then passes the label texts to OnClickBSFInterface.onContinue.
 */
package com.synoza.driverapp.ui.dashboard.booking.bottomsheet

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.RadioGroup
import android.widget.TimePicker
import android.widget.Toast
import com.synoza.driverapp.Constants
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.getDateInString
import com.synoza.driverapp.extensions.minLength
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnClickBSFInterface
import com.synoza.ui.views.widget.AnyButton
import com.synoza.ui.views.widget.AnyTextView
import com.synoza.ui.views.widget.AnyTextViewBold
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Hilt entry point whose superclass Hilt_SelectReachingDestinationBSF extends BaseBottomSheet;
 * infoMessage used below is inherited through that chain.
 */
@AndroidEntryPoint(BaseBottomSheet::class)
class SelectReachingDestinationBSF : Hilt_SelectReachingDestinationBSF() {

    companion object {
        /**
         * Overwrites BookingHelper.pickUpTime with a fresh Calendar each time a sheet is built, so
         * an earlier pickup is discarded; seconds and milliseconds stay nonzero until a time is
         * picked.
         */
        fun getInstance(bsfInterface: OnClickBSFInterface): SelectReachingDestinationBSF {
            return SelectReachingDestinationBSF().also {
                it.bsfInterface = bsfInterface
                BookingHelper.pickUpTime = Calendar.getInstance()
            }
        }
    }

    var selectedDate: String? = null
        private set
    var selectedTime: String? = null
        private set
    /**
     * Must be set before Continue is tapped, because it is dereferenced with !! there; getInstance
     * sets it.
     */
    var bsfInterface: OnClickBSFInterface? = null
    /**
     * Starts as TWO_WAY and reaches BookingHelper only when Continue passes every check.
     */
    var tripType: Constants.TRIP_TYPE.TripModel = Constants.TRIP_TYPE.TWO_WAY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_select_reaching_destination, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checks run in order: date label, time label, then whether the pickup is in the past.
        // Each failure shows an InfoMessage on a view plus a toast. The past check truncates now
        // to the minute, so a pickup of 14:20:00 still passes at 14:20:45.
        requireView().findViewById<AnyButton>(R.id.btnSelectReach).setOnClickListener {
            val strDate = requireView().findViewById<AnyTextView>(R.id.tvDate).text.toString()
            val strTime = requireView().findViewById<AnyTextView>(R.id.tvTime).text.toString()

            if (strDate.minLength(2)) {
                infoMessage.show(requireView().findViewById(R.id.tvDate), getString(R.string.select_date))
                Toast.makeText(requireContext(), getString(R.string.select_date), Toast.LENGTH_SHORT).show()
            } else if (strTime.minLength(2)) {
                infoMessage.show(requireView().findViewById(R.id.tvTime), getString(R.string.select_time))
                Toast.makeText(requireContext(), getString(R.string.select_time), Toast.LENGTH_SHORT).show()
            } else if (BookingHelper.pickUpTime.before(
                    Calendar.getInstance().apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) })) {
                // A time picked for a later day lies in the past once the date goes back to today.
                infoMessage.show(requireView().findViewById(R.id.tvTime), getString(R.string.invalid_time))
                Toast.makeText(requireContext(), getString(R.string.invalid_time), Toast.LENGTH_SHORT).show()
            } else {
                BookingHelper.tripType = tripType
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
        // Any other checked id, including -1 when the group is cleared, falls back to TWO_WAY.
        requireView().findViewById<RadioGroup>(R.id.rdTrip).setOnCheckedChangeListener { _, checked ->
            tripType = when (checked) {
                R.id.rdOneWay -> {
                    Constants.TRIP_TYPE.ONE_WAY
                }
                R.id.rdTwoWay -> {
                    Constants.TRIP_TYPE.TWO_WAY
                }
                else -> {
                    Constants.TRIP_TYPE.TWO_WAY
                }
            }
        }
    }

    private val timePickerDialogListener = object : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
            var hourOfDay = hourOfDay
            var minute = minute
            val now = Calendar.getInstance()
            // The time is raised only when pickUpTime formats to the same date string as now. With
            // now at 14:20, picking 13:50 gives 14:50 (hour raised, minute kept since 50 ≥ 20),
            // and picking 14:10 gives 14:20.
            if (now.time.getDateInString() == BookingHelper.pickUpTime.time.getDateInString()) {
                // On today, 00:00 is stored as 23:59 of the same day.
                if (hourOfDay == 0 && minute == 0) {
                    hourOfDay = 23
                    minute = 59
                }
                val hour = now.get(Calendar.HOUR_OF_DAY)
                val minutes = now.get(Calendar.MINUTE)
                if (hourOfDay < hour) {
                    hourOfDay = hour
                    // setHour and setMinute move the open dialog's own picker to the corrected
                    // value.
                    view.setHour(hourOfDay)
                }

                if (hourOfDay == hour && minute < minutes) {
                    minute = minutes
                    view.setMinute(minute)
                }
            }

            val hour: Int = hourOfDay
            val minutes: Int = minute
            // Seconds and milliseconds are zeroed, so durations and comparisons count whole
            // minutes.
            BookingHelper.pickUpTime.apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minutes)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // Builds a 12-hour label from the 24-hour value, padding minutes below 10 with a zero:
            // 0:05 shows "12:05 AM", 12:30 shows "12:30 PM", 15:07 shows "3:07 PM" and 9:45 shows
            // "9:45 AM".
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

            // This label text, not the calendar, is what Continue checks and hands to onContinue.
            requireView().findViewById<AnyTextView>(R.id.tvTime).text = selectedTime
        }
    }

    /**
     * Opens a 24-hour dialog seeded from the stored pickup hour and minute, so reopening it shows
     * the last choice.
     */
    private fun showTimePicker() {
        val hour = BookingHelper.pickUpTime.get(Calendar.HOUR_OF_DAY)
        val minute = BookingHelper.pickUpTime.get(Calendar.MINUTE)
        val timePickerDialog = TimePickerDialog(
            requireActivity(), timePickerDialogListener, hour, minute, true
        )
        timePickerDialog.show()
    }

    private fun showDatePicker() {
        val currentDate = BookingHelper.pickUpTime
        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(
            requireActivity(),
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

                    // monthOfYear is zero-based like Calendar.MONTH, so the calendar takes it
                    // unchanged and only the label adds one: index 0 displays as month 1.
                    var month: Int = monthOfYear
                    month++
                    val day: Int = dayOfMonth

                    // The hour and minute already chosen are kept.
                    BookingHelper.pickUpTime.apply {
                        set(Calendar.YEAR, year)
                        set(Calendar.MONTH, monthOfYear)
                        set(Calendar.DAY_OF_MONTH, day)
                    }

                    // The label has no zero padding; for example, day 5 of month index 2 shows
                    // "5/3/" followed by the year.
                    requireView().findViewById<AnyTextView>(R.id.tvDate).text = "$day/$month/$year"
                }
            }, year, month, day
        )
        // Days before today cannot be chosen here. A past time on today is handled by the time
        // listener, and by Continue when the date changes after the time.
        dialog.datePicker.minDate = System.currentTimeMillis() - 1000
        dialog.show()
    }

}
