package com.synoza.driverapp.network

/**
 * A directions response: each route is made of legs with a distance (metres) and a duration
 * (seconds).
 */
data class ResponseWrapperGoogle(
    val status: String? = null,
    val routes: List<Route>? = null
) {
    data class Route(val legs: List<Leg>? = null)

    data class Leg(val distance: Value? = null, val duration: Value? = null)

    data class Value(val value: Int = 0, val text: String? = null)

    /** Metres of the shortest route, summed over its legs; 0 when there is no route. */
    fun findShortest(): Int =
        routes.orEmpty()
            .map { route -> route.legs.orEmpty().sumOf { it.distance?.value ?: 0 } }
            .minOrNull() ?: 0
}
