/*
 * Declares the one method through which Dagger injects a BookingConfirmedActivity.
 */
package com.synoza.driverapp.ui.dashboard.booking.views.v1;

public interface BookingConfirmedActivity_GeneratedInjector {
  void injectBookingConfirmedActivity(BookingConfirmedActivity bookingConfirmedActivity);
}
