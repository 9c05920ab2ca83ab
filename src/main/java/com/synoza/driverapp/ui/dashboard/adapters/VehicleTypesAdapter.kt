/*
 * Fills one vehicle-type row from one VehicleModel: Glide loads the image from fullPath, and the
 * title and passenger capacity are shown as text.
 */
package com.synoza.driverapp.ui.dashboard.adapters

import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.dashboard.booking.models.VehicleModel
import com.synoza.ui.views.widget.AnyTextViewBold
import javax.inject.Inject

class VehicleTypesAdapter @Inject constructor() :
    BaseAdapter<VehicleModel>(R.layout.rowview_vehicle_types) {
    override fun bindData(holder: ViewHolder, data: VehicleModel) {
        // requestManager is injected as a field, so a bind before injection throws on the lateinit
        // access. Loading into the ImageView replaces any earlier request on that view.
        requestManager.load(data.fullPath).into(holder.itemView.findViewById<ImageView>(R.id.ivVehicle))
        holder.itemView.findViewById<AnyTextViewBold>(R.id.tvCar).text = data.title
        // A capacity of 4 shows as "Capacity: 4".
        holder.itemView.findViewById<AnyTextViewBold>(R.id.tvCapacity).text =
            "Capacity: " + data.passenger_capacity
    }

    @Inject
    lateinit var requestManager: RequestManager
}
