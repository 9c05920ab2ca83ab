/*
 * Declares one method that hands a MyRidesActivity over for member injection.
 */
package com.synoza.driverapp.ui.dashboard.ridehistory;

public interface MyRidesActivity_GeneratedInjector {
  void injectMyRidesActivity(MyRidesActivity myRidesActivity);
}
