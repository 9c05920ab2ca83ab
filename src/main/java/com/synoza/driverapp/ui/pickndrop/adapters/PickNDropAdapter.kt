/*
 * Fills each pick-and-drop row of rowview_pick_n_drop from a PnDModel, with BaseAdapter creating
 * the rows and calling bindData for each item.
 */
package com.synoza.driverapp.ui.pickndrop.adapters

import com.bumptech.glide.RequestManager
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.pickndrop.model.PnDModel
import kotlinx.android.synthetic.main.rowview_pick_n_drop.view.*
import javax.inject.Inject

class PickNDropAdapter @Inject constructor() : BaseAdapter<PnDModel>(R.layout.rowview_pick_n_drop) {
    @Inject lateinit var requestManager: RequestManager
    override fun bindData(holder: ViewHolder, data: PnDModel) {
        // Route numbers are one-based from the holder's adapter position, so position 0 reads
        // "Route # 1" and position 2 reads "Route # 3".
        holder.itemView.tvRoute.text = "Route # ${holder.adapterPosition+1}"
        holder.itemView.tvPickUpLocation.text = data.pick_point
        holder.itemView.tvPickUp.text = data.pick_time
        holder.itemView.tvDropOffLocation.text = data.drop_point
        holder.itemView.tvDropOff.text = data.drop_time
    }

}
