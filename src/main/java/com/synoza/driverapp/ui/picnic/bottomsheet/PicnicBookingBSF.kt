/*
 * Collects a picnic booking in a bottom sheet: a pickup location chosen in DashboardActivity, a
 * date from the timeline, a time from a snap time picker and a duration in hours. Date, time and
 * address live in the shared BookingHelper object rather than in the fragment, so the timeline
 * listener, the time picker and the activity result all write into it, and the proceed button
 * reads it back. On a valid submit the drop-off time is derived from the pickup time and the
 * duration, and control passes to the caller through bsfInterface.onNext().
 */
package com.synoza.driverapp.ui.picnic.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.akexorcist.snaptimepicker.SnapTimePickerDialog
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.getDateInString
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.BaseBottomSheet
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnNextBSFInterface
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import com.synoza.driverapp.views.datepicker.DatePickerTimeline
import com.synoza.driverapp.views.datepicker.OnDateSelectedListener
import com.synoza.driverapp.views.widget.AnyEditText
import com.synoza.ui.views.widget.AnyButton
import com.synoza.ui.views.widget.AnyTextView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint(BaseBottomSheet::class)
class PicnicBookingBSF : Hilt_PicnicBookingBSF() {
    companion object {
        /**
         * The callback is stored in a plain field rather than in the arguments bundle, so it
         * exists only on the instance created here.
         */
        fun getInstance(bsfInterface: OnNextBSFInterface?): BaseBottomSheet {
            val fragment = PicnicBookingBSF()
            fragment.bsfInterface = bsfInterface
            return fragment
        }
    }

    var bsfInterface: OnNextBSFInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bottom-sheet theme is applied in onCreate so it is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_picnic_booking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because setUpListener looks views up through requireView(),
        // which fails before the view exists.
        setUpListener()

        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        // The timeline opens on today and marks it active, but BookingHelper.pickUpTime changes
        // only when the user taps a date.
        requireView().findViewById<DatePickerTimeline>(R.id.dateTimeline)
            .setInitialDate(year, month, day)
        requireView().findViewById<DatePickerTimeline>(R.id.dateTimeline)
            .setActiveDate(calendar)

