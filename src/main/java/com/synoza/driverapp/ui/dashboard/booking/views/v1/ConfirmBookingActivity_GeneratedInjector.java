/*
 * Declares the one method through which Dagger injects a ConfirmBookingActivity.
 */
package com.synoza.driverapp.ui.dashboard.booking.views.v1;

public interface ConfirmBookingActivity_GeneratedInjector {
  void injectConfirmBookingActivity(ConfirmBookingActivity confirmBookingActivity);
}
