/*
 * Creates DriverListAdapter objects in two steps: the no-argument constructor, then field
 * injection of a Glide RequestManager taken from the provider.
 */
package com.synoza.driverapp.ui.pooling.adapter;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverListAdapter_Factory implements Factory<DriverListAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public DriverListAdapter_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public DriverListAdapter get() {
    // The constructor runs before injection, so requestManager is still unset while it executes,
    // and newInstance used alone returns an adapter without one.
    DriverListAdapter instance = newInstance();
    DriverListAdapter_MembersInjector.injectRequestManager(instance, requestManagerProvider.get());
    return instance;
  }

  public static DriverListAdapter_Factory create(
      Provider<RequestManager> requestManagerProvider) {
    return new DriverListAdapter_Factory(requestManagerProvider);
  }

  public static DriverListAdapter newInstance() {
    return new DriverListAdapter();
  }
}
