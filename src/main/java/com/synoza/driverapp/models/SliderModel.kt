/*
 * Supplies the intro slider content. It pairs a mutable holder of a drawable resource id, title
 * and description with a companion getter that builds the three slides.
 */
package com.synoza.driverapp.models

import com.synoza.driverapp.R

class SliderModel {
    /**
     * Drawable resource id for the slide; it stays 0 until assigned.
     */
    var image = 0
    var title: String = ""
    var description: String = ""

    companion object {
        /**
         * A computed property, so each read builds a fresh list that callers may change without
         * affecting later reads. The order is booking, price, then service.
         */
        val items: ArrayList<SliderModel>
            get() {
                val sliderModelArrayList = ArrayList<SliderModel>()

                var sliderModel = SliderModel()
                sliderModel.image = R.drawable.intro_min_1
                sliderModel.title = "Easy Booking"
                sliderModel.description = ""
                sliderModelArrayList.add(sliderModel)

                sliderModel = SliderModel()
                sliderModel.image = R.drawable.intro_min_2
                sliderModel.title = "Affordable Price"
                sliderModel.description = ""
                sliderModelArrayList.add(sliderModel)

                sliderModel = SliderModel()
                sliderModel.image = R.drawable.intro_min_3
                sliderModel.title = "Trusted Service"
                sliderModel.description = ""
                sliderModelArrayList.add(sliderModel)

                return sliderModelArrayList
            }
    }
}
