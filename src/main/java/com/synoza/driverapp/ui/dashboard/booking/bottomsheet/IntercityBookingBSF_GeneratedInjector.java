/*
 * Declares the one method through which Dagger injects an IntercityBookingBSF.
 */
package com.synoza.driverapp.ui.dashboard.booking.bottomsheet;

public interface IntercityBookingBSF_GeneratedInjector {
  void injectIntercityBookingBSF(IntercityBookingBSF intercityBookingBSF);
}
