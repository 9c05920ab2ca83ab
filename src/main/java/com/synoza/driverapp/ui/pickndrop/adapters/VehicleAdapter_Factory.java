/*
 * Builds VehicleAdapter instances: get constructs one, then sets its Glide RequestManager via
 * VehicleAdapter_MembersInjector before returning it. A fresh adapter is made and the provider
 * queried on every get call.
 */
package com.synoza.driverapp.ui.pickndrop.adapters;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleAdapter_Factory implements Factory<VehicleAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public VehicleAdapter_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public VehicleAdapter get() {
    VehicleAdapter instance = newInstance();
    VehicleAdapter_MembersInjector.injectRequestManager(instance, requestManagerProvider.get());
    return instance;
  }

  public static VehicleAdapter_Factory create(Provider<RequestManager> requestManagerProvider) {
    return new VehicleAdapter_Factory(requestManagerProvider);
  }

  /**
   * Returns an adapter whose request manager is not yet set.
   */
  public static VehicleAdapter newInstance() {
    return new VehicleAdapter();
  }
}
