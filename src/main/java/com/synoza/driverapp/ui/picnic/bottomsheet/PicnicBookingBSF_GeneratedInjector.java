/*
 * Single hook through which a PicnicBookingBSF receives its injected members.
 */
package com.synoza.driverapp.ui.picnic.bottomsheet;

public interface PicnicBookingBSF_GeneratedInjector {
  void injectPicnicBookingBSF(PicnicBookingBSF picnicBookingBSF);
}
