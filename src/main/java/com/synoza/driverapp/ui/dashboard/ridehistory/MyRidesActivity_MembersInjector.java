/*
 * Fills a MyRidesActivity's injectable fields from three providers. Once the injector is built
 * through create or the constructor, injectMembers sets the two drawer-activity fields through
 * DrawerActivity_MembersInjector, the info message first and then the data store manager, and
 * finally sets the activity's own ridesAdapter field.
 */
package com.synoza.driverapp.ui.dashboard.ridehistory;

import com.example.structure.ui.abstracts.DrawerActivity_MembersInjector;
import com.synoza.driverapp.data.local.DataStoreManager;
import com.synoza.driverapp.ui.dashboard.adapters.RidesAdapter;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRidesActivity_MembersInjector implements MembersInjector<MyRidesActivity> {
  private final Provider<InfoMessage> infoMessageProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<RidesAdapter> ridesAdapterProvider;

  public MyRidesActivity_MembersInjector(Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<RidesAdapter> ridesAdapterProvider) {
    this.infoMessageProvider = infoMessageProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.ridesAdapterProvider = ridesAdapterProvider;
  }

  public static MembersInjector<MyRidesActivity> create(Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<RidesAdapter> ridesAdapterProvider) {
    return new MyRidesActivity_MembersInjector(infoMessageProvider, dataStoreManagerProvider, ridesAdapterProvider);
  }

  @Override
  public void injectMembers(MyRidesActivity instance) {
    // All three providers are read again on every call and no values are kept here, so repeated
    // injections may hand out different instances, depending on provider scope.
    DrawerActivity_MembersInjector.injectInfoMessage(instance, infoMessageProvider.get());
    DrawerActivity_MembersInjector.injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectRidesAdapter(instance, ridesAdapterProvider.get());
  }

  /**
   * Writes ridesAdapter directly, so that field must stay non-private and reachable from this
   * package. Being static, it can be used without an injector.
   */
  public static void injectRidesAdapter(MyRidesActivity instance, RidesAdapter ridesAdapter) {
    instance.ridesAdapter = ridesAdapter;
  }
}
