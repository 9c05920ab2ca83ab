/*
 * Sets the infoMessage and dataStoreManager fields on an existing DrawerActivity from two
 * providers, mirroring the BaseFragment injector but with the parameters and assignments in the
 * reverse order. injectMembers does both assignments, and the static methods allow one field at a
 * time.
 */
package com.example.structure.ui.abstracts;

import com.synoza.driverapp.data.local.DataStoreManager;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerActivity_MembersInjector implements MembersInjector<DrawerActivity> {
  private final Provider<InfoMessage> infoMessageProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public DrawerActivity_MembersInjector(Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.infoMessageProvider = infoMessageProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<DrawerActivity> create(
      Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new DrawerActivity_MembersInjector(infoMessageProvider, dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(DrawerActivity instance) {
    // The info message is assigned first and the data store manager second. A null instance throws
    // on the first assignment, while a null provider value is simply stored.
    injectInfoMessage(instance, infoMessageProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectInfoMessage(DrawerActivity instance, InfoMessage infoMessage) {
    instance.infoMessage = infoMessage;
  }

  public static void injectDataStoreManager(DrawerActivity instance,
      DataStoreManager dataStoreManager) {
    // This is a plain field write with no check, so a later call replaces an earlier value.
    instance.dataStoreManager = dataStoreManager;
  }
}
