/*
 * Declares the one method through which Dagger injects a SelectReachingDestinationReturnBSF
 * instance.
 */
package com.synoza.driverapp.ui.dashboard.booking.bottomsheet;

public interface SelectReachingDestinationReturnBSF_GeneratedInjector {
  void injectSelectReachingDestinationReturnBSF(
      SelectReachingDestinationReturnBSF selectReachingDestinationReturnBSF);
}
