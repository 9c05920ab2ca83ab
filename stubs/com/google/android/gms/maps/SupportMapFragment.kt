// Stand-in for the Google Maps SupportMapFragment: a plain surface with a marker at the camera target.
package com.google.android.gms.maps

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {

    private val map by lazy { GoogleMap() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val size = (16 * resources.displayMetrics.density).toInt()
        val marker = View(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.rgb(0xE5, 0x39, 0x35))
            }
        }
        return FrameLayout(context).apply {
            setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xED))
            addView(marker, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        }
    }

    /** Hands the map to the callback once, on the main thread. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}
