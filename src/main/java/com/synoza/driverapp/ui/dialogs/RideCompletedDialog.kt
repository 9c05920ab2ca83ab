/*
 * Shows the fare of a finished ride in a slide-up dialog and reports the confirm tap through
 * DialogProtocol. The Dialog is built and filled once in init from the given RideModel, so a later
 * change to that model does not appear. show and hide only toggle visibility.
 */
package com.synoza.driverapp.ui.dialogs

import android.app.Dialog
import android.content.Context
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RideModel
import com.synoza.ui.views.widget.AnyButtonBold
import com.synoza.ui.views.widget.AnyTextViewBold

class RideCompletedDialog(
    private val mContext: Context,
    rideModel: RideModel,
    private val dialogProtocol: DialogProtocol
) {
    private val dialog: Dialog

    init {
        dialog = Dialog(mContext, R.style.DialogSlideUp)
        dialog.setContentView(R.layout.dialog_ride_completed)
        // Outside taps do not close the dialog, but the back key still can, because cancelable is
        // left at its default.
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<AnyButtonBold>(R.id.btnConfirm).setOnClickListener {
            dialogProtocol.onDoneClick()
        }
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        }

        val tvAmount = dialog.findViewById<AnyTextViewBold>(R.id.tvAmount)
        tvAmount.text = String.format(
            mContext.getString(R.string.amount_rs__s),
            rideModel.estimated_price
        )
    }

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun hide() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    val isShowing: Boolean
        get() = dialog.isShowing

    interface DialogProtocol {
        fun onDoneClick()
    }
}
