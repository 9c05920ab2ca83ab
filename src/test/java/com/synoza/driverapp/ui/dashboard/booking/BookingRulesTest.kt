/*
 * Unit checks of the booking arithmetic in BookingHelper and ResponseWrapperGoogle, run with no
 * backend: straight-line distance, trip duration by trip type, and the shortest route's length.
 * BookingHelper keeps its values in shared fields, so tearDown resets them after each test.
 */
package com.synoza.driverapp.ui.dashboard.booking

import android.location.Address
import com.synoza.driverapp.Constants
import com.synoza.driverapp.network.ResponseWrapperGoogle
import com.synoza.driverapp.network.ResponseWrapperGoogle.Leg
import com.synoza.driverapp.network.ResponseWrapperGoogle.Route
import com.synoza.driverapp.network.ResponseWrapperGoogle.Value
import com.synoza.driverapp.resetBooking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BookingRulesTest {
    @After
    fun tearDown() = resetBooking()

    /**
     * An address holding only the place's coordinates, which is all the distance needs.
     */
    private fun at(place: Place) = Address(Locale.US).apply { latitude = place.lat; longitude = place.lng }

    @Test
    fun straightLineDistanceInKilometres() {
        BookingHelper.pickUpAddress = at(SADDAR)
        BookingHelper.dropOffAddress = at(CLIFTON)
        // Saddar and Clifton are about 4.72 km apart in a straight line, within 50 m.
        assertEquals(4.72, BookingHelper.calculateDistance(), 0.05)
        // a missing drop-off counts as 0,0 (off the coast of Africa)
        BookingHelper.dropOffAddress = null
        assertEquals(7700.0, BookingHelper.calculateDistance(), 60.0)
    }

    @Test
    fun tripDurationInMinutesAndHours() {
        BookingHelper.pickUpTime = Calendar.getInstance()
        // Drop-off 90 minutes after pick-up. The minutes result gives 90 and the hours result
        // gives 1.5.
        BookingHelper.dropOffTime = (BookingHelper.pickUpTime.clone() as Calendar).apply { add(Calendar.MINUTE, 90) }
        BookingHelper.tripType = Constants.TRIP_TYPE.TWO_WAY
        assertEquals("90", BookingHelper.getTimeCalculation())
        assertEquals("1.5", BookingHelper.getTimeCalculationInHours())
        BookingHelper.tripType = null
        // Without a trip type the plain difference is returned, so moving drop-off back 180
        // minutes leaves -90.
        BookingHelper.dropOffTime.add(Calendar.MINUTE, -180)
        assertEquals("-90", BookingHelper.getTimeCalculation())
        BookingHelper.tripType = Constants.TRIP_TYPE.ONE_WAY
        // For ONE_WAY the result no longer follows the difference: the same times give 240
        // minutes, or 4 hours.
        assertEquals("240", BookingHelper.getTimeCalculation())
        assertEquals("4", BookingHelper.getTimeCalculationInHours())
    }

    @Test
    fun shortestRouteSumsItsLegs() {
        fun route(vararg metres: Int) = Route(metres.map { Leg(Value(it), Value(60)) })
        // Sums each route's leg distances and returns the smallest total: 1500, 1200 and 1600 give
        // 1200.
        assertEquals(1200, ResponseWrapperGoogle("OK", listOf(route(1000, 500), route(1200), route(800, 800))).findShortest())
        // A reply with no routes, or one built with defaults, yields 0.
        assertEquals(0, ResponseWrapperGoogle("ZERO_RESULTS", emptyList()).findShortest())
        assertEquals(0, ResponseWrapperGoogle().findShortest())
    }
}
