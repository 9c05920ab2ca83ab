/*
 * Extension helpers for Android views that switch visibility, read resources through the view's
 * own Resources, change margins and run animations loaded from an animation resource. The margin
 * helpers all go through the reified layoutParams function, so they only change anything when the
 * view's params are MarginLayoutParams. The free-standing animation helpers hide views at once,
 * then post work to a Handler that starts each animation and shows the view. The staggered variant
 * returns the delay after its last scheduled view.
 */
package com.synoza.driverapp.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

/**
 * show wins over invisible; invisible only matters when show is false, and it chooses INVISIBLE,
 * which keeps the layout space, over GONE.
 */
fun View.visibility(show: Boolean = true, invisible: Boolean = false) {
    this.visibility = if (show)
        View.VISIBLE
    else if (invisible)
        View.INVISIBLE
    else
        View.GONE
}

/**
 * The callback runs only when show is true, after the visibility is already set.
 */
fun View.visibility(show: Boolean = true, invisible: Boolean = false, showed:(view: View)-> Unit) {
    this.visibility = if (show)
        View.VISIBLE
    else if (invisible)
        View.INVISIBLE
    else
        View.GONE

    if (show)
        showed(this)
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.string(stringRes: Int): String = this.resources.getString(stringRes)

fun View.dimen(dimenRes: Int): Float = this.resources.getDimension(dimenRes)

fun View.dimenInInteger(dimenRes: Int) = dimen(dimenRes).toInt()

fun View.color(colorRes: Int): Int = this.resources.getColor(colorRes)

fun View.colorStateList(colorRes: Int): ColorStateList = this.resources.getColorStateList(colorRes)

fun View.drawable(drawableRes: Int): Drawable = this.resources.getDrawable(drawableRes)


/**
 * Each Float is cut down by toInt, so 12.7f becomes a 12 pixel margin; a null side keeps its
 * current margin.
 */
fun View.margin(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams<ViewGroup.MarginLayoutParams> {
            left?.run { leftMargin = left.toInt() }
            top?.run { topMargin = top.toInt() }
            right?.run { rightMargin = right.toInt() }
            bottom?.run { bottomMargin = bottom.toInt() }
        }
    }
}

fun View.applyTopMargin(top: Float? = null) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams<ViewGroup.MarginLayoutParams> {
            top?.run { topMargin = top.toInt() }
        }
    }
}


fun View.applyMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams<ViewGroup.MarginLayoutParams> {
            left?.run { leftMargin = left }
            top?.run { topMargin = top }
            right?.run { rightMargin = right }
            bottom?.run { bottomMargin = bottom }
        }
    }
}

/**
 * Being reified lets the is-check test the real type at run time, and the block then changes the
 * view's own params object.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    if (layoutParams is T) {
        (layoutParams as T).block()
    }
}

/**
 * Null entries in views are skipped. Views go GONE at once, and after the delay each one starts
 * its animation and becomes visible. A duration of zero or less keeps the duration from the
 * resource.
 */
fun doAnimation(context: Context, animRes: Int, delay: Long = 0, duration: Long, vararg views: View?) {

    views.forEach { it?.hide() }
    //start animation
    Handler().postDelayed({
        views.forEach {
            it?.run {
                val anim = AnimationUtils.loadAnimation(context, animRes)
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {}
                    override fun onAnimationStart(animation: Animation?) {}
                })
                anim.duration = if (duration > 0) duration else anim.duration
                // The offset is zeroed so that the only wait comes from the posted delay.
                anim.startOffset = 0
                startAnimation(anim)
            }
            it?.run { show() }
        }
    }, delay)

}

/**
 * The first view starts at delay plus 100 ms and each later one 100 ms after that. With delay 200
 * and three views, they start at 300, 400 and 500 ms and the function returns 600. Views are made
 * INVISIBLE rather than GONE, so the layout keeps their space while they wait.
 */
fun doIncrementalAnimation(context: Context, animRes: Int, delay: Long, duration: Long, vararg views: View?): Long {
    val baseDelay: Long = 100
    var cumulativeDelay = delay + baseDelay

    views.forEach {
        it?.invisible()
        //start animation
        Handler().postDelayed({
            it?.run {
                val anim = AnimationUtils.loadAnimation(context, animRes)
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {}
                    override fun onAnimationStart(animation: Animation?) {}
                })
                anim.duration = if (duration > 0) duration else anim.duration
                anim.startOffset = 0
                startAnimation(anim)
            }
            it?.run { show() }
        }, cumulativeDelay)
        cumulativeDelay += baseDelay
    }

    return cumulativeDelay
}

fun View.doAnimation(context: Context, animRes: Int, animationCompleted: () -> Unit = {}, animationStarted: () -> Unit = {}, animationRepetition: () -> Unit = {}, animationDuration: Long = -1, animationDelay: Long = 0) {
    //start animation
    val anim = AnimationUtils.loadAnimation(context, animRes)
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
            animationRepetition()
        }

        override fun onAnimationEnd(animation: Animation?) {
            animationCompleted()
        }

        override fun onAnimationStart(animation: Animation?) {
            animationStarted()
        }
    })
    // The default of -1, like any value of zero or less, keeps the duration from the resource.
    anim.duration = if (animationDuration <= 0) anim.duration else animationDuration
    // Unlike the free-standing helpers, the delay here is the animation's own start offset rather
    // than a posted Handler delay.
    anim.startOffset = animationDelay
    this.startAnimation(anim)
}
