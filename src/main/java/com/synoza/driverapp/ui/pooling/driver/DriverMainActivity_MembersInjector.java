/*
 * Fills the injected fields of a DriverMainActivity. The InfoMessage and DataStoreManager values
 * are handed to the static helpers of DrawerActivity_MembersInjector, and the DriverListAdapter is
 * stored by injectAdapter in this class. Each value is fetched from its own provider when
 * injectMembers runs, not when the injector is built.
 */
package com.synoza.driverapp.ui.pooling.driver;

import com.example.structure.ui.abstracts.DrawerActivity_MembersInjector;
import com.synoza.driverapp.data.local.DataStoreManager;
import com.synoza.driverapp.ui.pooling.adapter.DriverListAdapter;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverMainActivity_MembersInjector implements MembersInjector<DriverMainActivity> {
  private final Provider<InfoMessage> infoMessageProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<DriverListAdapter> adapterProvider;

  public DriverMainActivity_MembersInjector(Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DriverListAdapter> adapterProvider) {
    this.infoMessageProvider = infoMessageProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DriverMainActivity> create(
      Provider<InfoMessage> infoMessageProvider, Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DriverListAdapter> adapterProvider) {
    return new DriverMainActivity_MembersInjector(infoMessageProvider, dataStoreManagerProvider, adapterProvider);
  }

  /**
   * Queries each of the three providers once per call in the order shown; a provider that returns
   * new objects gives each activity its own InfoMessage, DataStoreManager and adapter.
   */
  @Override
  public void injectMembers(DriverMainActivity instance) {
    DrawerActivity_MembersInjector.injectInfoMessage(instance, infoMessageProvider.get());
    DrawerActivity_MembersInjector.injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(DriverMainActivity instance, DriverListAdapter adapter) {
    instance.adapter = adapter;
  }
}
