/*
 * Home row item: a title, an image Int and a HomeRouter value.
 */
package com.synoza.driverapp.ui.dashboard.home.models

data class HomeModel(
    val title: String,
    val image: Int,
    val routerType: HomeRouter
)
