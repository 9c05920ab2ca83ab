/*
 * Fills a RideRequestDetailActivity's injectable fields from three providers, one of which yields
 * a Glide RequestManager. After the injector is built through create or the constructor,
 * injectMembers runs once per activity: the info message and the data store manager go through
 * DrawerActivity_MembersInjector, and the activity's own requestManager field is set last.
 */
package com.synoza.driverapp.ui.dashboard.ridedetail;

import com.bumptech.glide.RequestManager;
import com.example.structure.ui.abstracts.DrawerActivity_MembersInjector;
import com.synoza.driverapp.data.local.DataStoreManager;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideRequestDetailActivity_MembersInjector implements MembersInjector<RideRequestDetailActivity> {
  private final Provider<InfoMessage> infoMessageProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public RideRequestDetailActivity_MembersInjector(Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.infoMessageProvider = infoMessageProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<RideRequestDetailActivity> create(
      Provider<InfoMessage> infoMessageProvider, Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new RideRequestDetailActivity_MembersInjector(infoMessageProvider, dataStoreManagerProvider, requestManagerProvider);
  }

  @Override
  public void injectMembers(RideRequestDetailActivity instance) {
    // Each provider is read once per injection and nothing is stored here, so whether two
    // activities share an instance is decided by the provider's own scoping.
    DrawerActivity_MembersInjector.injectInfoMessage(instance, infoMessageProvider.get());
    DrawerActivity_MembersInjector.injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
  }

  /**
   * Assigns requestManager directly, so that field must remain non-private and visible within this
   * package for this class to compile.
   */
  public static void injectRequestManager(RideRequestDetailActivity instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
