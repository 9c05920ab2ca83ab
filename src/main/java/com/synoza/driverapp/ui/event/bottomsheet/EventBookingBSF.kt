/*
 * Bottom sheet that collects the pick-up location for an event booking and, on proceed, writes
 * fixed pick-up and drop-off times into BookingHelper before calling its host's onNext. Tapping
 * the pick-up row starts DashboardActivity for a result. When that returns ACTIVITY_RESULT_CODE,
 * the sheet reads BookingHelper.pickUpAddress and shows it. The sheet cannot be cancelled, so the
 * close icon is its only exit, and it reports onDismiss. The host interface lives in a plain field
 * set by getInstance.
 */
package com.synoza.driverapp.ui.event.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.BaseBottomSheet
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import com.synoza.ui.views.widget.AnyButton
import com.synoza.ui.views.widget.AnyTextView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint(BaseBottomSheet::class)
class EventBookingBSF : Hilt_EventBookingBSF() {

    var bsfInterface: EventInterface? = null

    /**
     * Registered in a property initializer, which runs at construction, so registration happens
     * before the fragment reaches CREATED as the result API requires.
     */
    var launchSomeActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == DashboardActivity.ACTIVITY_RESULT_CODE) {
                val pickUpAddress = BookingHelper.pickUpAddress
                var locality = pickUpAddress?.locality
                var subLocality = pickUpAddress?.subLocality.orEmpty()
                // A null address gives an empty line; Address.getAddressLine throws when index 0
                // is beyond the stored lines, and then "N/A" is shown.
                var addressLine = try {
                    pickUpAddress?.getAddressLine(0).orEmpty()
                } catch (e: Exception) {
                    "N/A"
                }

                // The title prefers subLocality, then locality; if both are empty, the title keeps
                // its previous text.
                if (subLocality.isNotEmpty()) {
                    requireView().findViewById<AnyTextView>(R.id.tvAddressTitle).text = subLocality
                } else if (!locality.isNullOrEmpty()) {
                    requireView().findViewById<AnyTextView>(R.id.tvAddressTitle).text = locality
                }

                // The suffix is removed only on an exact, case-sensitive match; other lines are
                // shown whole.
                requireView().findViewById<AnyTextView>(R.id.tvAddressDesc).text =
                    addressLine.replace(", Karachi City, Sindh, Pakistan", "")

            }
        }


    companion object {
        /**
         * The interface is set on the object, not passed through arguments, so a system-recreated
         * sheet has a null bsfInterface and its ?. calls do nothing.
         */
        fun getInstance(bsfInterface: EventInterface): BaseBottomSheet {
            val bsf = EventBookingBSF()
            bsf.bsfInterface = bsfInterface
            return bsf
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches no longer close the sheet, so onDismiss is only reached
        // through the close icon.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_event_booking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListener()
    }


    private fun setUpListener() {

        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // The sheet is dismissed before the host is told; the host's onDismiss then finishes
            // the activity.
            dismiss()
            bsfInterface?.onDismiss()
        }

        requireView().findViewById<RelativeLayout>(R.id.rlPickUp).setOnClickListener {
            // Pick-up location flow
            val intent = Intent(requireContext(), DashboardActivity::class.java)
            intent.putExtra(DashboardActivity.isForActivityResult, true)
            launchSomeActivity.launch(intent)
        }

        requireView().findViewById<AnyButton>(R.id.btnProceed).setOnClickListener {
            // Proceeding requires a pick-up address in BookingHelper; without one, the message
            // appears both as infoMessage and as a Toast.
            if (BookingHelper.pickUpAddress == null) {
                infoMessage.show(
                    requireView().findViewById(R.id.btnProceed), getString(R.string.select_location)
                )
                Toast.makeText(requireContext(), getString(R.string.select_location), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            // The Calendar is changed in place: year through minute are set and seconds and
            // milliseconds zeroed, so the duration counts whole minutes.
            BookingHelper.pickUpTime.set(Calendar.YEAR, 2022)
            // MONTH uses the Calendar constant because months are zero-based; the drop-off set
            // below falls 70 hours (4200 minutes) after this pick-up.
            BookingHelper.pickUpTime.set(Calendar.MONTH, Calendar.DECEMBER)
            BookingHelper.pickUpTime.set(Calendar.DAY_OF_MONTH, 18)
            BookingHelper.pickUpTime.set(Calendar.HOUR_OF_DAY, 21)
            BookingHelper.pickUpTime.set(Calendar.MINUTE, 30)
            BookingHelper.pickUpTime.set(Calendar.SECOND, 0)
            BookingHelper.pickUpTime.set(Calendar.MILLISECOND, 0)

            BookingHelper.dropOffTime.set(Calendar.YEAR, 2022)
            BookingHelper.dropOffTime.set(Calendar.MONTH, Calendar.DECEMBER)
            BookingHelper.dropOffTime.set(Calendar.DAY_OF_MONTH, 21)
            BookingHelper.dropOffTime.set(Calendar.HOUR_OF_DAY, 19)
            BookingHelper.dropOffTime.set(Calendar.MINUTE, 30)
            BookingHelper.dropOffTime.set(Calendar.SECOND, 0)
            BookingHelper.dropOffTime.set(Calendar.MILLISECOND, 0)

            // The sheet stays open after this; the host responds by loading vehicles and showing
            // the vehicle sheet above it.
            bsfInterface?.onNext()
        }

    }



    /**
     * Implemented by the host: onNext after a valid proceed, onDismiss after the close icon.
     */
    interface EventInterface {
        fun onNext()
        fun onDismiss()
    }
}
