/*
 * Fills a PickNDropActivity's injected fields from three stored providers. The info message and
 * data store manager are set through DrawerActivity's injector helpers, and the adapter is
 * assigned here directly. create is a static factory around the constructor, and injectMembers
 * asks each provider for a value on every call.
 */
package com.synoza.driverapp.ui.pickndrop;

import com.example.structure.ui.abstracts.DrawerActivity_MembersInjector;
import com.synoza.driverapp.data.local.DataStoreManager;
import com.synoza.driverapp.ui.pickndrop.adapters.PickNDropAdapter;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickNDropActivity_MembersInjector implements MembersInjector<PickNDropActivity> {
  private final Provider<InfoMessage> infoMessageProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<PickNDropAdapter> adapterProvider;

  public PickNDropActivity_MembersInjector(Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<PickNDropAdapter> adapterProvider) {
    this.infoMessageProvider = infoMessageProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PickNDropActivity> create(
      Provider<InfoMessage> infoMessageProvider, Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<PickNDropAdapter> adapterProvider) {
    return new PickNDropActivity_MembersInjector(infoMessageProvider, dataStoreManagerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PickNDropActivity instance) {
    // The two inherited fields are set first, through the superclass injector, before the
    // activity's own adapter field.
    DrawerActivity_MembersInjector.injectInfoMessage(instance, infoMessageProvider.get());
    DrawerActivity_MembersInjector.injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static so callers can set the adapter without an instance of this class; it writes whatever
   * value is passed.
   */
  public static void injectAdapter(PickNDropActivity instance, PickNDropAdapter adapter) {
    instance.adapter = adapter;
  }
}
