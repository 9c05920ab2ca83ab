/*
 * Declares one method through which a FindRideActivity instance receives its injected members.
 */
package com.synoza.driverapp.ui.pooling.pessenger;

public interface FindRideActivity_GeneratedInjector {
  void injectFindRideActivity(FindRideActivity findRideActivity);
}
