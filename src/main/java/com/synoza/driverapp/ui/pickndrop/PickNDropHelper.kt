/*
 * Keeps pick-and-drop selections in mutable singleton fields that any caller can read or
 * overwrite, and turns Address objects into display strings. The two value methods return the
 * first address line, with a fixed city, province and country suffix removed.
 */
package com.synoza.driverapp.ui.pickndrop

import android.location.Address
import com.synoza.driverapp.ui.pickndrop.model.PickLocationVehicle

object PickNDropHelper {
    var selectedVehicle: PickLocationVehicle? = null
    var pickUpAddress: Address? = null
    var selectedGender: String? = null
    var fromTime: String? = null
    var toTime: String? = null
    fun getPickUpAddressValue(): String {
        var value = ""
        try {
            // A null address or line yields an empty string; any exception from getAddressLine
            // gives "N/A". For example, "Block 5, Clifton, Karachi City, Sindh, Pakistan" becomes
            // "Block 5, Clifton".
            value = pickUpAddress?.getAddressLine(0) ?: ""
        } catch (_: Exception) {
            value = "N/A"
        }
        return value.replace(", Karachi City, Sindh, Pakistan", "")
    }

    fun getPickUpAddressLocation(): String {
        val locality = pickUpAddress?.locality
        var subLocality = pickUpAddress?.subLocality ?: ""
        try {
            pickUpAddress?.getAddressLine(0)
        } catch (_: Exception) {
        }
        // Prefers subLocality, then locality, then an empty string.
        if (subLocality.isNotEmpty()) return subLocality
        return if (locality.isNullOrEmpty()) "" else locality
    }

    /**
     * Same formatting as getPickUpAddressValue, but for an address passed in.
     */
    fun getAddressValue(address: Address): String {
        var value = ""
        try {
            value = address.getAddressLine(0) ?: ""
        } catch (_: Exception) {
            value = "N/A"
        }
        return value.replace(", Karachi City, Sindh, Pakistan", "")
    }
}
