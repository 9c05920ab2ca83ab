package com.synoza.driverapp.views.residemenu

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Side menu that sits behind the activity's content: opening it shrinks and slides the content
 * aside to uncover the menu on that side ("LEFT" or "RIGHT"); a tap on the content closes it.
 */
class ResideMenu(private val activity: Activity) : FrameLayout(activity) {

    interface OnMenuListener {
        fun onAnimationEnd()
        fun openMenu()
        fun closeMenu()
    }

    private val leftMenu = menuContainer(Gravity.START)
    private val rightMenu = menuContainer(Gravity.END)
    // Catches taps on the shrunk content while the menu is open.
    private val contentCover = View(activity).apply {
        visibility = View.GONE
        setOnClickListener { closeMenu() }
    }
    private var content: View? = null
    private var menuListener: OnMenuListener? = null
    private var scaleValue = 0.75f
    private var opened = false

    private fun menuContainer(gravity: Int) = FrameLayout(activity).apply {
        id = View.generateViewId()
        visibility = View.GONE
        val width = (resources.displayMetrics.widthPixels * MENU_WIDTH).toInt()
        layoutParams = LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, gravity)
        this@ResideMenu.addView(this)
    }

    /** Moves the window's content into this view and puts this view in its place. */
    fun attachToActivity(activity: Activity) {
        val decor = activity.window.decorView as ViewGroup
        val view = decor.getChildAt(0)
        decor.removeView(view)
        addView(view)
        addView(contentCover, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        decor.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        content = view
    }

    fun setMenuListener(listener: OnMenuListener) {
        menuListener = listener
    }

    fun setScaleValue(scale: Float) {
        scaleValue = scale
    }

    /** Shows the fragment in the menu on the given side, replacing a fragment restored under the tag. */
    fun addMenuItem(fragment: Fragment, tag: String, direction: String) {
        val manager = (activity as FragmentActivity).supportFragmentManager
        val transaction = manager.beginTransaction()
        manager.findFragmentByTag(tag)?.let { transaction.remove(it) }
        // Run now, so a fragment restored into an old container id is removed before its view is made.
        transaction.add(container(direction).id, fragment, tag).commitNow()
    }

    fun openMenu(direction: String) {
        if (opened) return
        opened = true
        container(direction).visibility = View.VISIBLE
        contentCover.visibility = View.VISIBLE
        val shift = width * SHIFT * if (direction == RIGHT) -1 else 1
        animateContent(scaleValue, shift) {}
        menuListener?.openMenu()
    }

    fun closeMenu() {
        if (!opened) return
        opened = false
        contentCover.visibility = View.GONE
        animateContent(1f, 0f) {
            if (!opened) {
                leftMenu.visibility = View.GONE
                rightMenu.visibility = View.GONE
            }
        }
        menuListener?.closeMenu()
    }

    private fun container(direction: String) = if (direction == RIGHT) rightMenu else leftMenu

    private fun animateContent(scale: Float, shift: Float, end: () -> Unit) {
        contentCover.animate().scaleX(scale).scaleY(scale).translationX(shift).setDuration(DURATION)
        content?.animate()?.scaleX(scale)?.scaleY(scale)?.translationX(shift)?.setDuration(DURATION)
            ?.withEndAction {
                end()
                menuListener?.onAnimationEnd()
            }
    }

    private companion object {
        const val RIGHT = "RIGHT"
        const val MENU_WIDTH = 0.65f
        const val SHIFT = 0.6f
        const val DURATION = 250L
    }
}
