/*
 * Declares the one method through which Dagger injects a SelectReachingDestinationBSF instance.
 */
package com.synoza.driverapp.ui.dashboard.booking.bottomsheet;

public interface SelectReachingDestinationBSF_GeneratedInjector {
  void injectSelectReachingDestinationBSF(SelectReachingDestinationBSF selectReachingDestinationBSF);
}
