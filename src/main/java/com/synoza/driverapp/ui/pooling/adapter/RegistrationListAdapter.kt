/*
 * Binds each RegistrationModel to a registration row, putting its title into the text view and its
 * resid drawable into the image view.
 */
package com.synoza.driverapp.ui.pooling.adapter

import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.pooling.model.RegistrationModel
import com.synoza.ui.views.widget.AnyTextView
import javax.inject.Inject

class RegistrationListAdapter @Inject constructor(
): BaseAdapter<RegistrationModel>(R.layout.rowview_driver_registration) {

    @Inject
    lateinit var requestManager: RequestManager

    /**
     * Views are looked up on every bind, so the row layout must contain tvNameMenu and ivMenu or
     * the assignment fails on a null view.
     */
    override fun bindData(holder: ViewHolder, data: RegistrationModel) {
        holder.itemView.findViewById<AnyTextView>(R.id.tvNameMenu).text = data.title
        holder.itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(data.resid)
    }
}
