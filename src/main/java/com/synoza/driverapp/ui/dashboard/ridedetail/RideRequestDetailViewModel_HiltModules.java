/*
 * Registers RideRequestDetailViewModel with Hilt in two parts. KeyModule adds its fully qualified
 * name to a set of strings, and BindsModule places the view model into a ViewModel map under that
 * same string.
 */
package com.synoza.driverapp.ui.dashboard.ridedetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RideRequestDetailViewModel_HiltModules {
  private RideRequestDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on binds below, so both entries refer to the same view
      // model.
      return "com.synoza.driverapp.ui.dashboard.ridedetail.RideRequestDetailViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.synoza.driverapp.ui.dashboard.ridedetail.RideRequestDetailViewModel")
    public abstract ViewModel binds(RideRequestDetailViewModel vm);
  }
}
