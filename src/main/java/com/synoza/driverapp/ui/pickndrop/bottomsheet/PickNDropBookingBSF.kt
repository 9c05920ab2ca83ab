/*
 * Collects the inputs for a pick-and-drop booking in a bottom sheet: pickup location, gender, a
 * from and to time and a vehicle. getInstance hands it a PnDModel, whose vehicles fill a
 * horizontal list and whose detail text is shown once the view exists. The pickup location comes
 * back from DashboardActivity, launched for a result, through BookingHelper's shared address.
 * Proceed checks the inputs in a fixed order, copies them into PickNDropHelper's shared fields and
 * only then calls the callback's onNext.
 */
package com.synoza.driverapp.ui.pickndrop.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.akexorcist.snaptimepicker.SnapTimePickerDialog
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.attach
import com.synoza.driverapp.extensions.getDateInString
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.BaseBottomSheet
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnNextBSFInterface
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import com.synoza.driverapp.ui.pickndrop.PickNDropHelper
import com.synoza.driverapp.ui.pickndrop.adapters.VehicleAdapter
import com.synoza.driverapp.ui.pickndrop.model.PickLocationVehicle
import com.synoza.driverapp.ui.pickndrop.model.PnDModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.layout_pick_n_drop_booking.*
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint(BaseBottomSheet::class)
class PickNDropBookingBSF : Hilt_PickNDropBookingBSF() {

    /**
     * Called only after every check in the proceed handler passes; when null, proceed still stores
     * the values but moves nowhere.
     */
    var bsfInterface: OnNextBSFInterface? = null
    /**
     * An empty string means no gender chosen yet; the two gender rows set it to "Male" or
     * "Female".
     */
    var selectedGender : String = ""
    var pndModel: PnDModel? = null

    @Inject
    lateinit var adapter : VehicleAdapter

