package com.synoza.driverapp.extensions

import androidx.navigation.NavOptions
import com.synoza.driverapp.R

/**
 * Forward navigation slides in from the right; popping slides back to the right.
 */
fun slideInOutNavOption(): NavOptions = NavOptions.Builder()
    .setEnterAnim(R.anim.slide_in_right)
    .setExitAnim(R.anim.slide_out_left)
    .setPopEnterAnim(R.anim.slide_in_left)
    .setPopExitAnim(R.anim.slide_out_right)
    .build()
