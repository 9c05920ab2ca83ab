/*
 * Turns banners into ViewPager pages: each page inflates item_slider, loads the banner image into
 * ivSlider and reports taps through SliderClickListener. The inflated view is also the key object
 * returned to the pager, so isViewFromObject compares by equality and destroyItem removes that
 * same view.
 */
package com.synoza.driverapp.ui.dashboard.home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.synoza.driverapp.R
import com.synoza.driverapp.helpers.UIHelper
import com.synoza.driverapp.ui.dashboard.home.models.BannerModel

class SliderAdapter(
    var context: Context,
    var sliderArrayList: ArrayList<BannerModel>?,
    var listener: SliderClickListener?
    ) : PagerAdapter() {

    /**
     * Holds the same list reference as sliderArrayList. Reassigning sliderArrayList later leaves
     * banners pointing at the old list.
     */
    var banners: ArrayList<BannerModel>? = sliderArrayList

    /**
     * Receives the tapped banner; with a null listener, taps do nothing.
     */
    interface SliderClickListener {
        fun didSelectItem(item: BannerModel)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return banners!!.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * The page is inserted at child index 0; the pager keys pages by the returned object, not by
     * child order.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val slide =
            LayoutInflater.from(context).inflate(R.layout.item_slider, container, false) as ViewGroup
        val ivSlider = slide.findViewById<ImageView>(R.id.ivSlider)
        UIHelper.setGlideImageCurveCorner(context, ivSlider, banners!![position].image)

        // The lambda captures position and reads banners when tapped, not when bound.
        ivSlider.setOnClickListener {
            listener?.didSelectItem(banners!![position])
        }

       container.addView(slide, 0)
        return slide
    }

}
