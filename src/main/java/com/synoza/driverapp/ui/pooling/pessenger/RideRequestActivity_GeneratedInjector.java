/*
 * Declares a single method that receives one RideRequestActivity instance.
 */
package com.synoza.driverapp.ui.pooling.pessenger;

public interface RideRequestActivity_GeneratedInjector {
  void injectRideRequestActivity(RideRequestActivity rideRequestActivity);
}
