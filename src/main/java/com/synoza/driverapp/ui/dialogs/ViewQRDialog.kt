package com.synoza.driverapp.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RideModel
import com.synoza.driverapp.utils.EncryptionHelper
import com.synoza.driverapp.utils.QRCodeHelper
import com.synoza.ui.views.widget.AnyButtonBold

class ViewQRDialog(
    private val mContext: Context,
    rideModel: RideModel,
    private val dialogProtocol: DialogProtocol
) {
    private val dialog: Dialog

    init {
        dialog = Dialog(mContext, R.style.DialogSlideUp)
        dialog.setContentView(R.layout.dialog_view_qr)
        dialog.setCanceledOnTouchOutside(true)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        }

        val rideInfo = rideModel.booking_id
        // The QR carries the encrypted booking id, not the raw value.
        val encProfileInfo = EncryptionHelper.getInstance().encryptionString(rideInfo)
        val encProfileInfoString = encProfileInfo.encryptMsg()

        // Generated once at construction; the same bitmap is displayed and handed to onShareClick.
        val qrcOde = QRCodeHelper
            .newInstance(mContext)
            .setContent(encProfileInfoString)
            .setErrorCorrectionLevel(ErrorCorrectionLevel.Q)
            .setMargin(2)
            .getQRCOde()

        dialog.findViewById<ImageView>(R.id.ivQR).setImageBitmap(qrcOde)

        dialog.findViewById<AnyButtonBold>(R.id.btnShare).setOnClickListener {
            // If the helper returned null, this throws on the share tap, not when the dialog is
            // built.
            dialogProtocol.onShareClick(qrcOde!!)
        }
    }

    fun show() {
        if (dialog != null && !dialog.isShowing) {
            dialog.show()
        }
    }

    fun hide() {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    val isShowing: Boolean
        get() = if (dialog == null) false else dialog.isShowing

    interface DialogProtocol {
        fun onShareClick(bitmap: Bitmap)
    }
}
