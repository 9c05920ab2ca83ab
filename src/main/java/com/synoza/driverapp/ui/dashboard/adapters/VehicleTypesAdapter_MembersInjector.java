/*
 * Sets the requestManager field of an existing VehicleTypesAdapter from a Provider of the Glide
 * RequestManager. It is used either through injectMembers or through the static setter alone.
 */
package com.synoza.driverapp.ui.dashboard.adapters;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleTypesAdapter_MembersInjector implements MembersInjector<VehicleTypesAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public VehicleTypesAdapter_MembersInjector(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<VehicleTypesAdapter> create(
      Provider<RequestManager> requestManagerProvider) {
    return new VehicleTypesAdapter_MembersInjector(requestManagerProvider);
  }

  @Override
  public void injectMembers(VehicleTypesAdapter instance) {
    // Reads the provider on every call, so each injection receives whatever the provider currently
    // returns.
    injectRequestManager(instance, requestManagerProvider.get());
  }

  public static void injectRequestManager(VehicleTypesAdapter instance,
      RequestManager requestManager) {
    // A plain field assignment that VehicleTypesAdapter_Factory.get() also calls, so
    // requestManager must stay non-private in VehicleTypesAdapter, which lives in this package.
    instance.requestManager = requestManager;
  }
}
