/*
 * Declares the single method that injects the fields of an EventBookingBSF.
 */
package com.synoza.driverapp.ui.event.bottomsheet;

public interface EventBookingBSF_GeneratedInjector {
  void injectEventBookingBSF(EventBookingBSF eventBookingBSF);
}
