/*
 * Registers PicnicPointViewModel with Dagger multibindings: one module maps the view model's
 * class-name string to the ViewModel, and the other adds that same string to a set of keys.
 */
package com.synoza.driverapp.ui.picnic.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PicnicPointViewModel_HiltModules {
  private PicnicPointViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key equals the one KeyModule adds to the key set, so the map entry and the set
     * entry name the view model alike.
     */
    @Binds
    @IntoMap
    @StringKey("com.synoza.driverapp.ui.picnic.viewModels.PicnicPointViewModel")
    public abstract ViewModel binds(PicnicPointViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.synoza.driverapp.ui.picnic.viewModels.PicnicPointViewModel";
    }
  }
}
