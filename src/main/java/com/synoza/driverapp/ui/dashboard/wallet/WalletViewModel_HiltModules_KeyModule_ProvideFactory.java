/*
 * Supplies, as a Dagger Factory<String>, the string from
 * WalletViewModel_HiltModules.KeyModule.provide(), throwing if it is null. Both get() and the
 * static provide() share that call, and create() returns a single instance that the holder class
 * builds on first use.
 */
package com.synoza.driverapp.ui.dashboard.wallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WalletViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WalletViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WalletViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalletViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
