/*
 * Bottom sheet that summarises a pick-and-drop booking before it is confirmed, reading each shown
 * value from the shared PickNDropHelper state rather than from fragment arguments. getInstance
 * sets the next-step callback, onCreate applies the sheet theme, and onViewCreated fills the views
 * and attaches listeners. The close icon dismisses the sheet, while Proceed hands control back
 * through the callback.
 */
package com.synoza.driverapp.ui.pickndrop.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.BaseBottomSheet
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnNextBSFInterface
import com.synoza.driverapp.ui.pickndrop.PickNDropHelper
import com.synoza.driverapp.ui.pickndrop.adapters.VehicleAdapter
import com.synoza.ui.views.widget.AnyButton
import com.synoza.ui.views.widget.AnyTextView
import com.synoza.ui.views.widget.AnyTextViewBold
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates the Hilt_ superclass extending BaseBottomSheet, and it injects the fields below
 * when the fragment attaches.
 */
@AndroidEntryPoint(BaseBottomSheet::class)
class PickNDropConfirmBookingBSF : Hilt_PickNDropConfirmBookingBSF(){

    companion object {
        /**
         * The callback is assigned straight onto the new instance's field, and no Bundle arguments
         * are set.
         */
        fun getInstance(bsfInterface: OnNextBSFInterface): BaseBottomSheet {
            val fragment = PickNDropConfirmBookingBSF()
            fragment.bsfInterface = bsfInterface
            return fragment
        }
    }

    @Inject
    lateinit var requestManager: RequestManager

    @Inject
    lateinit var adapter: VehicleAdapter


    /**
     * If no callback was supplied, pressing Proceed does nothing.
     */
    var bsfInterface: OnNextBSFInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before the dialog is built for the bottom-sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_pick_n_drop_confirm_booking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because setUpListener uses requireView, which throws until
        // onCreateView has returned a view.
        setUpListener()
        requestManager
            .load(PickNDropHelper.selectedVehicle?.pick_vehicle?.image)
            .into(requireView().findViewById<ImageView>(R.id.ivVehicle))
        requireView().findViewById<AnyTextView>(R.id.tvVehicle).text =
            PickNDropHelper.selectedVehicle?.pick_vehicle?.name
        requireView().findViewById<AnyTextView>(R.id.tvLocationName).text =
            PickNDropHelper.getPickUpAddressLocation()
        requireView().findViewById<AnyTextView>(R.id.tvGender).text =
            PickNDropHelper.selectedGender
        requireView().findViewById<AnyTextView>(R.id.tvTimings).text =
            PickNDropHelper.fromTime+" to " +PickNDropHelper.toTime
        // This shows the amount after a fixed prefix, for example "PKR 1500".
        requireView().findViewById<AnyTextViewBold>(R.id.tvEstimatedCost).text =
            "PKR " + PickNDropHelper.selectedVehicle?.amount

    }

    private fun setUpListener() {
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<AnyButton>(R.id.btnProceed).setOnClickListener {
            // The sheet is not dismissed here, so moving on is left to the callback.
            bsfInterface?.onNext()
        }

    }

}
