/*
 * Binds each side menu entry to a rowview_menu row. The entry's drawable goes into ivMenu and its
 * title into tvNameMenu.
 */
package com.synoza.driverapp.ui.sidemenu

import android.widget.ImageView
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.ui.views.widget.AnyTextView

class SideMenuAdapter : BaseAdapter<SideMenuModel>(R.layout.rowview_menu) {

    /**
     * Both views are looked up by id on every bind. So each row layout must contain ivMenu and
     * tvNameMenu.
     */
    override fun bindData(holder: ViewHolder, data: SideMenuModel) {

        holder.itemView.findViewById<ImageView>(R.id.ivMenu)
            .setImageResource(data.resid)
        holder.itemView.findViewById<AnyTextView>(R.id.tvNameMenu)
            .setText(data.getTitle())

    }
}
