/*
 * Fills a FindRideActivity's injected fields from three providers. The constructor, or the create
 * factory, stores the providers, and injectMembers later pulls one value from each and assigns it.
 * The InfoMessage and DataStoreManager fields are set through DrawerActivity_MembersInjector's
 * static helpers, while the adapter field is set by this class's own injectAdapter.
 */
package com.synoza.driverapp.ui.pooling.pessenger;

import com.example.structure.ui.abstracts.DrawerActivity_MembersInjector;
import com.synoza.driverapp.data.local.DataStoreManager;
import com.synoza.driverapp.ui.pooling.adapter.DriverListAdapter;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindRideActivity_MembersInjector implements MembersInjector<FindRideActivity> {
  private final Provider<InfoMessage> infoMessageProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<DriverListAdapter> adapterProvider;

  public FindRideActivity_MembersInjector(Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DriverListAdapter> adapterProvider) {
    this.infoMessageProvider = infoMessageProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FindRideActivity> create(
      Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<DriverListAdapter> adapterProvider) {
    return new FindRideActivity_MembersInjector(infoMessageProvider, dataStoreManagerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FindRideActivity instance) {
    DrawerActivity_MembersInjector.injectInfoMessage(instance, infoMessageProvider.get());
    DrawerActivity_MembersInjector.injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  // Assigns the field directly, so adapter cannot be private in FindRideActivity; other code can
  // also call this to set an adapter without a provider.
  public static void injectAdapter(FindRideActivity instance, DriverListAdapter adapter) {
    instance.adapter = adapter;
  }
}
