/*
 * Sets the Glide RequestManager field on an existing VehicleAdapter. injectMembers fetches it from
 * the stored provider, while the static injectRequestManager takes the value directly and is the
 * path VehicleAdapter_Factory uses.
 */
package com.synoza.driverapp.ui.pickndrop.adapters;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleAdapter_MembersInjector implements MembersInjector<VehicleAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public VehicleAdapter_MembersInjector(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<VehicleAdapter> create(
      Provider<RequestManager> requestManagerProvider) {
    return new VehicleAdapter_MembersInjector(requestManagerProvider);
  }

  @Override
  public void injectMembers(VehicleAdapter instance) {
    injectRequestManager(instance, requestManagerProvider.get());
  }

  /**
   * Writes the field without checks, so a second call overwrites the first manager.
   */
  public static void injectRequestManager(VehicleAdapter instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
