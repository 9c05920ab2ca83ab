/*
 * Runs a bottom sheet for an intercity booking: it collects pick-up location, date, time, trip
 * type and duration, then writes them into the shared BookingHelper state and calls the next-step
 * callback. The date timeline and time picker each fill part of BookingHelper.pickUpTime, so both
 * date and time end up in one Calendar. Choosing a location opens DashboardActivity for a result,
 * and the chosen address is then read back from BookingHelper.pickUpAddress rather than from the
 * returned Intent. Proceed checks the inputs in a fixed order and only writes drop-off time and
 * trip type once every check passes.
 */
package com.synoza.driverapp.ui.dashboard.booking.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.akexorcist.snaptimepicker.SnapTimePickerDialog
import com.synoza.driverapp.Constants
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.getDateInString
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnNextBSFInterface
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import com.synoza.driverapp.views.datepicker.OnDateSelectedListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.layout_intercity_booking.*
import java.util.Calendar

@AndroidEntryPoint(BaseBottomSheet::class)
class IntercityBookingBSF() : Hilt_IntercityBookingBSF() {

    companion object {
        /**
         * The callback is set as a plain property on the new instance, not passed through fragment
         * arguments.
         */
        fun getInstance(bsfInterface: OnNextBSFInterface?): BaseBottomSheet {
            val fragment = IntercityBookingBSF()
            fragment.bsfInterface = bsfInterface
            return fragment
        }
    }

    var bsfInterface: OnNextBSFInterface? = null
    /**
     * Starts as TWO_WAY and is replaced whenever the radio group changes; the duration check on
     * Proceed depends on this value.
     */
    var tripType: Constants.TRIP_TYPE.TripModel = Constants.TRIP_TYPE.TWO_WAY


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the bottom sheet theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_intercity_booking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListener()
        val todayCal = Calendar.getInstance()
        val todayYear = todayCal[Calendar.YEAR]
        val todayMonth = todayCal[Calendar.MONTH]
        val todayDate = todayCal[Calendar.DAY_OF_MONTH]
        // The timeline opens on today, but only a selection writes to BookingHelper, so pickUpTime
        // keeps its earlier date until the user picks one.
        dateTimeline.setInitialDate(todayYear, todayMonth, todayDate)
        dateTimeline.setActiveDate(todayCal)
        dateTimeline.setOnDateSelectedListener(object :
            OnDateSelectedListener {
            override fun onDateSelected(
                year: Int,
                month: Int,
                day: Int,
                dayOfWeek: Int
            ) {
                // Only year, month and day are written, so an hour and minute already set by the
                // time picker are kept.
                BookingHelper.pickUpTime[Calendar.YEAR] = year
                BookingHelper.pickUpTime[Calendar.MONTH] = month
                BookingHelper.pickUpTime[Calendar.DAY_OF_MONTH] = day
            }

            // Taps on disabled dates are ignored and leave pickUpTime unchanged.
            override fun onDisabledDateSelected(
                year: Int,
                month: Int,
                day: Int,
                dayOfWeek: Int,
                isDisabled: Boolean
            ) {
            }
        })

        rdTrip.setOnCheckedChangeListener { group, checkedId ->

            when (checkedId) {
                R.id.rdOneWay -> {
                    tripType = Constants.TRIP_TYPE.ONE_WAY
                    // One-way trips clear and disable the hours field, so duration is empty on
                    // Proceed and drop-off equals pick-up plus zero hours.
                    tvHours.setText("")
                    tvHours.setHint("-")
                    tvHours.isEnabled = false
                    tvDurationLbl.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.pin_normal
                        )
                    )
                }

                R.id.rdTwoWay -> {
                    tvHours.setHint("4")
                    tvHours.isEnabled = true
                    tvDurationLbl.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    tripType = Constants.TRIP_TYPE.TWO_WAY
                }

