/*
 * Shows vehicles as image rows, loading each photo through Glide and highlighting the row at
 * selectedPosition. That field is set from outside and read in two places: when rows are bound,
 * and by getSelectedPositionItem to return the chosen vehicle.
 */
package com.synoza.driverapp.ui.pickndrop.adapters

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.pickndrop.model.PickLocationVehicle
import kotlinx.android.synthetic.main.rowview_vehicle_image.view.*
import javax.inject.Inject

class VehicleAdapter @Inject constructor() : BaseAdapter<PickLocationVehicle>(R.layout.rowview_vehicle_image) {
    @Inject lateinit var requestManager: RequestManager
    /**
     * Starts at -1, which matches no adapter position, so every row begins with the gray
     * background.
     */
    var selectedPosition : Int = -1
    override fun bindData(holder: ViewHolder, data: PickLocationVehicle) {
        // Fall back to a Glide manager for this view when none was injected
        if (!::requestManager.isInitialized) {
            requestManager = Glide.with(holder.itemView.context)
        }
        if (holder.adapterPosition == selectedPosition) {
            holder.itemView.fl.setBackgroundResource(R.drawable.bgrect_colorprimary_transparent_inside)
        }else{
            holder.itemView.fl.setBackgroundResource(R.drawable.bgrect_gray_transparent_inside)
        }
        // Glide loads pick_vehicle.image into the row's photo view, using the injected manager or
        // the one created above.
        requestManager.load(data.pick_vehicle.image).into(holder.itemView.ivPhotos)
        holder.itemView.tvVehicleName.text = data.pick_vehicle.name
    }

    /**
     * Reads the item at selectedPosition, so a valid index must be set first; at the initial -1
     * the lookup fails.
     */
    fun getSelectedPositionItem(): PickLocationVehicle {
        return getItems()[selectedPosition]
    }

}
