/*
 * Supplies an AuthAPIService to Dagger by pulling a Retrofit from the held provider and passing it
 * to NetworkModule.INSTANCE.providesAuthAPIService. The static create method builds a factory
 * around a provider, while the static providesAuthAPIService lets a caller that already has a
 * Retrofit skip the provider entirely.
 */
package com.dorbezo.mvvmnewsapp.di;

import com.synoza.driverapp.data.remote.AuthAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesAuthAPIServiceFactory implements Factory<AuthAPIService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesAuthAPIServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthAPIService get() {
    // A fresh Retrofit is requested from the provider on every call, and this class stores no
    // built service.
    return providesAuthAPIService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesAuthAPIServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesAuthAPIServiceFactory(retrofitProvider);
  }

  public static AuthAPIService providesAuthAPIService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so a null service never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesAuthAPIService(retrofit));
  }
}
