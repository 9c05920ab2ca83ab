/*
 * Declares one method that hands a RideDetailActivity over for member injection.
 */
package com.synoza.driverapp.ui.dashboard.ridedetail;

public interface RideDetailActivity_GeneratedInjector {
  void injectRideDetailActivity(RideDetailActivity rideDetailActivity);
}
