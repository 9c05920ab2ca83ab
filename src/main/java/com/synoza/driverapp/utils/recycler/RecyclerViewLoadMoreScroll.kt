package com.synoza.driverapp.utils.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once, when scrolling down brings the last visible item within two rows
 * of the end; it asks again only after setLoaded.
 */
class RecyclerViewLoadMoreScroll(private val layoutManager: GridLayoutManager) : RecyclerView.OnScrollListener() {
    private val visibleThreshold = 2 * layoutManager.spanCount
    private var isLoading = false
    private var onLoadMoreListener: OnLoadMoreListener? = null

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        onLoadMoreListener = listener
    }

    fun setLoaded() {
        isLoading = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || isLoading) return
        if (layoutManager.findLastVisibleItemPosition() + visibleThreshold >= layoutManager.itemCount) {
            isLoading = true
            onLoadMoreListener?.onLoadMore()
        }
    }
}
