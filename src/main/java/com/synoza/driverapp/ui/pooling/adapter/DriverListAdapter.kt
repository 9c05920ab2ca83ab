/*
 * Adapter for find-driver rows keyed by plain strings; bindData leaves each inflated row as laid
 * out, and the Glide RequestManager is field-injected.
 */
package com.synoza.driverapp.ui.pooling.adapter

import com.bumptech.glide.RequestManager
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import javax.inject.Inject

class DriverListAdapter @Inject constructor(
): BaseAdapter<String>(R.layout.rowview_find_driver) {

    @Inject
    lateinit var requestManager: RequestManager

    override fun bindData(holder: ViewHolder, data: String) {
    }
}
