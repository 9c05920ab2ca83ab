/*
 * Declares the one method through which Dagger injects a VehicleTypeBSF.
 */
package com.synoza.driverapp.ui.dashboard.booking.bottomsheet;

public interface VehicleTypeBSF_GeneratedInjector {
  void injectVehicleTypeBSF(VehicleTypeBSF vehicleTypeBSF);
}
