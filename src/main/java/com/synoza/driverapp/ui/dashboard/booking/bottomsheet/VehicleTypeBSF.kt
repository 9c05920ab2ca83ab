/*
 * Shows a bottom sheet where the user swipes through vehicle types one page at a time and confirms
 * one. The list and callback are set by getInstance. onViewCreated pages the list through the
 * injected adapter, sharing one snap helper and layout manager with the indicator. The button
 * reports the snapped vehicle to bsfInterface.
 */
package com.synoza.driverapp.ui.dashboard.booking.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.attach
import com.synoza.driverapp.ui.dashboard.adapters.VehicleTypesAdapter
import com.synoza.driverapp.ui.dashboard.booking.interfaces.OnContinueBSFInterface
import com.synoza.driverapp.ui.dashboard.booking.models.VehicleModel
import com.synoza.ui.views.widget.AnyButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.relex.circleindicator.CircleIndicator2

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class VehicleTypeBSF : Hilt_VehicleTypeBSF(){
    /**
     * Receives the confirmed vehicle; when null, pressing the button does nothing.
     */
    var bsfInterface: OnContinueBSFInterface? = null
    lateinit var vehicles: List<VehicleModel>
    companion object {
        // Sets fields directly rather than through fragment arguments, so a sheet that the system
        // rebuilds without this call has neither vehicles nor a callback.
        fun getInstance(vehicles:List<VehicleModel>,bsfInterface: OnContinueBSFInterface?): VehicleTypeBSF {
            val vehicleBSF=VehicleTypeBSF()
            vehicleBSF.vehicles=vehicles
            vehicleBSF.bsfInterface=bsfInterface
            return vehicleBSF
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_vehicle_types, container, false)
    }


    /**
     * Hilt fills this before onViewCreated runs, which is where it is first used.
     */
    @Inject
    lateinit var vehicleTypesAdapter: VehicleTypesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One snap helper serves both the list and the indicator, so the highlighted dot and the
        // settled page stay in step.
        val snapHelper = PagerSnapHelper()
        requireView().findViewById<RecyclerView>(R.id.rvVehicles)?.let {
            snapHelper.attachToRecyclerView(it)
        }
        // Covers a sheet created without getInstance: the list shows empty and the button finds no
        // vehicle, instead of reading an unset lateinit.
        if (!this::vehicles.isInitialized){
            vehicles= emptyList()
        }

        // Kept in a local so the click handler can ask it which page is snapped.
        val llm: LinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        vehicleTypesAdapter.setItems(vehicles)
        requireView().findViewById<RecyclerView>(R.id.rvVehicles).attach(vehicleTypesAdapter, layoutManager = llm)
        requireView().findViewById<CircleIndicator2>(R.id.bannerIndicator).attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvVehicles), snapHelper)
        requireView().findViewById<AnyButton>(R.id.btnSelectVehicle).setOnClickListener {
            // With three vehicles swiped to the second page, index is 1 and vehicles[1] is sent.
            val index=requireView().findViewById<CircleIndicator2>(R.id.bannerIndicator).getSnapPosition(llm)
            // The snapped page may not exist, e.g. when the list is empty
            vehicles.getOrNull(index)?.let { bsfInterface?.onContinue(it) }
        }
    }

}
