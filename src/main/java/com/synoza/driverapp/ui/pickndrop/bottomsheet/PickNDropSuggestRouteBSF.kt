/*
 * A bottom sheet that collects a pick-and-drop route suggestion (pick-up and drop locations,
 * gender, from and to times, days and seats) and passes it to a callback once Proceed passes
 * validation. Each location is chosen by launching DashboardActivity for a result and then reading
 * BookingHelper.pickUpAddress. isPickUpSelection is set just before each launch, and the result
 * callback uses it to decide which address and title to fill. Times come from a
 * SnapTimePickerDialog and are shown zero-padded in tvFrom and tvTo. The from time is also written
 * into BookingHelper.pickUpTime. The callback is reached only through the nullable bsfInterface,
 * so the sheet is meant to be built with getInstance.
 */
package com.synoza.driverapp.ui.pickndrop.bottomsheet

import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.akexorcist.snaptimepicker.SnapTimePickerDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.getDateInString
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.BaseBottomSheet
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import com.synoza.ui.views.widget.AnyButton
import com.synoza.ui.views.widget.AnyTextView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Hilt's entry-point annotation makes BaseBottomSheet the superclass of
 * Hilt_PickNDropSuggestRouteBSF, which this class extends. Inherited members such as infoMessage,
 * used by the Proceed checks, come through that chain.
 */
@AndroidEntryPoint(BaseBottomSheet::class)
class PickNDropSuggestRouteBSF : Hilt_PickNDropSuggestRouteBSF() {

    /**
     * Stays null until the activity-result callback fills it from BookingHelper.pickUpAddress, and
     * Proceed refuses to continue while it is null.
     */
    var pickUpAddress: Address? = null
    /**
     * Filled by the same callback when isPickUpSelection is false, and checked for null by Proceed
     * after the pick-up check.
     */
    var dropAddress: Address? = null
    /**
     * An empty string means no gender has been chosen yet. Only the Male and Female rows change
     * it, to "Male" or "Female".
     */
    var selectedGender = ""
    /**
     * The label chosen in the days dialog is copied as-is into tvDays. That text is what Proceed
     * later sends as days.
     */
    var daysList = arrayOf("Mon - Fri", "Mon - Sat")
    /**
     * Works like daysList: choosing index 2 writes "3" into tvSeats, and seats reaches onNext as
     * that string.
     */
    var seatsList = arrayOf("1", "2", "3", "4", "5", "6", "7")

    /**
     * When this is null, Proceed still runs every check but nothing receives the collected values.
     */
    private var bsfInterface: OnNextBSFInterface? = null
    /**
     * Tells the result callback which location is being picked. It is overwritten on every row
     * tap, so only the most recent launch decides where the result goes.
     */
    var isPickUpSelection: Boolean = false

    fun getBsfInterface(): OnNextBSFInterface? {
        return bsfInterface
    }

