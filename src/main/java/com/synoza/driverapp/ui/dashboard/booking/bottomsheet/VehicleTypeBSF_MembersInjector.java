/*
 * Supplies the vehicleTypesAdapter field of a VehicleTypeBSF for Dagger. The constructor or
 * create() captures a provider. injectMembers resolves it once per call and assigns the value
 * through the static injectVehicleTypesAdapter.
 */
package com.synoza.driverapp.ui.dashboard.booking.bottomsheet;

import com.synoza.driverapp.ui.dashboard.adapters.VehicleTypesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleTypeBSF_MembersInjector implements MembersInjector<VehicleTypeBSF> {
  private final Provider<VehicleTypesAdapter> vehicleTypesAdapterProvider;

  public VehicleTypeBSF_MembersInjector(Provider<VehicleTypesAdapter> vehicleTypesAdapterProvider) {
    this.vehicleTypesAdapterProvider = vehicleTypesAdapterProvider;
  }

  public static MembersInjector<VehicleTypeBSF> create(
      Provider<VehicleTypesAdapter> vehicleTypesAdapterProvider) {
    return new VehicleTypeBSF_MembersInjector(vehicleTypesAdapterProvider);
  }

  @Override
  public void injectMembers(VehicleTypeBSF instance) {
    // A fresh get() runs on each injection, so with an unscoped provider every sheet receives its
    // own adapter rather than a shared one.
    injectVehicleTypesAdapter(instance, vehicleTypesAdapterProvider.get());
  }

  public static void injectVehicleTypesAdapter(VehicleTypeBSF instance,
      VehicleTypesAdapter vehicleTypesAdapter) {
    instance.vehicleTypesAdapter = vehicleTypesAdapter;
  }
}
