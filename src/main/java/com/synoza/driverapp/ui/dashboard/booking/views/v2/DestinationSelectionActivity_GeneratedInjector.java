/*
 * Declares how Dagger injects the v2 DestinationSelectionActivity, which is separate from the v1
 * class.
 */
package com.synoza.driverapp.ui.dashboard.booking.views.v2;

public interface DestinationSelectionActivity_GeneratedInjector {
  void injectDestinationSelectionActivity(DestinationSelectionActivity destinationSelectionActivity);
}
