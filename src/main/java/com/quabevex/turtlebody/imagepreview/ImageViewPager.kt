/*
 * ViewPager for image previews that catches IllegalArgumentException thrown during touch
 * interception, logs it and declines to intercept.
 */
package com.quabevex.turtlebody.imagepreview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class ImageViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private val TAG = "ImageViewPager"
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "Error: " + e.localizedMessage)
        }
        // Reached only after the exception; returning false leaves the event to the child views.
        return false
    }
}
