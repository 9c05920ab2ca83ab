/*
 * Callback a vehicle-picking sheet uses to hand back the vehicle the user confirmed.
 */
package com.synoza.driverapp.ui.dashboard.booking.interfaces

import com.synoza.driverapp.ui.dashboard.booking.models.VehicleModel

interface OnContinueBSFInterface {
    fun onContinue(vehicleModel: VehicleModel)
}
