/*
 * Shows a fixed list of picnic points as rows with a title and a curved-corner image. The list is
 * given at construction and kept in two fields, and a row tap sends the tapped point's name to
 * onItemClick.
 */
package com.synoza.driverapp.ui.picnic.adapters.unused

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.synoza.driverapp.R
import com.synoza.driverapp.helpers.UIHelper
import com.synoza.driverapp.ui.picnic.models.PicnicPointModel
import com.synoza.ui.views.widget.AnyTextViewBold

open class PPChildAdapter(memberData: MutableList<PicnicPointModel>) : RecyclerView.Adapter<PPChildAdapter.DataViewHolder>() {

    var onItemClick: ((String) -> Unit)? = null
    /**
     * Binding and counting read only this field, which points to the constructor's list.
     */
    private var membersList: MutableList<PicnicPointModel> = memberData
    /**
     * Starts as the same list object as membersList. Assigning a new list here leaves the shown
     * rows unchanged, because only membersList is read.
     */
    var memberData: MutableList<PicnicPointModel> = memberData


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.rowview_picnic_points, parent, false)
        return DataViewHolder(view)
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val result = membersList[position]
        holder.bind(result)
    }

    override fun getItemCount(): Int {
        return membersList.size
    }


    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // Looks up the model by the holder's current position at tap time, so the name
                // always comes from membersList.
                onItemClick?.invoke(membersList[adapterPosition].name)
            }
        }

        fun bind(result: PicnicPointModel) {
            itemView.findViewById<AnyTextViewBold>(R.id.tvTitle).text = result.name
            UIHelper.setGlideImageCurveCorner(itemView.findViewById<ImageView>(R.id.ivPicnic).context,itemView.findViewById<ImageView>(R.id.ivPicnic),result.image)
        }
    }
}
