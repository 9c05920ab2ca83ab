/*
 * Creates RegistrationListAdapter objects by calling the no-argument constructor and then
 * injecting a Glide RequestManager obtained from the provider.
 */
package com.synoza.driverapp.ui.pooling.adapter;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationListAdapter_Factory implements Factory<RegistrationListAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public RegistrationListAdapter_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public RegistrationListAdapter get() {
    // Each get call asks the provider again and builds a new adapter; the constructor runs before
    // requestManager is set, and newInstance by itself returns an adapter with the field unset.
    RegistrationListAdapter instance = newInstance();
    RegistrationListAdapter_MembersInjector.injectRequestManager(instance, requestManagerProvider.get());
    return instance;
  }

  public static RegistrationListAdapter_Factory create(
      Provider<RequestManager> requestManagerProvider) {
    return new RegistrationListAdapter_Factory(requestManagerProvider);
  }

  public static RegistrationListAdapter newInstance() {
    return new RegistrationListAdapter();
  }
}
