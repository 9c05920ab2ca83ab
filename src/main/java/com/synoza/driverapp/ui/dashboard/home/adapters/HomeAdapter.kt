/*
 * Supplies the rows for the home list: each HomeModel's title goes into tvTitle and its image Int
 * goes into the iv view through a UIHelper Glide call. The row layout is the id passed to
 * BaseAdapter.
 */
package com.synoza.driverapp.ui.dashboard.home.adapters

import android.widget.ImageView
import com.synoza.driverapp.R
import com.synoza.driverapp.helpers.UIHelper
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.dashboard.home.models.HomeModel
import com.synoza.ui.views.widget.AnyTextViewBold
import javax.inject.Inject

class HomeAdapter @Inject constructor() : BaseAdapter<HomeModel>(R.layout.rowview_home) {

    /**
     * Both views are found by id on each bind.
     */
    override fun bindData(holder: ViewHolder, data: HomeModel) {
        holder.itemView.findViewById<AnyTextViewBold>(R.id.tvTitle).text = data.title
        UIHelper.setGlideImageCurveCornerCenterInside(
            holder.itemView.context,
            holder.itemView.findViewById<ImageView>(R.id.iv),
            data.image
        )
    }
}
