/*
 * Displays a QR code for a ride's booking and offers the bitmap for sharing. In init the booking
 * id goes through EncryptionHelper, and QRCodeHelper encodes the resulting message into a bitmap.
 * That one bitmap is both shown in the image view and passed to onShareClick, so sharing sends
 * exactly what is on screen.
 */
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

        val bookingId = rideModel.booking_id
        val encryption = EncryptionHelper.getInstance().encryptionString(bookingId)
        val encryptedBookingId = encryption.encryptMsg()

        // Error correction level Q is the QR standard's second-highest level. It lets the code be
        // read with roughly a quarter of it damaged, at the cost of a denser pattern.
        val qrCode = QRCodeHelper
            .newInstance(mContext)
            .setContent(encryptedBookingId)
            .setErrorCorrectionLevel(ErrorCorrectionLevel.Q)
            .setMargin(2)
            .getQRCode()

        dialog.findViewById<ImageView>(R.id.ivQR).setImageBitmap(qrCode)

        dialog.findViewById<AnyButtonBold>(R.id.btnShare).setOnClickListener {
            dialogProtocol.onShareClick(qrCode!!)
        }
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
        fun onShareClick(bitmap: Bitmap)
    }
}
