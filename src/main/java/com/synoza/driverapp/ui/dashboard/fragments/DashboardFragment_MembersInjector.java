/*
 * Fills a DashboardFragment's injectable fields from three Dagger providers. A caller builds the
 * injector once, through create or the constructor, then calls injectMembers for each fragment;
 * the two fields inherited from the base fragment are set through BaseFragment_MembersInjector
 * before the fragment's own ridesAdapter field.
 */
package com.synoza.driverapp.ui.dashboard.fragments;

import com.example.structure.ui.abstracts.BaseFragment_MembersInjector;
import com.synoza.driverapp.data.local.DataStoreManager;
import com.synoza.driverapp.ui.dashboard.adapters.RidesAdapter;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<InfoMessage> infoMessageProvider;

  private final Provider<RidesAdapter> ridesAdapterProvider;

  public DashboardFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<InfoMessage> infoMessageProvider, Provider<RidesAdapter> ridesAdapterProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.infoMessageProvider = infoMessageProvider;
    this.ridesAdapterProvider = ridesAdapterProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider, Provider<InfoMessage> infoMessageProvider,
      Provider<RidesAdapter> ridesAdapterProvider) {
    return new DashboardFragment_MembersInjector(dataStoreManagerProvider, infoMessageProvider, ridesAdapterProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // Every provider is asked again on each injectMembers call and nothing is cached here, so what
    // a fragment receives depends only on how each provider is scoped.
    BaseFragment_MembersInjector.injectDataStoreManager(instance, dataStoreManagerProvider.get());
    BaseFragment_MembersInjector.injectInfoMessage(instance, infoMessageProvider.get());
    injectRidesAdapter(instance, ridesAdapterProvider.get());
  }

  /**
   * Writes the field directly, so ridesAdapter has to stay non-private and reachable from this
   * package. Because it is public and static, the field can also be set without an injector
   * instance.
   */
  public static void injectRidesAdapter(DashboardFragment instance, RidesAdapter ridesAdapter) {
    instance.ridesAdapter = ridesAdapter;
  }
}
