/*
 * Supplies the RideRequestDetailViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide.
 */
package com.synoza.driverapp.ui.dashboard.ridedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RideRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one instance, created when InstanceHolder is first loaded, is
    // shared by every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null; the constant string returned
    // there passes through unchanged.
    return Preconditions.checkNotNullFromProvides(RideRequestDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RideRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RideRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
