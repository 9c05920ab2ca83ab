/*
 * Builds a slide-up dialog at construction that shows two texts given by the caller and reports a
 * tap on its one button through DialogProtocol. The Dialog is created once and reused, so show and
 * hide may be called repeatedly. The button does not close the dialog, so the callback must call
 * hide if it should go away.
 */
package com.synoza.driverapp.ui.dialogs

import android.app.Dialog
import android.content.Context
import com.synoza.driverapp.R
import com.synoza.ui.views.widget.AnyButtonBold
import com.synoza.ui.views.widget.AnyTextViewBold

class GenericSuccessDialog(
    private val mContext: Context,
    private val dialogProtocol: DialogProtocol,
    val shortDesc: String,
    val longDesc: String
) {
    private val dialog: Dialog

    init {
        dialog = Dialog(mContext, R.style.DialogSlideUp)
        dialog.setContentView(R.layout.dialog_generic_success)
        // Tapping outside dismisses the dialog without calling the callback.
        dialog.setCanceledOnTouchOutside(true)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        }

        dialog.findViewById<AnyTextViewBold>(R.id.tvShort).text = shortDesc
        dialog.findViewById<AnyTextViewBold>(R.id.tvLong).text = longDesc

        dialog.findViewById<AnyButtonBold>(R.id.btnHome)
            .setOnClickListener { dialogProtocol.onDoneClick() }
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
