/*
 * Declares one method that hands a RideRequestDetailActivity over for member injection.
 */
package com.synoza.driverapp.ui.dashboard.ridedetail;

public interface RideRequestDetailActivity_GeneratedInjector {
  void injectRideRequestDetailActivity(RideRequestDetailActivity rideRequestDetailActivity);
}
