/*
 * Backs a paged RecyclerView of picnic point search results, where a null entry in the list stands
 * for a trailing progress row. addData appends pages and clearData empties the list.
 * addLoadingView posts a null to the end and removeLoadingView drops the last entry, so the
 * loading row must be removed before the next page is added, or the null stays mid-list.
 * getItemViewType maps null to the loading type, which picks the layout in onCreateViewHolder.
 * onBindViewHolder fills name, address and image only for item rows and forwards taps to the
 * registered listener.
 */
package com.example.loadmorerecyclerview.GridRecyclerView

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.synoza.driverapp.helpers.UIHelper
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.picnic.models.PicnicPointModel
import com.synoza.ui.views.widget.AnyTextViewBold
import com.vertex.raido.R

class PicnicSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null entry marks the loading row, and a non-null entry is a result.
     */
    private var itemsCells: ArrayList<PicnicPointModel?> = ArrayList()

    private var onItemClickListener: BaseAdapter.OnItemClickListener<PicnicPointModel>? = null

    fun setOnItemClickListener(listener: BaseAdapter.OnItemClickListener<PicnicPointModel>?) {
        onItemClickListener = listener
    }
    var VIEW_TYPE_ITEM = 0
        private set
    val VIEW_TYPE_LOADING = 1

    fun addData(dataViews: List<PicnicPointModel>) {
        itemsCells.addAll(dataViews)
        notifyDataSetChanged()
    }

    fun clearData() {
        itemsCells.clear()
        notifyDataSetChanged()
    }

    fun getItemAtPosition(position: Int): PicnicPointModel? {
        return itemsCells[position]
    }

    fun addLoadingView() {
//add loading item
        Handler().post {
            itemsCells.add(null)
            notifyItemInserted(itemsCells.size - 1)
        }
    }

    fun removeLoadingView() { //Remove loading item
        // Guards only against an empty list; the last entry is removed whether or not it is the
        // null loading row.
        if (itemsCells.size != 0) {
            itemsCells.removeAt(itemsCells.size - 1)
            // After removal, size equals the old last index: 11 entries become 10, and position 10
            // is reported removed.
            notifyItemRemoved(itemsCells.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rowview_picnic_points_search, parent, false)
            holder = ItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.progress_loading, parent, false)
            // BlendModeColorFilter needs API 29, so older versions tint the spinner white through
            // the PorterDuff overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                view.findViewById<ProgressBar>(com.synoza.driverapp.R.id.progressbar).indeterminateDrawable
                    .colorFilter = BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
            } else
                view.findViewById<ProgressBar>(com.synoza.driverapp.R.id.progressbar).indeterminateDrawable
                    .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            holder = LoadingViewHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return itemsCells.size
    }

    override fun getItemViewType(position: Int): Int {
        // For entries [a, b, null], positions 0, 1 and 2 give types 0, 0 and 1.
        return if (itemsCells[position] == null ) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_ITEM) {
            val tvTitle=          holder.itemView.findViewById<AnyTextViewBold>(com.synoza.driverapp.R.id.tvTitle)
            tvTitle.setText(itemsCells[position]?.name)
            val tvLocation=          holder.itemView.findViewById<AnyTextViewBold>(com.synoza.driverapp.R.id.tvLocation)
            tvLocation.setText(itemsCells[position]?.address)
            val mContext: Context = holder.itemView.context
            UIHelper.setGlideImageCurveCorner(mContext, holder.itemView.findViewById<ImageView>(com.synoza.driverapp.R.id.ivPicnic), itemsCells[position]?.image)
            // The listener captures the bind-time position, and !! requires that index to still
            // hold a non-null item when tapped.
            holder.itemView.setOnClickListener {
               onItemClickListener?.onItemClick(position,itemsCells[position]!!)
            }

        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
