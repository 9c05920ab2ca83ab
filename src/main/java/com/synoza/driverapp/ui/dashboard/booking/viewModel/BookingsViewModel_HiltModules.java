/*
 * Registers BookingsViewModel with Hilt's view model lookup. BindsModule puts the instance into a
 * ViewModel map keyed by the class's full name, and KeyModule adds that same name to a set of
 * strings. Both strings must stay identical for the lookup to match.
 */
package com.synoza.driverapp.ui.dashboard.booking.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookingsViewModel_HiltModules   {
  private BookingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.synoza.driverapp.ui.dashboard.booking.viewModel.BookingsViewModel")
    public abstract ViewModel binds(BookingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.synoza.driverapp.ui.dashboard.booking.viewModel.BookingsViewModel";
    }
  }
}
