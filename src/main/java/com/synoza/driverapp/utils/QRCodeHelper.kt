/*
 * Renders text as a QR code bitmap: chained setters store the content, error-correction level and
 * margin, and getQRCode encodes them with ZXing into a bit matrix painted black and white.
 */
package com.synoza.driverapp.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Builds a square QR code bitmap about two thirds of the screen width.
 */
class QRCodeHelper private constructor(context: Context) {
    /**
     * For example, a 1080-pixel-wide screen gives 720; a 240-pixel screen gives 160, which is
     * raised to the 200 floor.
     */
    private val size = (context.resources.displayMetrics.widthPixels * 2 / 3).coerceAtLeast(200)
    private var content = ""
    private var level = ErrorCorrectionLevel.L
    private var margin = 4

    fun setContent(content: String) = apply { this.content = content }

    fun setErrorCorrectionLevel(level: ErrorCorrectionLevel) = apply { this.level = level }

    fun setMargin(margin: Int) = apply { this.margin = margin }

    /** Null when the content cannot be encoded. */
    fun getQRCode(): Bitmap? {
        val hints = mapOf(
            EncodeHintType.ERROR_CORRECTION to level,
            EncodeHintType.MARGIN to margin,
            EncodeHintType.CHARACTER_SET to "UTF-8"
        )
        // Encoding failures, such as content too long for a QR code or empty content, which ZXing
        // rejects with IllegalArgumentException, yield null.
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        } catch (e: WriterException) {
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
        val pixels = IntArray(matrix.width * matrix.height) {
            // Pixels are row-major: index it maps to x = it % width and y = it / width, so width
            // 720 and it 1441 give x 1, y 2.
            if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    companion object {
        fun newInstance(context: Context) = QRCodeHelper(context)
    }
}
