/*
 * The four routing values that a HomeModel can carry.
 */
package com.synoza.driverapp.ui.dashboard.home.models

enum class HomeRouter{
    INTERCITY,
    PICNIC,
    PAKISTAN_TOUR,
    PIC_N_DROP
}
