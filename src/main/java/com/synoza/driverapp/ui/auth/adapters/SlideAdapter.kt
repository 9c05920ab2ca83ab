/*
 * Feeds a ViewPager one intro page per slide. Each page is inflated on demand with its image,
 * title and description, then added to the container. The view itself serves as the page key that
 * isViewFromObject matches and destroyItem removes.
 */
package com.synoza.driverapp.ui.auth.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.synoza.driverapp.R
import com.synoza.driverapp.models.SliderModel

/**
 * One intro page per slide: its image, title and description.
 */
class SlideAdapter(private val context: Context, private val slides: ArrayList<SliderModel>) : PagerAdapter() {

    override fun getCount(): Int = slides.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val slide = slides[position]
        // attachToRoot is false because addView below attaches the page; true would also return
        // the container instead of the page.
        val view = LayoutInflater.from(context).inflate(R.layout.item_intro_slide, container, false)
        view.findViewById<ImageView>(R.id.ivSlide).setImageResource(slide.image)
        view.findViewById<TextView>(R.id.tvSlideTitle).text = slide.title
        view.findViewById<TextView>(R.id.tvSlideDesc).text = slide.description
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
