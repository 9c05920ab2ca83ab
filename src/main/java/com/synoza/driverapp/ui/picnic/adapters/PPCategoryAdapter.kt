/*
 * Lists category names and highlights one of them. The row at selectedPosition gets the primary
 * colour and a visible dot, and every other row turns gray with its dot gone.
 */
package com.synoza.driverapp.ui.picnic.adapters

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.picnic.models.PicnicParentModel
import com.synoza.ui.views.widget.AnyTextViewBold
import javax.inject.Inject

class PPCategoryAdapter @Inject constructor() : BaseAdapter<PicnicParentModel>(R.layout.rowview_pp_category) {
    /**
     * Starts at 0, so the first row is highlighted. Assigning a new value redraws nothing by
     * itself, because bindData reads it only when a row binds.
     */
    var selectedPosition = 0
    override fun bindData(holder: ViewHolder, data: PicnicParentModel) {
        holder.itemView.findViewById<AnyTextViewBold>(R.id.tvName).text = data.name
        // The check uses the holder's live adapter position, not an index passed in.
        if(selectedPosition == holder.adapterPosition){
            holder.itemView.findViewById<AnyTextViewBold>(R.id.tvName).setTextColor(
                ContextCompat.getColor(holder.itemView.context,R.color.colorPrimary))
            holder.itemView.findViewById<ImageView>(R.id.ivDot).visibility = View.VISIBLE
        }
        else{
            holder.itemView.findViewById<AnyTextViewBold>(R.id.tvName).setTextColor(
                ContextCompat.getColor(holder.itemView.context,R.color.gray))
            holder.itemView.findViewById<ImageView>(R.id.ivDot).visibility = View.GONE
        }
    }

    fun getSelectedPositionItem(): PicnicParentModel {
        // Indexes the current items directly, so the list must not be empty. An empty list throws
        // IndexOutOfBoundsException.
        return getItems()[selectedPosition]
    }
}
