/*
 * Registers MyRidesViewModel with Hilt in two parts. KeyModule adds its fully qualified name to a
 * set of strings, and BindsModule puts the view model into a ViewModel map under that same string.
 */
package com.synoza.driverapp.ui.dashboard.ridehistory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyRidesViewModel_HiltModules {
  private MyRidesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey on binds below, so the set entry and the map entry name the same
      // view model.
      return "com.synoza.driverapp.ui.dashboard.ridehistory.MyRidesViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.synoza.driverapp.ui.dashboard.ridehistory.MyRidesViewModel")
    public abstract ViewModel binds(MyRidesViewModel vm);
  }
}
