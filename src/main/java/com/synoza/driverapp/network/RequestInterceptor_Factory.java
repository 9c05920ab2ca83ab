/*
 * Dagger Factory that builds a RequestInterceptor from a DataStoreManager supplied by a Provider.
 * get() asks the provider for a manager on each call and passes it through newInstance. Callers
 * that already hold a manager can use newInstance directly, and create only wraps the provider.
 */
package com.synoza.driverapp.network;

import com.synoza.driverapp.data.local.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public RequestInterceptor_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public RequestInterceptor get() {
    // The provider is consulted here rather than in the constructor, so the manager is resolved
    // only when an interceptor is requested.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static RequestInterceptor_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new RequestInterceptor_Factory(dataStoreManagerProvider);
  }

  public static RequestInterceptor newInstance(DataStoreManager dataStoreManager) {
    return new RequestInterceptor(dataStoreManager);
  }
}
