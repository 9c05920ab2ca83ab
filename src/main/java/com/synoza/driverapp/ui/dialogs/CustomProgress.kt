package com.synoza.driverapp.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import com.synoza.driverapp.R

class CustomProgress {
    var mDialog: Dialog? = null
    fun showProgress(context: Context?, message: String, cancelable: Boolean) {
        // A null context throws here. Each call builds a new Dialog; a previous one still on screen
        // is dismissed first, so one hideProgress hides what is showing. One whose screen has gone
        // was already taken off with it.
        if (mDialog?.window?.decorView?.isAttachedToWindow == true) mDialog?.dismiss()
        mDialog = Dialog(context!!)
        // no title for the dialog
        mDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the layout's own drawing visible.
        mDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog!!.setContentView(R.layout.prograss_bar_dialog)

        val progress = mDialog!!.findViewById<ProgressBar>(R.id.progress_bar)
        val progressText = mDialog!!.findViewById<TextView>(R.id.progress_text)
        progressText.text = message
        progressText.visibility = View.VISIBLE
        progress.visibility = View.VISIBLE
        progress.isIndeterminate = true
        mDialog!!.setCancelable(cancelable)
        // The same flag controls both back-key cancel and outside-touch cancel.
        mDialog!!.setCanceledOnTouchOutside(cancelable)
        mDialog!!.show()
    }

    /**
     * Clearing the reference makes repeated calls harmless; the second one does nothing.
     */
    fun hideProgress() {
        if (mDialog != null) {
            mDialog!!.dismiss()
            mDialog = null
        }
    }

    companion object {
        fun getCustomProgress(): CustomProgress? {
            return customProgress
        }

        fun setCustomProgress(customProgress: CustomProgress?) {
            CustomProgress.customProgress = customProgress
        }

        private var customProgress: CustomProgress? = null
        /**
         * Creates the instance on first use, then returns that same shared instance to every
         * caller.
         */
        fun getInstance(): CustomProgress {
            if (getCustomProgress() == null) {
                setCustomProgress(CustomProgress())
            }
            return getCustomProgress()!!
        }
    }
}
