/*
 * Registers DashboardViewModel with Hilt in two parts. KeyModule adds its fully qualified name to
 * a set of strings, and BindsModule places the view model into a ViewModel map under that same
 * string.
 */
package com.synoza.driverapp.ui.dashboard.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on binds below, so the set entry and the map entry name
      // the same view model.
      return "com.synoza.driverapp.ui.dashboard.fragments.DashboardViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.synoza.driverapp.ui.dashboard.fragments.DashboardViewModel")
    public abstract ViewModel binds(DashboardViewModel vm);
  }
}
