/*
 * Registers WalletViewModel with Dagger multibindings: one module puts it into a string-keyed map
 * of ViewModel, and the other adds that same key string to a set of strings.
 */
package com.synoza.driverapp.ui.dashboard.wallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WalletViewModel_HiltModules {
  private WalletViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.synoza.driverapp.ui.dashboard.wallet.WalletViewModel")
    public abstract ViewModel binds(WalletViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Returns the same string used as the map key in BindsModule.
      return "com.synoza.driverapp.ui.dashboard.wallet.WalletViewModel";
    }
  }
}
