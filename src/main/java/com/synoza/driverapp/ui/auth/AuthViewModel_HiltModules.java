/*
 * Registers AuthViewModel with Hilt's view model lookup under its fully qualified class name,
 * using a map binding and a matching set entry.
 */
package com.synoza.driverapp.ui.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds AuthViewModel to a String-keyed ViewModel map. The key must equal the string that
     * KeyModule contributes to the set.
     */
    @Binds
    @IntoMap
    @StringKey("com.synoza.driverapp.ui.auth.AuthViewModel")
    public abstract ViewModel binds(AuthViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey above, or the set entry and the map binding no longer
      // refer to the same key.
      return "com.synoza.driverapp.ui.auth.AuthViewModel";
    }
  }
}
