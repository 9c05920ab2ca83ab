/*
 * Lets the user pick a time in a slide-up dialog and hands it to DialogProtocol when confirm is
 * pressed. The picker is looked up again inside the click listener, so it reads the value at the
 * moment of the tap. The dialog stays open after the callback unless the caller hides it.
 */
package com.synoza.driverapp.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.widget.TimePicker
import com.synoza.driverapp.R
import com.synoza.ui.views.widget.AnyButtonBold

class TimePickerDialog(
    private val mContext: Context,
    private val dialogProtocol: DialogProtocol
) {
    private val dialog: Dialog

    init {
        dialog = Dialog(mContext, R.style.DialogSlideUp)
        dialog.setContentView(R.layout.dialog_time_picker)
        dialog.setCanceledOnTouchOutside(false)
        // The chosen hour (0-23) and minute go to the callback.
        dialog.findViewById<AnyButtonBold>(R.id.btnConfirm).setOnClickListener {
            val picker = dialog.findViewById<TimePicker>(R.id.timePicker)
            dialogProtocol.onDoneClick(picker.currentHour, picker.currentMinute)
        }
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        }

        // Shows a 12-hour clock with AM/PM. Only the display changes, not the values read on
        // confirm.
        dialog.findViewById<TimePicker>(R.id.timePicker).setIs24HourView(false)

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
        fun onDoneClick(hourOfDay: Int, minute: Int)
    }
}
