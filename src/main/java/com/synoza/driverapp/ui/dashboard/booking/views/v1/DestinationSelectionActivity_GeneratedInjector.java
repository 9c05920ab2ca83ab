/*
 * Declares the method Dagger uses to inject the v1 DestinationSelectionActivity.
 */
package com.synoza.driverapp.ui.dashboard.booking.views.v1;

public interface DestinationSelectionActivity_GeneratedInjector {
  void injectDestinationSelectionActivity(DestinationSelectionActivity destinationSelectionActivity);
}