        requireView().findViewById<DatePickerTimeline>(R.id.dateTimeline)
            .setOnDateSelectedListener(object : OnDateSelectedListener {
                override fun onDateSelected(
                    year: Int,
                    month: Int,
                    day: Int,
                    dayOfWeek: Int
                ) {
                    // Only year, month and day are replaced, so an hour and minute already picked
                    // for pickUpTime are kept.
                    BookingHelper.pickUpTime.set(Calendar.YEAR, year)
                    BookingHelper.pickUpTime.set(Calendar.MONTH, month)
                    BookingHelper.pickUpTime.set(Calendar.DAY_OF_MONTH, day)
                }

                override fun onDisabledDateSelected(
                    year: Int,
                    month: Int,
                    day: Int,
                    dayOfWeek: Int,
                    isDisabled: Boolean
                ) {
                    // Do nothing
                }
            })
    }


    private fun setUpListener() {
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<RelativeLayout>(R.id.rlPickUp).setOnClickListener {
            val intent =
                Intent(
                    requireContext(),
                    DashboardActivity::class.java
                )
            intent.putExtra(
                DashboardActivity.isForActivityResult,
                true
            )
            launchSomeActivity.launch(intent)
        }

        requireView().findViewById<AnyButton>(R.id.btnProceed).setOnClickListener {
            // An empty time label means no time has been picked yet, because only onTimePicked
            // fills it.
            val time = requireView().findViewById<AnyTextView>(R.id.tvPickTime).text
            val duration = requireView().findViewById<AnyEditText>(R.id.tvHours).text.toString()
            if (BookingHelper.pickUpAddress == null) {
                infoMessage.show(
                    requireView().findViewById(R.id.btnProceed),
                    getString(R.string.select_location)
                )

                Toast.makeText(requireContext(), getString(R.string.select_location), Toast.LENGTH_SHORT).show()
            } else if (time.isEmpty()) {
                infoMessage.show(
                    requireView().findViewById(R.id.btnProceed),
                    getString(R.string.select_pickup_time)
                )
                Toast.makeText(requireContext(), getString(R.string.select_pickup_time), Toast.LENGTH_SHORT).show()
            } else if (duration.isEmpty()) {
                infoMessage.show(
                    requireView().findViewById(R.id.btnProceed),
                    getString(R.string.enter_your_duration)
                )
                Toast.makeText(requireContext(), getString(R.string.enter_your_duration), Toast.LENGTH_SHORT).show()
            } else if (duration.toInt() < 6) {
                infoMessage.show(
                    requireView().findViewById(R.id.btnProceed),
                    getString(R.string.minimum_duration_is_six_hours)
                )
                Toast.makeText(requireContext(), getString(R.string.minimum_duration_is_six_hours), Toast.LENGTH_SHORT).show()
            } else if (Calendar.getInstance().timeInMillis >= BookingHelper.pickUpTime.timeInMillis) {
                infoMessage.show(requireView().findViewById(R.id.tvHours), getString(R.string.invalid_time))
                Toast.makeText(requireContext(), getString(R.string.invalid_time), Toast.LENGTH_SHORT).show()
            } else {
                // The drop-off time starts from a copy of the pickup instant and is then pushed
                // forward by the duration. Because Calendar.add rolls over, a pickup at 18:00 with
                // 8 hours gives a drop-off at 02:00 the next day.
                BookingHelper.dropOffTime.timeInMillis = BookingHelper.pickUpTime.timeInMillis
                BookingHelper.dropOffTime.add(Calendar.HOUR_OF_DAY, duration.toInt())
                bsfInterface?.onNext()
            }
        }
        requireView().findViewById<LinearLayout>(R.id.llPickTime).setOnClickListener {
            showTimePicker(true)
        }
    }
    /**
     * The launcher is created as a property initializer, so registration happens while the
     * fragment is being constructed, which the Activity Result API requires before the fragment is
     * started.
     */
    var launchSomeActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == DashboardActivity.ACTIVITY_RESULT_CODE) {
            val data: Intent? = result.data

            // The chosen address is read from BookingHelper, not from the returned intent.
            val address = BookingHelper.pickUpAddress
            val locality = address?.locality
            var subLocality = address?.subLocality ?: ""
            var addressStr = ""
            // Any exception from reading the first address line leaves the description as "N/A".
            try {
                addressStr = address?.getAddressLine(0) ?: ""
            } catch (e: Exception) {
                addressStr = "N/A"
            }
            // The title prefers the sub-locality and falls back to the locality. If both are
            // empty, the existing title stays.
            if (subLocality.isNotEmpty()) {
                requireView().findViewById<AnyTextView>(R.id.tvAddressTitle).text = subLocality
            } else if (locality?.isNotEmpty() == true) {
                requireView().findViewById<AnyTextView>(R.id.tvAddressTitle).text = locality
            }
            // A fixed trailing region suffix is removed from the full address line before it is
            // shown.
            requireView().findViewById<AnyTextView>(R.id.tvAddressDesc).text =
                addressStr.replace(", Karachi City, Sindh, Pakistan", "")
        }
    }

    /**
     * The flag chooses which BookingHelper calendar supplies the date that the picked time is
     * checked against.
     */
    private fun showTimePicker(isPickUp: Boolean) {
        val pickerDialog =
            SnapTimePickerDialog.Builder().apply {
                setTitle(R.string.select_time)
                setTitleColor(android.R.color.white)
                setThemeColor(R.color.colorPrimary)
            }.build()
        pickerDialog.setListener { hour, minute ->
            onTimePicked(hour, minute, isPickUp)
        }
        pickerDialog.show(
            requireActivity().supportFragmentManager,
            "SnapTimePickerDialog"
        )
    }

    private fun onTimePicked(selectedHour: Int, selectedMinute: Int, isPickUp: Boolean) {
        // Padding and then parsing returns the same number, so 7 becomes "07" and then 7 again.
        var hour =
            selectedHour.toString().padStart(2, '0').toInt()
        var minute =
            selectedMinute.toString().padStart(2, '0').toInt()

        val todayDate = Calendar.getInstance()
        val initialDate =
            (if (isPickUp) BookingHelper.pickUpTime.time else BookingHelper.dropOffTime.time)
        val newDate = initialDate.getDateInString()
        // On today's date a time earlier than now is moved up to the current time
        if (todayDate.time.getDateInString() == newDate) {
            // Example: at 14:30 today, picking 13:10 raises the hour to 14, and then the minute 10
            // is raised to 30, giving 14:30. Picking 14:45 is left as it is. Picking 16:05 keeps
            // the minute, because the hour no longer equals the current hour.
            val currentHour = todayDate[Calendar.HOUR_OF_DAY]
            val currentMin = todayDate[Calendar.MINUTE]
            if (hour < currentHour) {
                hour = currentHour
            }
            if (hour == currentHour) {
                if (minute < currentMin) {
                    minute = currentMin
                }
            }
        }

        // Only the pickup case updates the label and the calendar, so a call with false changes
        // nothing.
        if (isPickUp) {
            // The format arguments are already applied by getString, and the outer String.format
            // only passes that string through.
            requireView().findViewById<AnyTextView>(R.id.tvPickTime).text =
                String.format(
                    getString(
                        R.string.selected_time_format,
                        hour.toString().padStart(2, '0'),
                        minute.toString().padStart(2, '0')
                    )
                )
            // Seconds and milliseconds of pickUpTime are not reset, and they take part in the
            // "now" check when the user proceeds.
            BookingHelper.pickUpTime[Calendar.HOUR_OF_DAY] = hour
            BookingHelper.pickUpTime[Calendar.MINUTE] = minute

        }
    }
}
