/*
 * Shows picnic points as rows with a title, an address and an image that loads with curved corners
 * through UIHelper.
 */
package com.synoza.driverapp.ui.picnic.adapters

import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.synoza.driverapp.R
import com.synoza.driverapp.helpers.UIHelper
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.picnic.models.PicnicPointModel
import com.synoza.ui.views.widget.AnyTextViewBold
import javax.inject.Inject

class PicnicPointAdapter @Inject constructor() : BaseAdapter<PicnicPointModel>(R.layout.rowview_picnic_points){

    @Inject
    lateinit var requestManager: RequestManager

    override fun bindData(holder: ViewHolder, data: PicnicPointModel) {

        holder.itemView.findViewById<AnyTextViewBold>(R.id.tvTitle).text = data.name
        holder.itemView.findViewById<AnyTextViewBold>(R.id.tvLocation).text = data.address
        // The image loads through UIHelper with the row's own context. The injected requestManager
        // plays no part here.
        UIHelper.setGlideImageCurveCorner(holder.itemView.context,holder.itemView.findViewById<ImageView>(R.id.ivPicnic),data.image)

    }

}
