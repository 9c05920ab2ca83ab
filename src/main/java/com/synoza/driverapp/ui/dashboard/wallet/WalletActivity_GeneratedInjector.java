/*
 * Declares the single method through which a WalletActivity receives its injected fields.
 */
package com.synoza.driverapp.ui.dashboard.wallet;

public interface WalletActivity_GeneratedInjector {
  void injectWalletActivity(WalletActivity walletActivity);
}
