/*
 * Generic RecyclerView adapter that inflates the same layout for every row, holds whatever list it
 * is given, and leaves filling each row to the subclass's bindData. Row taps go to an optional
 * listener with the row's position and item.
 */
package com.synoza.driverapp.ui.abstracts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T>(private val layoutId: Int) :
    RecyclerView.Adapter<BaseAdapter.ViewHolder>() {
    private var items: List<T> = ArrayList()
    private var onItemClickListener: OnItemClickListener<T>? = null

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        onItemClickListener = listener
    }

    /**
     * Stores the given list reference as is, without copying, and redraws every row, since no diff
     * is computed.
     */
    fun setItems(items: List<T>) {
        this.items = items
        this.notifyDataSetChanged()
    }

    abstract fun bindData(holder: ViewHolder, data: T)

    fun getItems(): List<T> {
        return items
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The click listener is set again on each bind, so a recycled view's old listener is replaced
     * by one for its new position; taps do nothing while no listener is set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindData(holder, items[position])
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) onItemClickListener!!.onItemClick(
                position,
                items[position]
            )
        }
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    interface OnItemClickListener<T> {
        fun onItemClick(position: Int, data: T)
    }
}
