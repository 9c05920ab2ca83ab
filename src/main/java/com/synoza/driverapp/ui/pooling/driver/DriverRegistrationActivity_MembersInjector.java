/*
 * Fills the injected fields of a DriverRegistrationActivity. InfoMessage and DataStoreManager go
 * through the static helpers of DrawerActivity_MembersInjector, while the RegistrationListAdapter
 * is stored by injectAdapter defined here. Providers are kept as fields and only read when
 * injectMembers runs, so building the injector creates none of the three dependencies.
 */
package com.synoza.driverapp.ui.pooling.driver;

import com.example.structure.ui.abstracts.DrawerActivity_MembersInjector;
import com.synoza.driverapp.data.local.DataStoreManager;
import com.synoza.driverapp.ui.pooling.adapter.RegistrationListAdapter;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverRegistrationActivity_MembersInjector implements MembersInjector<DriverRegistrationActivity> {
  private final Provider<InfoMessage> infoMessageProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<RegistrationListAdapter> adapterProvider;

  public DriverRegistrationActivity_MembersInjector(Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<RegistrationListAdapter> adapterProvider) {
    this.infoMessageProvider = infoMessageProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DriverRegistrationActivity> create(
      Provider<InfoMessage> infoMessageProvider, Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<RegistrationListAdapter> adapterProvider) {
    return new DriverRegistrationActivity_MembersInjector(infoMessageProvider, dataStoreManagerProvider, adapterProvider);
  }

  /**
   * Reads each provider once per call, in the order InfoMessage, DataStoreManager, adapter, so an
   * exception from an earlier provider leaves the later fields unset.
   */
  @Override
  public void injectMembers(DriverRegistrationActivity instance) {
    DrawerActivity_MembersInjector.injectInfoMessage(instance, infoMessageProvider.get());
    DrawerActivity_MembersInjector.injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly and can be called on its own, for example with a test adapter,
   * without touching the other two fields.
   */
  public static void injectAdapter(DriverRegistrationActivity instance,
      RegistrationListAdapter adapter) {
    instance.adapter = adapter;
  }
}
