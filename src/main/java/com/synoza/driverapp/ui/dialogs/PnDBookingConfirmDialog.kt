/*
 * Works like the other single-button slide-up dialogs, but its content comes entirely from the
 * layout, with no text from the caller. One Dialog is built in init and shown or dismissed on
 * demand. A button tap goes to DialogProtocol and does not close the dialog.
 */
package com.synoza.driverapp.ui.dialogs

import android.app.Dialog
import android.content.Context
import com.synoza.driverapp.R
import com.synoza.ui.views.widget.AnyButtonBold

class PnDBookingConfirmDialog(
    private val mContext: Context,
    private val dialogProtocol: DialogProtocol
) {
    private val dialog: Dialog

    init {
        dialog = Dialog(mContext, R.style.DialogSlideUp)
        dialog.setContentView(R.layout.dialog_pnd_confirm_booking)
        dialog.setCanceledOnTouchOutside(true)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        }

        dialog.findViewById<AnyButtonBold>(R.id.btnHome).setOnClickListener {
            dialogProtocol.onDoneClick()
        }
    }

    fun show() {
        // The guard keeps a second show call from re-showing a dialog that is already visible.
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
