/*
 * Attaches an adapter and a layout manager to a RecyclerView in one call.
 */
package com.synoza.driverapp.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * By default it builds a non-reversed LinearLayoutManager from orientation, so attach(adapter)
 * gives a vertical list; orientation is ignored when a layoutManager is passed.
 */
fun <VH : RecyclerView.ViewHolder> RecyclerView.attach(recyclerAdapter: RecyclerView.Adapter<VH>, orientation: Int = RecyclerView.VERTICAL, layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this.context, orientation, false)
) {
    // The layout manager is set before the adapter.
    this.layoutManager = layoutManager
    adapter = recyclerAdapter
}
