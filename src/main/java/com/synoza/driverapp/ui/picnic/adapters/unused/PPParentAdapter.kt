/*
 * Shows picnic categories as vertical rows, and each row holds its own horizontal list of that
 * category's locations. addData swaps in a new category list and redraws everything. Each bind
 * builds a fresh PPChildAdapter for its row, and a tap on a row passes its whole category model to
 * onItemClick.
 */
package com.synoza.driverapp.ui.picnic.adapters.unused

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.picnic.models.PicnicParentModel
import com.synoza.ui.views.widget.AnyTextViewBold

open class PPParentAdapter : RecyclerView.Adapter<PPParentAdapter.DataViewHolder>() {

    var onItemClick: ((PicnicParentModel) -> Unit)? = null
    var models: MutableList<PicnicParentModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_row_pp_parent, parent, false)
        return DataViewHolder(view)
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val result = models[position]
        holder.bind(result)
    }

    override fun getItemCount(): Int {
        return models.size
    }

    fun addData(list: MutableList<PicnicParentModel>) {
        // Keeps the caller's list object rather than a copy, and notifyDataSetChanged rebinds
        // every row, which in turn rebuilds every child adapter.
        models = list
        notifyDataSetChanged()
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // Passes the whole model at the tapped row's position; a row with no position yet,
                // while the list is replaced, passes nothing.
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClick?.invoke(models[adapterPosition])
            }
        }

        fun bind(result: PicnicParentModel) {
            itemView.findViewById<AnyTextViewBold>(R.id.tvCategory).text = result.name
            // Builds a new child adapter on every bind, including when recycled rows rebind.
            // toMutableList gives it its own copy of the category's locations.
            val adapter = PPChildAdapter(result.category_locations.toMutableList())
            // Sets a horizontal LinearLayoutManager on the nested list each time the row binds, so
            // the locations scroll sideways within one category row.
            itemView.findViewById<RecyclerView>(R.id.rvChild).layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            itemView.findViewById<RecyclerView>(R.id.rvChild).adapter = adapter
        }
    }
}
