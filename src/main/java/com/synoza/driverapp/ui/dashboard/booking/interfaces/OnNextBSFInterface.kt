/*
 * Declares a single parameterless callback, onNext, that passes no data to its receiver.
 */
package com.synoza.driverapp.ui.dashboard.booking.interfaces

interface OnNextBSFInterface {
    fun onNext()
}
