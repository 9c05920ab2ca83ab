/*
 * Declares the one method through which a PickNDropBookingBSF is injected.
 */
package com.synoza.driverapp.ui.pickndrop.bottomsheet;

public interface PickNDropBookingBSF_GeneratedInjector {
  void injectPickNDropBookingBSF(PickNDropBookingBSF pickNDropBookingBSF);
}
