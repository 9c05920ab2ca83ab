/*
 * Fills one ride row from one RideModel: a date, pick-up and drop-off times, both addresses and
 * the price. Each field is written to the view looked up in the holder's itemView on every bind.
 */
package com.synoza.driverapp.ui.dashboard.adapters

import android.text.TextUtils
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.parseDate
import com.synoza.driverapp.extensions.parseDateWithTimeZone
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RideModel
import com.synoza.ui.views.widget.AnyTextView
import com.synoza.ui.views.widget.AnyTextViewBold
import javax.inject.Inject

class RidesAdapter @Inject constructor() : BaseAdapter<RideModel>(R.layout.rowview_ride_request) {
    override fun bindData(holder: ViewHolder, data: RideModel) {
        // The date comes from booking_date, and from created_at only when booking_date is null or
        // empty, because TextUtils.isEmpty is true for both. Both are parsed with the same
        // millisecond pattern.
        holder.itemView.findViewById<AnyTextView>(R.id.tvDate).text =
            if (TextUtils.isEmpty(data.booking_date)) data.created_at.parseDateWithTimeZone(
                "yyyy-MM-dd'T'HH:mm:ss.SSS"
            )
            else data.booking_date.parseDateWithTimeZone(
                "yyyy-MM-dd'T'HH:mm:ss.SSS"
            )
        // The server gives these times in 24-hour form, in the device's time zone.
        holder.itemView.findViewById<AnyTextView>(R.id.tvPickUp).text =
            "Pick Up - " + data.reached_time.parseDate(
                "yyyy-MM-dd HH:mm:ss"
            )
        // Drop-off uses the same pattern and prefix style as pick-up.
        holder.itemView.findViewById<AnyTextView>(R.id.tvDropOff).text =
            "Drop Off - " + data.return_time.parseDate(
                "yyyy-MM-dd HH:mm:ss"
            )
        holder.itemView.findViewById<AnyTextView>(R.id.tvPickUpLocation).text =
            data.start_address_formatted
        holder.itemView.findViewById<AnyTextView>(R.id.tvDropOffLocation).text =
            data.end_address_formatted
        // The price is joined as given, with no space or formatting, so an estimated_price of 450
        // shows as Rs450.
        holder.itemView.findViewById<AnyTextViewBold>(R.id.tvPrice).text =
            "Rs" + data.estimated_price
    }
}
