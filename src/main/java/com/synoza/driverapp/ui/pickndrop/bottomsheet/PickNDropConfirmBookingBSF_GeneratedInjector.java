/*
 * Declares the single method that injects a PickNDropConfirmBookingBSF.
 */
package com.synoza.driverapp.ui.pickndrop.bottomsheet;

public interface PickNDropConfirmBookingBSF_GeneratedInjector {
  void injectPickNDropConfirmBookingBSF(PickNDropConfirmBookingBSF pickNDropConfirmBookingBSF);
}
