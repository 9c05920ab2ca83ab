/*
 * Declares the one method through which Dagger injects a RideSearchActivity.
 */
package com.synoza.driverapp.ui.dashboard.booking.views.v1;

public interface RideSearchActivity_GeneratedInjector {
  void injectRideSearchActivity(RideSearchActivity rideSearchActivity);
}
