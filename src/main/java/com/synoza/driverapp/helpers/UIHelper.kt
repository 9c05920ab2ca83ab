/*
 * Shows long toasts centred on screen and loads images into ImageViews through Glide. Each image
 * is cropped or fitted, then given rounded corners, with a loader while the load is pending and a
 * placeholder if it fails.
 */
package com.synoza.driverapp.helpers

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.synoza.driverapp.R

object UIHelper {
    private const val CORNER_RADIUS_DP = 12

    fun showLongToastInCenter(context: Context, message: String) {
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /** Loads a drawable id or an image URL, cropped to fill, with rounded corners. */
    fun setGlideImageCurveCorner(context: Context, imageView: ImageView, image: Any?) =
        loadRounded(context, imageView, image, CenterCrop())

    /** Same, but the whole image stays visible inside the view. */
    fun setGlideImageCurveCornerCenterInside(context: Context, imageView: ImageView, image: Int) =
        loadRounded(context, imageView, image, CenterInside())

    private fun loadRounded(context: Context, imageView: ImageView, image: Any?, scale: BitmapTransformation) {
        // 12 dp in pixels, truncated: a density of 2.75 gives 33. RoundedCorners needs a radius
        // above 0, hence the floor of 1.
        val radius = (CORNER_RADIUS_DP * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        // Scaling runs before rounding, so corners are cut from the already cropped or fitted
        // bitmap; the other order would crop the rounded corners off.
        Glide.with(context)
            .load(image)
            .transform(scale, RoundedCorners(radius))
            .placeholder(R.drawable.loader)
            .error(R.drawable.user_placeholder)
            .into(imageView)
    }
}