    fun setBsfInterface(onNextBSFInterface: OnNextBSFInterface?) {
        this.bsfInterface = onNextBSFInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the bottom-sheet theme is in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment attaches the view itself, so the inflater must not attach it to container.
        return inflater.inflate(R.layout.layout_pick_n_drop_route_suggest, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired here because every one of them looks up views through requireView,
        // which fails before a view exists.
        setUpListener()
    }

    private fun setUpListener() {
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        requireView().findViewById<AnyTextView>(R.id.tvDays).setOnClickListener {
            // The item listener gets the tapped index i and writes daysList[i] into tvDays. The
            // dialog closes on selection without further handling.
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(resources.getString(R.string.select_days))
                .setItems(daysList,
                    DialogInterface.OnClickListener { dialog, i ->
                        requireView().findViewById<AnyTextView>(R.id.tvDays).setText(
                            daysList[i]
                        )
                    }
                )
                .show()
        }
        requireView().findViewById<AnyTextView>(R.id.tvSeats).setOnClickListener {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(resources.getString(R.string.select_seats))
                .setItems(seatsList,
                    DialogInterface.OnClickListener { dialog, i ->
                        requireView().findViewById<AnyTextView>(R.id.tvSeats).setText(
                            seatsList[i]
                        )
                    }
                )
                .show()
        }

        // Launches the location picker with only the for-result extra. The flag is set before
        // launch so the callback stores the result as the pick-up address.
        requireView().findViewById<RelativeLayout>(R.id.rlPickUp).setOnClickListener {
            val intent = Intent(requireContext(), DashboardActivity::class.java)
            intent.putExtra(DashboardActivity.isForActivityResult, true)
            isPickUpSelection = true
            launchSomeActivity.launch(intent)
        }

        // Launches the same picker with a title and button text for drop-off, and clears the flag
        // so the result is stored as dropAddress.
        requireView().findViewById<RelativeLayout>(R.id.rlDrop).setOnClickListener {
            val intent = Intent(requireContext(), DashboardActivity::class.java)
            intent.putExtra(DashboardActivity.isForActivityResult, true)
            intent.putExtra(DashboardActivity.changeTitle, "Select Destination")
            intent.putExtra(DashboardActivity.changeButton, "Select Drop Off")
            isPickUpSelection = false
            launchSomeActivity.launch(intent)
        }

        // Each gender row sets both icons, so after any tap exactly one icon shows the selected
        // drawable.
        requireView().findViewById<RelativeLayout>(R.id.rlMale).setOnClickListener {
            selectedGender = "Male"
            requireView().findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.ic_gender_select)
            requireView().findViewById<ImageView>(R.id.ivFemale)
                .setImageResource(R.drawable.ic_gender_unselect)
        }
        requireView().findViewById<RelativeLayout>(R.id.rlFemale).setOnClickListener {
            selectedGender = "Female"
            requireView().findViewById<ImageView>(R.id.ivMale)
                .setImageResource(R.drawable.ic_gender_unselect)
            requireView().findViewById<ImageView>(R.id.ivFemale).setImageResource(R.drawable.ic_gender_select)
        }
        // The checks run in a fixed order: pick-up, drop, gender, from time, to time, from equal
        // to to, days, seats. The first failure shows its message both as infoMessage anchored on
        // the button and as a Toast, then returns, so at most one message appears per tap.
        requireView().findViewById<AnyButton>(R.id.btnProceed).setOnClickListener {
            val fromTime = requireView().findViewById<AnyTextView>(R.id.tvFrom).text.toString()
            val toTime = requireView().findViewById<AnyTextView>(R.id.tvTo).text.toString()
            val days = requireView().findViewById<AnyTextView>(R.id.tvDays).text.toString()
            val seats = requireView().findViewById<AnyTextView>(R.id.tvSeats).text.toString()
            if(pickUpAddress == null){
                infoMessage.show(view?.findViewById(R.id.btnProceed), getString(R.string.select_pick_up_location))
                Toast.makeText(requireContext(), getString(R.string.select_pick_up_location), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if(dropAddress == null){
                infoMessage.show(view?.findViewById(R.id.btnProceed), getString(R.string.select_drop_location))
                Toast.makeText(requireContext(), getString(R.string.select_drop_location), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if(selectedGender.isEmpty()){
                infoMessage.show(view?.findViewById(R.id.btnProceed), getString(R.string.select_gender))
                Toast.makeText(requireContext(), getString(R.string.select_gender), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if(fromTime.isEmpty()){
                infoMessage.show(view?.findViewById(R.id.btnProceed), getString(R.string.select_from_time))
                Toast.makeText(requireContext(), getString(R.string.select_from_time), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if(toTime.isEmpty()){
                infoMessage.show(view?.findViewById(R.id.btnProceed), getString(R.string.select_to_time))
                Toast.makeText(requireContext(), getString(R.string.select_to_time), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Both texts come from the same format with zero-padded parts, so the same hour and
            // minute always give identical strings here.
            if(fromTime == toTime){
                infoMessage.show(view?.findViewById(R.id.btnProceed), getString(R.string.from_time_and_to_time_cannot_be_same))
                Toast.makeText(requireContext(), getString(R.string.from_time_and_to_time_cannot_be_same), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if(days.isEmpty()){
                infoMessage.show(view?.findViewById(R.id.btnProceed), getString(R.string.select_days))
                Toast.makeText(requireContext(), getString(R.string.select_days), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if(seats.isEmpty()){
                infoMessage.show(view?.findViewById(R.id.btnProceed), getString(R.string.select_seats))
                Toast.makeText(requireContext(), getString(R.string.select_seats), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The null checks above return early, so both assertions only run with addresses set.
            bsfInterface?.onNext(pickUpAddress!!, dropAddress!!, selectedGender, fromTime, toTime, days, seats)
        }

        requireView().findViewById<RelativeLayout>(R.id.rlFrom).setOnClickListener {
            showTimePicker(isForPickup = true)
        }

        requireView().findViewById<RelativeLayout>(R.id.rlTo).setOnClickListener {
            showTimePicker(isForPickup = false)
        }
    }

    /**
     * The picker's result arrives asynchronously through the listener. isForPickup is captured in
     * the lambda so the same dialog code serves both rows.
     */
    private fun showTimePicker(isForPickup : Boolean) {
        val builder  = SnapTimePickerDialog.Builder()
        builder.setTitle(R.string.select_time)
        builder.setTitleColor(android.R.color.white)
        builder.setThemeColor(R.color.colorPrimary)
        val dialog = builder.build()
        dialog.setListener { hour, minute -> onTimePicked(hour, minute,isForPickup) }
        dialog.show(requireActivity().supportFragmentManager, "SnapTimePickerDialog")
    }

    private fun onTimePicked(selectedHour: Int, selectedMinute: Int, isForPickup: Boolean) {
        // Pads single digits to two characters, for example hour 9 and minute 5 become "09" and
        // "05", while 12 stays "12".
        var sHour = selectedHour.toString()
        if(sHour.length == 1){
            sHour = "0$sHour"
        }

        var sMinute = selectedMinute.toString()
        if(sMinute.length == 1){
            sMinute = "0$sMinute"
        }

        val cal: Calendar = Calendar.getInstance()
        val cTime = if(isForPickup){
            BookingHelper.pickUpTime.time
        }else{
            BookingHelper.dropOffTime.time
        }
        val selectedDateFormatted = cTime.getDateInString()

        if(isForPickup){
            requireView().findViewById<AnyTextView>(R.id.tvFrom).text = String.format(
                getString(R.string.selected_time_format, sHour, sMinute)
            )

            // Only the pick-up branch stores the time in BookingHelper.pickUpTime. The padded
            // strings are parsed back, so "09" and "05" set HOUR_OF_DAY 9 and MINUTE 5 on that
            // shared Calendar.
            BookingHelper.pickUpTime.set(Calendar.HOUR_OF_DAY, sHour.toInt())
            BookingHelper.pickUpTime.set(Calendar.MINUTE, sMinute.toInt())

        }else{
            // The to time is only shown in tvTo and is not written to any Calendar.
            requireView().findViewById<AnyTextView>(R.id.tvTo).text = String.format(
                getString(R.string.selected_time_format, sHour, sMinute)
            )
        }
    }

    // The location picked on the dashboard is read from BookingHelper.pickUpAddress for both pick-up and drop
    var launchSomeActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == DashboardActivity.ACTIVITY_RESULT_CODE) {
            // Any other result code leaves both addresses and titles unchanged. The same
            // BookingHelper field feeds both pick-up and drop, so the value read is whatever the
            // dashboard last stored there.
            val address = BookingHelper.pickUpAddress
            // Depends on the flag set by the row that launched the picker, not on anything in the
            // result.
            if(isPickUpSelection){
                pickUpAddress = address
            }else{
                dropAddress = address
            }

            // A null address gives a null city and an empty subLocality, which leaves title empty.
            val city: String? = address?.locality
            val subLocality = address?.subLocality ?: ""
            val fullAddress =
                try{address?.getAddressLine(0)?:""} catch (e:Exception) {""}
            var title = ""
            // Prefers the sub-locality and falls back to the city. For example, a sub-locality
            // "Old Town" in city "Springfield" gives "Old Town", while a blank sub-locality gives
            // "Springfield".
            if (subLocality.isNotEmpty()) {
                title = subLocality
            } else if (!city.isNullOrEmpty()) {
                title = city
            }

            if(isPickUpSelection){
                // The title goes to the row that started the pick, so the pick-up and drop rows
                // can show different places.
                requireView().findViewById<AnyTextView>(R.id.tvAddressTitle).text = title
            }else{
                requireView().findViewById<AnyTextView>(R.id.tvAddressDropTitle).text = title
            }
        }
    }

    companion object {
        /**
         * Creates the sheet and stores the callback directly on the instance. The return type is
         * the base class, so callers see only BaseBottomSheet.
         */
        public fun getInstance(onNextBSFInterface: OnNextBSFInterface?): BaseBottomSheet {
            val fragment: PickNDropSuggestRouteBSF = PickNDropSuggestRouteBSF()
            fragment.setBsfInterface(onNextBSFInterface)
            return fragment
        }
    }

    /**
     * Receives the validated selection. Both addresses are non-null here, and the times, days and
     * seats arrive as the text shown in their views.
     */
    interface OnNextBSFInterface {
        fun onNext(
            pickUpAddress: Address,
            dropAddress: Address,
            selectedGender: String,
            fromTime: String,
            toTime: String,
            days: String,
            seats: String,
        )
    }
}
