/*
 * Groups a driver's rides into three lists: scheduled, active and previous.
 */
package com.synoza.driverapp.ui.dashboard.ridehistory.models

data class RidesParentModel(
    val scheduled: List<RideModel>,
    val active: List<RideModel>,
    val previous: List<RideModel>
)
