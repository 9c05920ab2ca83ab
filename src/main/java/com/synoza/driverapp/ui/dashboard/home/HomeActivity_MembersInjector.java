/*
 * Fills a HomeActivity's injectable fields from three providers. Once the injector is built
 * through create or the constructor, injectMembers sets the two drawer-activity fields through
 * DrawerActivity_MembersInjector, the info message first and the data store manager second, and
 * then sets the activity's own adapter field.
 */
package com.synoza.driverapp.ui.dashboard.home;

import com.example.structure.ui.abstracts.DrawerActivity_MembersInjector;
import com.synoza.driverapp.data.local.DataStoreManager;
import com.synoza.driverapp.ui.dashboard.home.adapters.HomeAdapter;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<InfoMessage> infoMessageProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<HomeAdapter> adapterProvider;

  public HomeActivity_MembersInjector(Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider, Provider<HomeAdapter> adapterProvider) {
    this.infoMessageProvider = infoMessageProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider, Provider<HomeAdapter> adapterProvider) {
    return new HomeActivity_MembersInjector(infoMessageProvider, dataStoreManagerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Each provider is read on every call and this class keeps no copy, so injecting the same
    // activity twice reads all three providers twice.
    DrawerActivity_MembersInjector.injectInfoMessage(instance, infoMessageProvider.get());
    DrawerActivity_MembersInjector.injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, which requires adapter to stay non-private and visible in this
   * package. Being static, it can also be called without an injector.
   */
  public static void injectAdapter(HomeActivity instance, HomeAdapter adapter) {
    instance.adapter = adapter;
  }
}
