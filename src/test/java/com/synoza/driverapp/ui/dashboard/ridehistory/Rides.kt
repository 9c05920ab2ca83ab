package com.synoza.driverapp.ui.dashboard.ridehistory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.synoza.driverapp.Constants
import com.synoza.driverapp.api
import com.synoza.driverapp.newUser
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RideModel
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RidesParentModel
import com.synoza.driverapp.waitUntil

/** The seed driver's token, logged in once per run. */
val driverToken: String by lazy {
    api("POST", "login", body = mapOf("mobile_or_email" to "03007654321", "password" to "secret123",
        "device_token" to "", "device_type" to Constants.DEVICE_TYPE)).getAsJsonObject("result")["token"].asString
}

/** A rider registered on the server without touching the app's session. */
fun riderToken(): String = api("POST", "register", body = newUser()).getAsJsonObject("result")["token"].asString

/** Books as ConfirmBookingActivity does: a noon pick-up on Saturday 1 March 2025, back at 6:30 pm. */
fun bookRide(token: String, tripType: String = "TWO_WAY"): RideModel = ride(api("POST", "user_request", token, mapOf(
    "vehicle_type_id" to 1, "distance" to 24.0, "start_address" to "Saddar, Karachi City, Sindh, Pakistan",
    "start_latitude" to 24.8556, "start_longitude" to 67.0234,
    "end_address" to "Clifton Beach, Karachi City, Sindh, Pakistan", "end_latitude" to 24.7937,
    "end_longitude" to 67.0012, "reached_time" to "2025-03-01 12:30:00 PM", "return_time" to "2025-03-01 06:30:00 PM",
    "number_of_passenger" to "4", "estimated_price" to "5400", "is_ac" to "0", "trip_type" to tripType)))

/** The seed driver accepts the ride. */
fun accept(ride: RideModel): RideModel = ride(api("PUT", "user_request/${ride.id}/accept", driverToken, emptyMap()))

fun cancel(ride: RideModel, token: String): RideModel =
    ride(api("PUT", "user_request/${ride.id}/cancel", token, emptyMap()))

/** The seed driver ends the ride as RideDetailActivity does. */
fun complete(ride: RideModel): RideModel = ride(api("PUT", "user_request/${ride.id}/complete", driverToken,
    mapOf("vehicle_type_id" to 1, "total_km" to ride.distance, "total_time" to "120", "vendor_id" to 0)))

fun ride(reply: JsonObject): RideModel = Gson().fromJson(reply["result"], RideModel::class.java)

fun ridesOf(token: String): RidesParentModel = Gson().fromJson(api("GET", "rides", token)["result"], RidesParentModel::class.java)

/** The row showing ride [id], once the list has laid it out. */
fun RecyclerView.rowOf(id: Int): View {
    fun position() = (adapter as BaseAdapter<*>).getItems().indexOfFirst { (it as RideModel).id == id }
    waitUntil { findViewHolderForAdapterPosition(position()) != null }
    return findViewHolderForAdapterPosition(position())!!.itemView
}