                else -> {
                    // Any other checked id, including the -1 the group reports when it is cleared,
                    // falls back to two-way.
                    tripType = Constants.TRIP_TYPE.TWO_WAY
                }
            }

        }


    }

    private fun setUpListener() {

        ivClose.setOnClickListener {
            dismiss()
        }

        rlPickUp.setOnClickListener {
            val intent = Intent(requireContext(), DashboardActivity::class.java)
            // The extra tells DashboardActivity to finish with a result; the address it picks is
            // expected in BookingHelper.pickUpAddress.
            intent.putExtra(DashboardActivity.isForActivityResult, true)

            launchSomeActivity.launch(intent)
        }

        btnProceed.setOnClickListener {
            val pickUpTime = tvPickTime.text
            val duration = tvHours.text.toString()

            // Each failed check shows the message both next to the button and as a toast, then
            // returns before any BookingHelper field is changed.
            if (BookingHelper.pickUpAddress == null) {
                infoMessage.show(btnProceed, getString(R.string.select_location))
                Toast.makeText(
                    requireContext(),
                    getString(R.string.select_location),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            if (pickUpTime.isEmpty()) {
                infoMessage.show(btnProceed, getString(R.string.select_pickup_time))
                Toast.makeText(requireContext(), getString(R.string.select_pickup_time), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            if (tripType == Constants.TRIP_TYPE.TWO_WAY && duration.isEmpty()) {
                infoMessage.show(btnProceed, getString(R.string.enter_your_duration))
                Toast.makeText(
                    requireContext(),
                    getString(R.string.enter_your_duration),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }



            val currentTime = Calendar.getInstance()
            // This catches a past pick-up that the time picker's clamping misses, for example a
            // time chosen first and a date changed to today afterwards.
            if (currentTime.timeInMillis >= BookingHelper.pickUpTime.timeInMillis) {
                infoMessage.show(tvHours, getString(R.string.invalid_time))
                Toast.makeText(requireContext(), getString(R.string.invalid_time), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            // Drop-off is the pick-up time plus the entered number of hours
            BookingHelper.dropOffTime.timeInMillis = BookingHelper.pickUpTime.timeInMillis
            // Example: pick-up at 10:00 with duration "4" gives drop-off at 14:00 the same day;
            // with 22:00 and "4", Calendar rolls over to 02:00 the next day.
            BookingHelper.dropOffTime.add(Calendar.HOUR_OF_DAY, if (duration.isEmpty()) 0 else duration.toInt())
            // Trip type is stored only after all checks pass, right before the callback moves to
            // the next step.
            BookingHelper.tripType = tripType
            bsfInterface?.onNext()
        }

        llPickTime.setOnClickListener {
            showTimePicker(true)
        }

    }


    private fun showTimePicker(isPickUp: Boolean) {
        val dialog = SnapTimePickerDialog.Builder().apply {
            setTitle(R.string.select_time)
            setTitleColor(android.R.color.white)
            setThemeColor(R.color.colorPrimary)
        }.build()

        dialog.setListener() { hour, minute ->
            onTimePicked(hour, minute, isPickUp)
        }

        // The dialog is shown through the activity's fragment manager, and the tag identifies it
        // there.
        dialog.show(requireActivity().supportFragmentManager, "SnapTimePickerDialog")
    }

    private fun onTimePicked(
        selectedHour: Int,
        selectedMinute: Int,
        isPickUp: Boolean
    ) {
        var hour = selectedHour
        var minute = selectedMinute

        val currentTime = Calendar.getInstance()
        val selectedDate = if (isPickUp) {
            BookingHelper.pickUpTime.time
        } else {
            BookingHelper.dropOffTime.time
        }

        // The clamp only applies when the date in pickUpTime, as formatted by getDateInString,
        // matches today's formatted date.
        val selectedDateString = selectedDate.getDateInString()
        val currentDateString = currentTime.time.getDateInString()
        // A time earlier than now is moved up to the current time on today's date
        if (currentDateString == selectedDateString) {
            val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
            val currentMinute = currentTime.get(Calendar.MINUTE)
            // Example at 14:30 today: choosing 13:10 becomes 14:10 after the hour step and 14:30
            // after the minute step; 14:45 and 15:05 stay unchanged, because minutes are only
            // raised when the hours match.
            if (hour < currentHour) {
                hour = currentHour
            }

            if (hour == currentHour) {
                if (minute < currentMinute) {
                    minute = currentMinute
                }
            }
        }

        if (isPickUp) {
            // The label shows zero-padded values, for example 9 and 5 become "09" and "05".
            tvPickTime.text = String.format(
                getString(
                    R.string.selected_time_format,
                    hour.toString().padStart(2, '0'),
                    minute.toString().padStart(2, '0')
                )
            )
            // Seconds and milliseconds in pickUpTime are left as they were; only hour and minute
            // change.
            BookingHelper.pickUpTime[Calendar.HOUR_OF_DAY] = hour
            BookingHelper.pickUpTime[Calendar.MINUTE] = minute
        }

    }

    /**
     * The launcher is registered while the fragment is being constructed, because the Activity
     * Result API requires registration before the fragment is started.
     */
    var launchSomeActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == DashboardActivity.ACTIVITY_RESULT_CODE) {
                // The address comes from shared BookingHelper state, so the result Intent's data
                // is not read.
                val address = BookingHelper.pickUpAddress
                val locality = address?.locality
                val subLocality = address?.subLocality ?: ""
                var fullAddress = ""
                if (address != null) {
                    try {
                        fullAddress = address.getAddressLine(0) ?: ""
                    } catch (e: Exception) {
                        // If reading the first address line throws, the description shows "N/A"
                        // instead.
                        fullAddress = "N/A"
                    }
                }

                // The title prefers sub-locality and falls back to locality; if both are empty,
                // the previous title stays.
                if (subLocality.isNotEmpty()) {
                    tvAddressTitle.text = subLocality
                } else if (locality?.isNotEmpty() == true) {
                    tvAddressTitle.text = locality
                }

                // A fixed city and region suffix is removed from the full address line so that
                // only the local part is shown.
                tvAddressDesc.text =
                    fullAddress.replace(", Karachi City, Sindh, Pakistan", "")
            }
        }



}
