/*
 * Fills the infoMessage and dataStoreManager fields of SplashActivity from their providers.
 * injectMembers takes one value from each provider per call and hands it to the static setters.
 * Those setters can also be called on their own to set a single field without building the
 * injector.
 */
package com.synoza.driverapp.ui.auth;

import com.synoza.driverapp.data.local.DataStoreManager;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<InfoMessage> infoMessageProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public SplashActivity_MembersInjector(Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.infoMessageProvider = infoMessageProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new SplashActivity_MembersInjector(infoMessageProvider, dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The two fields are independent, so their order here carries no dependency. Each provider is
    // still read once per injection.
    injectInfoMessage(instance, infoMessageProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectInfoMessage(SplashActivity instance, InfoMessage infoMessage) {
    // Both setters assign directly, so infoMessage and dataStoreManager must stay non-private in
    // SplashActivity, which lives in this package.
    instance.infoMessage = infoMessage;
  }

  public static void injectDataStoreManager(SplashActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
