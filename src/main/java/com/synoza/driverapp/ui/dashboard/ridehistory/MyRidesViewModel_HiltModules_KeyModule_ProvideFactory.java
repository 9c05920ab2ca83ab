/*
 * Exposes the MyRidesViewModel key string as a Dagger Factory by delegating to KeyModule.provide.
 */
package com.synoza.driverapp.ui.dashboard.ridehistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyRidesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyRidesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // A single stateless instance, created when InstanceHolder is first loaded, serves all
    // callers.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws if the module returns null; the constant string from KeyModule passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(MyRidesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyRidesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyRidesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
