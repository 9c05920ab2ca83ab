/*
 * Called by RecyclerViewLoadMoreScroll when scrolling down nears the list's end.
 */
package com.synoza.driverapp.utils.recycler

interface OnLoadMoreListener {
    fun onLoadMore()
}
