package com.synoza.driverapp

object Constants {
    /** The `type` query of app-version. */
    const val APP_TYPE = "customer"

    /** Sent as device_type on login, sign-up and password change. */
    const val DEVICE_TYPE = "android"

    /** The backend; a system property overrides it (tests point it at their own server). */
    val BASE_URL: String get() = System.getProperty("api.base.url") ?: "http://127.0.0.1:8080/api/"

    /** The directions service, overridable the same way. */
    val MAPS_BASE_URL: String get() = System.getProperty("maps.base.url") ?: "http://127.0.0.1:8080/maps/api/"

    /** `name` is what the API receives as trip_type, `desc` what the screens show. */
    object TRIP_TYPE {
        enum class TripModel(val desc: String) { ONE_WAY("One Way"), TWO_WAY("Two Way") }

        val ONE_WAY = TripModel.ONE_WAY
        val TWO_WAY = TripModel.TWO_WAY
    }
}
