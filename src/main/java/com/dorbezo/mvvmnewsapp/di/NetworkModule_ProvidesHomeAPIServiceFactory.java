/*
 * Turns a Retrofit from the held provider into a HomeAPIService through
 * NetworkModule.INSTANCE.providesHomeAPIService, with the same structure as the auth service
 * factory. create wraps a provider, and the static method serves callers that already hold a
 * Retrofit.
 */
package com.dorbezo.mvvmnewsapp.di;

import com.synoza.driverapp.data.remote.HomeAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesHomeAPIServiceFactory implements Factory<HomeAPIService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesHomeAPIServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeAPIService get() {
    // No service is cached in this class; each get asks the provider for a Retrofit and calls the
    // module again.
    return providesHomeAPIService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesHomeAPIServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesHomeAPIServiceFactory(retrofitProvider);
  }

  public static HomeAPIService providesHomeAPIService(Retrofit retrofit) {
    // Null from the module is rejected by checkNotNullFromProvides with an exception.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesHomeAPIService(retrofit));
  }
}