    companion object {
        /**
         * Assigns the model and callback straight to the new instance's fields; both must be set
         * before the view is created, because onViewCreated reads pndModel.
         */
        fun getInstance(pndModel : PnDModel, bsfInterface: OnNextBSFInterface?): BaseBottomSheet {
            val fragment = PickNDropBookingBSF()
            fragment.bsfInterface = bsfInterface
            fragment.pndModel = pndModel
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom sheet theme in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.layout_pick_n_drop_booking, container , false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListener()
        setUpRecycler()
        tvRouteDetail.text = pndModel?.detail
    }

    fun setUpRecycler(){
        // A null model or a null vehicle list gives an empty list rather than failing.
        adapter.setItems(pndModel?.pick_location_vehicle ?: emptyList())
        rvVehicles.attach(adapter, LinearLayoutManager.HORIZONTAL)
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<PickLocationVehicle>{
            override fun onItemClick(position: Int, data: PickLocationVehicle) {
                // The adapter's selectedPosition is the only selection state; proceed treats -1 as
                // nothing selected, and the whole list is redrawn so the earlier choice loses its
                // highlight.
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun setUpListener() {
        ivClose.setOnClickListener {
            dismiss()
        }

        rlPickUp.setOnClickListener {
            // The flag tells DashboardActivity it is open only to pick a location and return a
            // result.
            val intent = Intent(requireContext(), DashboardActivity::class.java)
            intent.putExtra(DashboardActivity.isForActivityResult, true)
            launchSomeActivity.launch(intent)
        }

        // The two gender rows act as a pair: each sets the value and swaps both icons, so exactly
        // one shows as selected.
        rlMale.setOnClickListener {
            selectedGender = "Male"
            ivMale.setImageResource(R.drawable.ic_gender_select)
            ivFemale.setImageResource(R.drawable.ic_gender_unselect)
        }

        rlFemale.setOnClickListener {
            selectedGender = "Female"
            ivMale.setImageResource(R.drawable.ic_gender_unselect)
            ivFemale.setImageResource(R.drawable.ic_gender_select)
        }

        btnProceed.setOnClickListener {
            val timeFrom = tvFrom.text.toString()
            val timeTo = tvTo.text.toString()

            // Checks run in this order and stop at the first failure: location, gender, from time,
            // to time, equal times, vehicle. Each failure shows the same message as an info
            // message and as a toast.
            if (PickNDropHelper.pickUpAddress == null){
                infoMessage.show(btnProceed, getString(R.string.select_location))
                Toast.makeText(requireContext(), getString(R.string.select_location), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (selectedGender.isEmpty()){
                infoMessage.show(btnProceed, getString(R.string.select_gender))
                Toast.makeText(requireContext(), getString(R.string.select_gender), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (timeFrom.isEmpty()){
                infoMessage.show(btnProceed, getString(R.string.select_from_time))
                Toast.makeText(requireContext(), getString(R.string.select_from_time), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (timeTo.isEmpty()){
                infoMessage.show(btnProceed, getString(R.string.select_to_time))
                Toast.makeText(requireContext(), getString(R.string.select_to_time), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Compares the shown texts, so 09:05 and 09:05 fail while any two different strings
            // pass.
            if (timeFrom == timeTo){
                infoMessage.show(btnProceed, getString(R.string.from_time_and_to_time_cannot_be_same))
                Toast.makeText(requireContext(), getString(R.string.from_time_and_to_time_cannot_be_same), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (adapter.selectedPosition == -1){
                infoMessage.show(btnProceed, getString(R.string.select_vehicle))
                Toast.makeText(requireContext(), getString(R.string.select_vehicle), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            PickNDropHelper.selectedGender = selectedGender
            PickNDropHelper.fromTime = timeFrom
            PickNDropHelper.toTime = timeTo
            PickNDropHelper.selectedVehicle = adapter.getSelectedPositionItem()
            bsfInterface?.onNext()
        }

        rlFrom.setOnClickListener {
            showTimePicker(true)
        }

        rlTo.setOnClickListener {
            showTimePicker(false)
        }
    }

    /**
     * isPickUp chooses the field the picked time fills: true for the from row, false for the to
     * row.
     */
    private fun showTimePicker(isPickUp: Boolean) {
        val dialogBuilder = SnapTimePickerDialog.Builder()
        dialogBuilder.setTitle(R.string.select_time)
        dialogBuilder.setTitleColor(android.R.color.white)
        dialogBuilder.setThemeColor(R.color.colorPrimary)
        val dialog = dialogBuilder.build()
        dialog.setListener { hour, minute ->
            onTimePicked(hour, minute, isPickUp)
        }
        dialog.show(requireActivity().supportFragmentManager, "SnapTimePickerDialog")
    }

    /**
     * Given hour 9 and minute 5, the two-digit padding passes "09" and "05" to
     * selected_time_format.
     */
    private fun onTimePicked(selectedHour: Int, selectedMinute: Int, isPickUp: Boolean) {
        val hour = selectedHour.toString().padStart(2, '0').toInt()
        val minute = selectedMinute.toString().padStart(2, '0').toInt()
        val cal = Calendar.getInstance()

        val tempTime = if (isPickUp)
            BookingHelper.pickUpTime.time
        else
            BookingHelper.dropOffTime.time
        val timeInString = tempTime.getDateInString()

        // Only the from time is also written into BookingHelper.pickUpTime (hour and minute); the
        // to time only updates tvTo.
        if (isPickUp) {
            tvFrom.text = String.format(getString(R.string.selected_time_format,hour.toString().padStart(2, '0'), minute.toString().padStart(2, '0')))
            BookingHelper.pickUpTime.set(Calendar.HOUR_OF_DAY, hour)
            BookingHelper.pickUpTime.set(Calendar.MINUTE, minute)
        }
        else {
            tvTo.text = String.format(getString(R.string.selected_time_format,hour.toString().padStart(2, '0'), minute.toString().padStart(2, '0')))
        }
    }

    /**
     * Registered while the fragment is being constructed, as registerForActivityResult requires it
     * to be called before the fragment is created.
     */
    var launchSomeActivity
            = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == DashboardActivity.ACTIVITY_RESULT_CODE) {
            // There are no request codes
            val data = result.data

            // Moves the address from BookingHelper to PickNDropHelper and clears BookingHelper's
            // copy, so the proceed check sees it only here.
            val pickUpAddress = BookingHelper.pickUpAddress
            PickNDropHelper.pickUpAddress = pickUpAddress
            BookingHelper.pickUpAddress = null
            val locality = pickUpAddress?.locality
            val subLocality = pickUpAddress?.subLocality ?: ""
            var addressLine = ""
            // A failing getAddressLine(0) yields "N/A"; a null address yields an empty string.
            try {
                addressLine =
                    pickUpAddress?.getAddressLine(0) ?: ""
            } catch (e: Exception) {
                addressLine = "N/A"
            }

            // Sublocality is preferred over locality; with neither, the title keeps its earlier
            // text.
            if (subLocality.isNotEmpty()) {
                tvAddressTitle.text = subLocality
            } else if (locality != null && locality.isNotEmpty()) {
                tvAddressTitle.text = locality
            }
            // Removes a fixed city, province and country suffix from the address line; any other
            // address line is shown unchanged.
            tvAddressDesc.text = (addressLine.replace(", Karachi City, Sindh, Pakistan", ""))
        }
    }
}
