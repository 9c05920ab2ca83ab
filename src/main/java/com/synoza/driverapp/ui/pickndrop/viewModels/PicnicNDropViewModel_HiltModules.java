/*
 * Registers PicnicNDropViewModel with Dagger under its fully qualified class name: KeyModule adds
 * that name to a set of strings, and BindsModule puts the view model into a ViewModel map keyed by
 * the same string.
 */
package com.synoza.driverapp.ui.pickndrop.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PicnicNDropViewModel_HiltModules {
  private PicnicNDropViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.synoza.driverapp.ui.pickndrop.viewModels.PicnicNDropViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key repeats the string from KeyModule.provide, so the set entry and the map entry name
     * the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.synoza.driverapp.ui.pickndrop.viewModels.PicnicNDropViewModel")
    public abstract ViewModel binds(PicnicNDropViewModel vm);
  }
}
