/*
 * Factory for VehicleTypesAdapter, which is built with a no-argument constructor and then given
 * its RequestManager by field injection. get() runs both steps in that order, so an adapter taken
 * from newInstance() alone has no requestManager set.
 */
package com.synoza.driverapp.ui.dashboard.adapters;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleTypesAdapter_Factory implements Factory<VehicleTypesAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public VehicleTypesAdapter_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public VehicleTypesAdapter get() {
    VehicleTypesAdapter instance = newInstance();
    // Uses the members injector's static setter, so the field is filled the same way as when
    // injecting an adapter that already exists. The provider is read on each get().
    VehicleTypesAdapter_MembersInjector.injectRequestManager(instance, requestManagerProvider.get());
    return instance;
  }

  public static VehicleTypesAdapter_Factory create(
      Provider<RequestManager> requestManagerProvider) {
    return new VehicleTypesAdapter_Factory(requestManagerProvider);
  }

  public static VehicleTypesAdapter newInstance() {
    return new VehicleTypesAdapter();
  }
}
